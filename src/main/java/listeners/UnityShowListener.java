/*
 * Unity Ads show callbacks for the settings help flow. Starting playback clears the shared loaded
 * flag so the same ad is not offered again. Completion preloads a new interstitial and then opens
 * help, whatever the completion state.
 */
package listeners;

import android.content.Context;
import android.widget.RelativeLayout;

import ads.InterstitialManager;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final SettingsClickListener clickListener;

    public UnityShowListener(SettingsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        try {
            SettingsClickListener clickListener2 = this.clickListener;
            try {
                Context context = ((RelativeLayout) clickListener2.fragment.binding.root).getContext();
                this.clickListener.fragment.getActivity();
                // Any exception from preloading or opening help is caught and logged, so a failure
                // here leaves help unopened.
                new InterstitialManager(context).loadAd();
                this.clickListener.fragment.openHelp();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void onUnityAdsShowStart(String placementId) {
        InterstitialManager.loaded = false;
    }

    /**
     * Failure and click need no action, so a show that fails before it starts leaves the loaded
     * flag as it was.
     */
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    public final void onUnityAdsShowClick(String placementId) {
    }
}
