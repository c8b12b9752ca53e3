/*
 * A bottom-sheet dialog with four buttons for the viewer's bitmap. Each button gets a
 * WallpaperSetClickListener with its own kind, matched by view id: 0 home, 1 lock, 2 both and 3
 * cancel. The constructor gathers everything those listeners can reach through this sheet: the
 * host activity, the bitmap, the system WallpaperManager and the display size.
 */
package com.calvolor.dynamicisland.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.calvolor.dynamicisland.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.wallpaper2.WallpaperSetClickListener;

/**
 * Asks where the viewer's bitmap goes: home screen, lock screen or both, at the screen's size.
 */
public class BottomSheet extends BottomSheetDialog {
    public final Activity activity;
    public final WallpaperManager wallpaperManager;
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public BottomSheet(Activity activity, Bitmap bitmap) {
        super(activity);
        this.activity = activity;
        this.bitmap = bitmap;
        this.wallpaperManager = WallpaperManager.getInstance(activity);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the whole display, including the areas taken by system bars,
        // rather than only the app window.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
        // The content view must be set before the findViewById calls below, which would otherwise
        // find nothing.
        setContentView(R.layout.bottom_sheet_wallpaper);
        findViewById(R.id.wall_set_home).setOnClickListener(new WallpaperSetClickListener(this, 0));
        findViewById(R.id.wall_set_lock).setOnClickListener(new WallpaperSetClickListener(this, 1));
        findViewById(R.id.wall_set_both).setOnClickListener(new WallpaperSetClickListener(this, 2));
        findViewById(R.id.wall_set_cancel).setOnClickListener(new WallpaperSetClickListener(this, 3));
    }
}
