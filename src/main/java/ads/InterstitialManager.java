/*
 * Requests an AdMob interstitial into the static InterstitialManager.interstitialAd field. When an
 * ad is already cached, it preloads a Unity interstitial instead, if none has loaded yet. Results
 * arrive through InterstitialLoadCallback type 0 and UnityLoadListener, which set the two static
 * fields. All exceptions are printed and swallowed.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;

import app.wallpaper.AppConfig;

public final class InterstitialManager {
    public static InterstitialAd interstitialAd;
    public final Context context;
    public static boolean loaded = false;

    public InterstitialManager(Context context) {
        this.context = context;
    }

    public final void loadAd() {
        try {
            if (interstitialAd == null) {
                Context context = this.context;
                // A null context makes the call do nothing.
                if (context == null) {
                    return;
                }
                try {
                    // The ad unit id is read at call time, so an id rewritten after a failed load
                    // takes effect on the next call.
                    InterstitialAd.load(context, AppConfig.bannerAdUnitIdA, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // An AdMob ad is already cached; preload the Unity ad as well
            if (!loaded) {
                try {
                    UnityAds.load("Interstitial_Android", new UnityLoadListener());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
