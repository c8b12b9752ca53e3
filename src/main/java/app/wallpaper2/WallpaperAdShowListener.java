/*
 * Unity Ads show listener for the main wallpaper screen. It reaches the activity through a
 * WallpaperDispatcher, whose target it casts to Activity_Wallpaper. When an ad starts it clears
 * InterstitialManager.loaded. When an ad completes it requests a fresh interstitial and resumes
 * the screen.
 */
package app.wallpaper2;

import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.InterstitialManager;

public final class WallpaperAdShowListener implements IUnityAdsShowListener {
    public final WallpaperDispatcher callback;

    public WallpaperAdShowListener(WallpaperDispatcher wallpaperDispatcher) {
        this.callback = wallpaperDispatcher;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
        WallpaperDispatcher wallpaperDispatcher = this.callback;
        // If target is not an Activity_Wallpaper, the cast throws ClassCastException. That
        // exception is printed and swallowed like any failure from loadAd, and continueAfterAd is
        // then skipped.
        try {
            new InterstitialManager(((Activity_Wallpaper) wallpaperDispatcher.target).binding.root.getContext()).loadAd();
            ((Activity_Wallpaper) wallpaperDispatcher.target).continueAfterAd();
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
