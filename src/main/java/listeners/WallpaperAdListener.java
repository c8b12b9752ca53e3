/*
 * Unity Ads show callbacks for the wallpaper flow, mirroring the settings listener. Show start
 * clears the shared loaded flag, and completion preloads the next interstitial and then opens the
 * wallpaper held by the DownloadHelper.
 */
package listeners;

import android.content.Context;

import ads.InterstitialManager;
import app.download.DownloadHelper;
import com.calvolor.dynamicisland.fragment.WallpaperFragment;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class WallpaperAdListener implements IUnityAdsShowListener {
    public final DownloadHelper callback;

    public WallpaperAdListener(DownloadHelper downloadHelper) {
        this.callback = downloadHelper;
    }

    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        DownloadHelper downloadHelper = this.callback;
        try {
            // payload must be a WallpaperFragment; otherwise the cast throws, the exception is
            // logged and no wallpaper opens.
            Context context = ((WallpaperFragment) downloadHelper.payload).binding.getRoot().getContext();
            ((WallpaperFragment) downloadHelper.payload).getActivity();
            new InterstitialManager(context).loadAd();
            WallpaperFragment.openWallpaper((WallpaperFragment) downloadHelper.payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onUnityAdsShowStart(String placementId) {
        InterstitialManager.loaded = false;
    }

    /**
     * Show failures change nothing.
     */
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    public final void onUnityAdsShowClick(String placementId) {
    }
}
