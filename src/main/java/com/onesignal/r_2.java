package com.onesignal;

import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;

import ads.PromoCallback;

import app.wallpaper2.WallpaperDispatcher;

/**
 * The app's continuation after a house promo on the wallpaper grid (kind 1): opens the tapped
 * wallpaper. Not part of OneSignal; it only shares the package.
 */
public final class r_2 implements PromoCallback {
    public final WallpaperDispatcher dispatcher;
    public final int kind;

    public r_2(WallpaperDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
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
