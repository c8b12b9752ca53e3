/*
 * Reacts to Unity Ads show events for the favourites screen through the activity held by an
 * FvrtAdCallback. When an ad starts it clears the shared InterstitialManager.loaded flag. When an
 * ad completes it requests a new interstitial and then resumes the screen with continueAfterAd.
 * Click and failure events are ignored.
 */
package app.wallpaper2;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.InterstitialManager;

public final class FvrtAdShowListener implements IUnityAdsShowListener {
    public final FvrtAdCallback callback;

    public FvrtAdShowListener(FvrtAdCallback adCallback) {
        this.callback = adCallback;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
        FvrtAdCallback adCallback = this.callback;
        // Any exception from building the manager, loading, or resuming is printed and swallowed;
        // if loadAd throws, continueAfterAd is never reached.
        try {
            new InterstitialManager(adCallback.wallpaper.binding.root.getContext()).loadAd();
            adCallback.wallpaper.continueAfterAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError showError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        InterstitialManager.loaded = false;
    }
}
