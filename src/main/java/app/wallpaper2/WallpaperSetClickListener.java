/*
 * Applies a bottom sheet's bitmap as the device wallpaper according to action. Action 0 sets the
 * home screen, 1 the lock screen, and 2 first the unflagged wallpaper and then the lock screen;
 * any other value just dismisses the sheet. Each applying branch dismisses the sheet and suggests
 * the sheet's size. It then scales and centre-crops the bitmap to that size with ThumbnailUtils
 * and reports the outcome in a toast.
 */
package app.wallpaper2;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.Toast;

import com.calvolor.dynamicisland.wallpaper.BottomSheet;

public final class WallpaperSetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheet sheet;

    public WallpaperSetClickListener(BottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        Activity activity;
        WallpaperManager wallpaperManager;
        switch (action) {
            case 0:
                activity = sheet.activity;
                sheet.dismiss();
                wallpaperManager = sheet.wallpaperManager;
                wallpaperManager.setWallpaperOffsetSteps(0.0f, 0.0f);
                // suggestDesiredDimensions is only a hint; extractThumbnail below does the actual
                // scaling and centre-cropping to the same width and height.
                wallpaperManager.suggestDesiredDimensions(sheet.width, sheet.height);

                try {
                    Bitmap cropped = ThumbnailUtils.extractThumbnail(sheet.bitmap, sheet.width, sheet.height);
                    // FLAG_SYSTEM applies the image to the home screen only.
                    wallpaperManager.setBitmap(cropped, null, true, WallpaperManager.FLAG_SYSTEM);
                    Toast.makeText(activity, "Set Wallpaper Home Screen", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                activity = sheet.activity;
                sheet.dismiss();
                wallpaperManager = sheet.wallpaperManager;
                wallpaperManager.setWallpaperOffsetSteps(0.0f, 0.0f);
                wallpaperManager.suggestDesiredDimensions(sheet.width, sheet.height);

                try {
                    Bitmap cropped = ThumbnailUtils.extractThumbnail(sheet.bitmap, sheet.width, sheet.height);
                    wallpaperManager.setBitmap(cropped, null, true, WallpaperManager.FLAG_LOCK);
                    Toast.makeText(activity, "Set Wallpaper Lock Screen", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                sheet.dismiss();
                activity = sheet.activity;
                Bitmap bitmap = sheet.bitmap;
                wallpaperManager = sheet.wallpaperManager;
                wallpaperManager.setWallpaperOffsetSteps(0.0f, 0.0f);
                wallpaperManager.suggestDesiredDimensions(sheet.width, sheet.height);

                try {
                    Bitmap cropped = ThumbnailUtils.extractThumbnail(bitmap, sheet.width, sheet.height);
                    // No flag limits this call to one screen; the lock screen is then set again
                    // below with a taller crop. A failure here only shows a toast, and the
                    // lock-screen step still runs.
                    wallpaperManager.setBitmap(cropped);
                } catch (Exception e) {
                    Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }

                try {
                    int desiredWidth = sheet.width;
                    int desiredHeight = sheet.height;
                    Resources resources = activity.getResources();
                    // getIdentifier looks up the platform's navigation_bar_height dimension by
                    // name and returns 0 when it is absent, so the plain sheet height is then
                    // used.
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        // The lock-screen crop grows by the navigation bar height: 1080x2340 with
                        // a 126 px bar becomes 1080x2466, a slightly different aspect from the
                        // home crop.
                        desiredHeight = resources.getDimensionPixelSize(resourceId) + desiredHeight;
                    }

                    Bitmap cropped = ThumbnailUtils.extractThumbnail(bitmap, desiredWidth, desiredHeight);
                    wallpaperManager.setBitmap(cropped, null, true, WallpaperManager.FLAG_LOCK);
                    // If the first step failed and this one succeeds, both the error toast and
                    // this toast appear.
                    Toast.makeText(activity, "Wallpaper set Both", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                sheet.dismiss();
                break;
        }
    }
}
