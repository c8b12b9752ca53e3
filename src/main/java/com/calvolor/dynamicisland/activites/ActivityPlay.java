/*
 * Loads the same three interstitial networks as the permissions screen and gates the start button
 * through showAdThenContinue. continueAfterAd, reached directly or after an ad closes, opens
 * ActivityHome and closes this screen.
 */
package com.calvolor.dynamicisland.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvolor.dynamicisland.R;
import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import ads.FullScreenAdCallback;
import ads.InterstitialManager;
import ads.RandomPromoView;
import app.download.DownloadHelper;
import app.listeners.InterstitialAdCallbacks;
import app.listeners.PlayAdShowListener;
import app.wallpaper.AppConfig;
import holder.ActivityHolder;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The launcher screen. Its start button goes through the interstitial gate, then opens ActivityHome.
 */
public class ActivityPlay extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public InterstitialAdCallbacks adListener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        interstitialAd = new InterstitialAd(this, AppConfig.nativeAdPlacementId3);
        // Kind 1 marks this screen; ActivityPermissions uses kind 0.
        adListener = new InterstitialAdCallbacks(this, 1);
        try {
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the AdMob and Unity loads whose static results the gate checks.
        new InterstitialManager(getApplicationContext()).loadAd();
        findViewById(R.id.btn_start).setOnClickListener(view -> showAdThenContinue());
    }

    /**
     * Every clickCount-th tap tries the Facebook interstitial, then AdMob, then Unity, then a house
     * promo; each of them continues the flow when it closes. Otherwise the flow continues at once.
     */
    public void showAdThenContinue() {
        // AppConfig.sessionCount is shared with ActivityPermissions, so presses on either screen
        // count toward the same threshold; it returns to 0 only when an ad or promo shows.
        if (++AppConfig.sessionCount > AppConfig.clickCount) {
            if (interstitialAd.isAdLoaded()) {
                AppConfig.sessionCount = 0;
                interstitialAd.show();
                return;
            } else if (InterstitialManager.interstitialAd != null) {
                AppConfig.sessionCount = 0;
                InterstitialManager.interstitialAd.show(this);
                // Type 2 is this screen's value; ActivityPermissions passes 1.
                InterstitialManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(new ActivityHolder(this, 0), 2));
                return;
            } else if (InterstitialManager.loaded) {
                AppConfig.sessionCount = 0;
                UnityAds.show(this, "Interstitial_Android", new PlayAdShowListener(new ActivityHolder(this, 0)));
                return;
            } else if (new RandomPromoView(this, findViewById(R.id.Interstitial_Custom), new DownloadHelper(new ActivityHolder(this, 0), 26)).showRandomPromo()) {
                AppConfig.sessionCount = 0;
                return;
            }
        }
        continueAfterAd();
    }

    public void continueAfterAd() {
        // Finishing after starting the home screen keeps the launcher off the back stack, so back
        // from ActivityHome does not return here.
        startActivity(new Intent(this, ActivityHome.class));
        finish();
    }
}
