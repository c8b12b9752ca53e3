/*
 * Bridges Unity Ads show events for the permissions screen. Starting a show clears the shared
 * InterstitialManager.loaded flag, and both completion and failure load the next ad and then
 * resume the activity held in ActivityHolder.
 */
package app.listeners;

import com.calvolor.dynamicisland.activites.ActivityPermissions;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.InterstitialManager;
import holder.ActivityHolder;

public final class PermissionsAdShowListener implements IUnityAdsShowListener {

    public final ActivityHolder host;
    public PermissionsAdShowListener(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // A failure carries no completion state, so null is passed, and the completion path never
        // reads it.
        onUnityAdsShowComplete(placementId, null);
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        InterstitialManager.loaded = false;

    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {

    }

    /**
     * Starts loading the next ad before the screen continues, on completion and on a show failure
     * alike.
     */
    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // If host.activity is not an ActivityPermissions, or loading throws, the exception is
        // printed and continueAfterAd is skipped.
        try {
            InterstitialManager manager = new InterstitialManager(((ActivityPermissions) host.activity).getApplicationContext());
            manager.loadAd();
            ((ActivityPermissions) host.activity).continueAfterAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
