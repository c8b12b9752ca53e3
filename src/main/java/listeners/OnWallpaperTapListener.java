package listeners;

import android.view.View;

/**
 * Told which grid position was tapped: a category in WallpaperFragment, a wallpaper in
 * Activity_Wallpaper.
 */
public interface OnWallpaperTapListener {
    void onWallpaperTapped(View view, int position);
}
