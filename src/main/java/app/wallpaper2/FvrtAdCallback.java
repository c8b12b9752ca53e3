package app.wallpaper2;

import adcallbacks.AdCallback;

import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;

/**
 * Carries the favourites activity to FvrtAdShowListener.
 */
public final class FvrtAdCallback implements AdCallback {
    public final Activity_FvrtWallpaper activity;

    public FvrtAdCallback(Activity_FvrtWallpaper activity) {
        this.activity = activity;
    }
}
