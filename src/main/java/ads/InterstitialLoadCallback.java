/*
 * Receives AdMob interstitial load results and routes them by the type given at construction. Type
 * 0 serves InterstitialManager. A loaded ad is cached in its static field. A failure clears that
 * field, rewrites the AppConfig ad unit ids when ads are enabled, reloads the app open ad, and
 * starts a Unity interstitial load unless one already succeeded. Type 1 expects an
 * InterstitialRequest and any other type an AdRequestHolder. For both, a loaded ad gets the
 * target's full-screen callback and is stored, and a failure is forwarded with its code and text.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calvolor.dynamicisland.application.Application;
import com.unity3d.ads.UnityAds;

import adholders.AdRequestHolder;
import app.wallpaper.AppConfig;
import adrequests.InterstitialRequest;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Picks the branch in both callbacks: 0, 1, or any other value.
     */
    public final int type;
    /**
     * Cast according to type: unused for 0, an InterstitialRequest for 1, an AdRequestHolder
     * otherwise; a mismatched object throws ClassCastException on the first callback.
     */
    public final Object target;

    public InterstitialLoadCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.type) {
            case 0:
                // Stored statically, so every InterstitialManager sees it; while it is non-null,
                // loadAd skips the AdMob request.
                InterstitialManager.interstitialAd = interstitialAd;
                break;
            case 1:
                InterstitialRequest request = (InterstitialRequest) target;
                super.onAdLoaded(interstitialAd);
                // The callback hears of the load before store.ad is assigned, so code it runs
                // still sees the previously stored ad.
                request.callback.onAdLoaded();
                // The full-screen callback is attached before the ad is put in the store, so
                // whoever shows it from there receives its events.
                interstitialAd.setFullScreenContentCallback(request.fullScreenCallback);
                request.store.ad = interstitialAd;
                // Only the listener is null-checked; callback must be set or the earlier call
                // throws.
                if (request.listener != null) {
                    request.listener.onAdLoaded();
                    break;
                }
                break;
            default:
                // Same steps as type 1, applied to an AdRequestHolder.
                AdRequestHolder holder = (AdRequestHolder) target;
                super.onAdLoaded(interstitialAd);
                holder.callback.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(holder.fullScreenCallback);
                holder.store.ad = interstitialAd;
                if (holder.listener != null) {
                    holder.listener.onAdLoaded();
                    break;
                }
                break;
        }
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.type) {
            case 0:
                InterstitialAd interstitialAd = null;
                // Clearing the cache makes the next InterstitialManager.loadAd request a fresh
                // AdMob ad instead of only preloading Unity.
                InterstitialManager.interstitialAd = interstitialAd;
                // Switch to the backup ad unit ids
                if (AppConfig.adsEnabledFlag.equals("true")) {
                    // The flag is compared as a string, so only the exact text "true" triggers the
                    // rewrite; later loads read the new ids, for example
                    // InterstitialManager.loadAd uses bannerAdUnitIdA.
                    AppConfig.bannerAdUnitIdB = AppConfig.rewardedAdUnitIdB;
                    AppConfig.interstitialAdUnitIdA = AppConfig.nativeAdUnitIdA;
                    AppConfig.bannerAdUnitIdA = AppConfig.rewardedAdUnitIdA;
                    AppConfig.interstitialAdUnitIdB = AppConfig.nativeAdUnitIdB;
                    Application.appOpenManager.loadAd();
                }
                try {
                    // A Unity load starts only if no earlier one succeeded; UnityLoadListener
                    // updates the flag with the outcome.
                    if (!InterstitialManager.loaded) {
                        UnityLoadListener listener = new UnityLoadListener();
                        UnityAds.load("Interstitial_Android", listener);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                InterstitialRequest request = (InterstitialRequest) target;
                super.onAdFailedToLoad(loadAdError);
                // Failures are passed on as the numeric code plus the error's full toString text;
                // nothing is stored.
                request.callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            default:
                AdRequestHolder holder = (AdRequestHolder) target;
                super.onAdFailedToLoad(loadAdError);
                holder.callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
        }
    }
}
