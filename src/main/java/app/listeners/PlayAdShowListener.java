/*
 * Follows the same flow as the permissions listener but for ActivityPlay. The start of a show
 * marks the static loaded flag false, and completion or failure starts a new load through
 * InterstitialManager before the activity resumes.
 */
package app.listeners;

import com.calvolor.dynamicisland.activites.ActivityPlay;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.InterstitialManager;
import holder.ActivityHolder;

public final class PlayAdShowListener implements IUnityAdsShowListener {

    public final ActivityHolder host;
    public PlayAdShowListener(ActivityHolder host) {
        this.host = host;
    }
    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        onUnityAdsShowComplete(placementId, null);
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        // The flag is static, so clearing it affects every screen that reads
        // InterstitialManager.loaded, not only this one.
        InterstitialManager.loaded = false;

    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {

    }

    /**
     * The next ad load starts before continueAfterAd. A show failure goes on through this method too.
     */
    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // A cast failure on host.activity or an exception from loadAd is printed, and the activity
        // is then not resumed.
        try {
            InterstitialManager manager = new InterstitialManager(((ActivityPlay) host.activity).getApplicationContext());
            manager.loadAd();
            ((ActivityPlay) host.activity).continueAfterAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
