/*
 * Holds the favourites wallpaper activity so a Unity Ads show listener can reach it; it declares
 * no methods of its own.
 */
package app.wallpaper2;

import listeners.ActionListener;

import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;

public final class FvrtAdCallback implements ActionListener {
    public final Activity_FvrtWallpaper wallpaper;

    public FvrtAdCallback(Activity_FvrtWallpaper activity) {
        this.wallpaper = activity;
    }
}
