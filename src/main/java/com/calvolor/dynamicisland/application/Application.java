package com.calvolor.dynamicisland.application;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.r4_2;
import com.calvolor.dynamicisland.Ads.AppOpenManager;
import com.calvolor.dynamicisland.R;
import com.unity3d.ads.UnityAds;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;

import app.wallpaper.AppConfig;

import collections.ListUtils;

import network.HttpClientHolder;

import startup.InitListener;

public class Application extends MultiDexApplication
{
    public static AppOpenManager appOpenManager;

    /**
     * Only delegates to the superclass.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        r4_2.y(this);
        r4_2.O("YOUR_ONESIGNAL_APP_ID");
        MobileAds.initialize(this, new InitListener());
        HttpClientHolder.Companion.getClass();
        ArrayList arrayList = new ArrayList();
        // The default font applies to inflated text views unless a layout sets the fontPath
        // attribute on a view.
        CalligraphyConfig.Builder fontAttrId =
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Helvetica.ttf")
                        .setFontAttrId(R.attr.fontPath);
        arrayList.add(new CalligraphyInterceptor(fontAttrId.build()));
        // The client is built from a one-item list holding the Calligraphy interceptor.
        HttpClientHolder.client = new HttpClientHolder(ListUtils.toList(arrayList), true, true);

        AudienceNetworkAds.initialize(getApplicationContext());
        String[] requiredPhonePermissions = AppConfig.REQUIRED_PHONE_PERMISSIONS;
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // Created last, after the ad SDKs above are initialized; this static field stays null
        // until onCreate has run.
        appOpenManager = new AppOpenManager(this);
    }
}
