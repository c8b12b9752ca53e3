/*
 * Sets up process-wide services once when the app process starts: push notifications, several ad
 * SDKs, a default font for inflated views and a shared app-open ad manager. Each call in onCreate
 * runs on the main thread before any activity is created. The ad manager is kept in a static field
 * so other classes can reach it without a context.
 */
package com.calvolor.dynamicisland.application;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.calvolor.dynamicisland.Ads.AppOpenManager;
import com.calvolor.dynamicisland.R;
import com.unity3d.ads.UnityAds;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import io.github.inflationx.viewpump.ViewPump;

import app.wallpaper.AppConfig;

import startup.InitListener;

public class Application extends MultiDexApplication
{
    /**
     * Stays null until onCreate has run, and is then replaced only if onCreate runs again.
     */
    public static AppOpenManager appOpenManager;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate() {
        // The superclass must run first, as the platform requires, before any SDK receives this
        // context.
        super.onCreate();
        MultiDex.install(this);
        // OneSignal gets its context first and its app id second, the order used here.
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // InitListener receives the callback once the Mobile Ads SDK has finished initializing.
        MobileAds.initialize(this, new InitListener());
        // Views can override the default font through the fontPath attribute registered here.
        CalligraphyConfig.Builder calligraphyConfig =
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Helvetica.ttf")
                        .setFontAttrId(R.attr.fontPath);
        // The interceptor applies only to views inflated through a context wrapped by ViewPump.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(calligraphyConfig.build())).build());

        AudienceNetworkAds.initialize(getApplicationContext());
        String[] requiredPhonePermissions = AppConfig.REQUIRED_PHONE_PERMISSIONS;
        // The third argument turns Unity test mode off.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // Created last, after the ad SDKs above have been initialized.
        appOpenManager = new AppOpenManager(this);
    }
}
