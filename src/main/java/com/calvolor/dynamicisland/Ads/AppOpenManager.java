package com.calvolor.dynamicisland.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ads.AppOpenLoadCallback;
import ads.FullScreenAdCallback;
import app.wallpaper.AppConfig;

/**
 * App-open ad: loaded through AppOpenLoadCallback and shown over the current activity each time the
 * app comes to the foreground; FullScreenAdCallback type 0 loads the next one after it is dismissed.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /** An ad older than this is not shown. */
    private static final long MAX_AGE_MS = 4 * 3600 * 1000L;
    public static boolean isShowingAd = false;
    public final Application application;
    public AppOpenAd appOpenAd;
    public long loadTime;
    public Activity currentActivity;
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Requests an ad unless a fresh one is waiting. A failed load leaves appOpenAd null. */
    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.load(application, AppConfig.interstitialAdUnitIdB, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback(this));
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null && new Date().getTime() - loadTime < MAX_AGE_MS;
    }

    /** Shows a waiting ad over the current activity, or else requests one for the next time. */
    public final void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable() && currentActivity != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The first started activity means the app came to the foreground.
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
