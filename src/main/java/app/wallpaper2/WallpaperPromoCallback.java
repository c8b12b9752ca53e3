package app.wallpaper2;

import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;

import ads.PromoCallback;

/**
 * The app's continuation after a house promo on the wallpaper grid: opens the tapped wallpaper.
 */
public final class WallpaperPromoCallback implements PromoCallback {
    public final WallpaperDispatcher dispatcher;

    public WallpaperPromoCallback(WallpaperDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onPromoClick() {
        try {
            ((Activity_Wallpaper) dispatcher.target).continueAfterAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
