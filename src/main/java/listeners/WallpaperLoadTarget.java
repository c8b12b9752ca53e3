/*
 * Glide target that receives a loaded bitmap for the home screen and saves it to disk. Mode 0
 * keeps only images wider than 300 pixels: it extracts a colour palette, stores a blurred JPEG in
 * the app's private image directory, then sets WALLPAPER_UPDATED. Any other mode writes the
 * unblurred image to the shared Pictures folder.
 */
package listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.fragment.HomeFragment;
import jp.wasabeef.blurry.Blurry;
import palette.PaletteCallback;

import java.io.File;
import java.io.FileOutputStream;

public final class WallpaperLoadTarget extends CustomTarget {
    public final int mode;
    public final HomeFragment fragment;

    public WallpaperLoadTarget(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The Glide request must load as a Bitmap or this cast throws. Both branches only
        // delegate, and saveBitmap chooses by mode.
        Bitmap bitmap = (Bitmap) obj;
        switch (this.mode) {
            case 0:
                saveBitmap(bitmap);
                return;
            default:
                saveBitmap(bitmap);
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    public final void saveBitmap(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                // Images 300 pixels wide or narrower are dropped silently, so no file is written
                // and the flag is left unchanged.
                if (bitmap.getWidth() > 300) {
                    final FragmentActivity activity = this.fragment.getActivity();
                    // Palette generation runs in the background and reports to PaletteCallback,
                    // separately from the file write below.
                    Palette.from(bitmap).generate(new PaletteCallback(activity));
                    File file = new File(activity.getDir("imageDir", Context.MODE_PRIVATE), activity.getString(R.string.backgroundImageName));
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        ImageView imageView = new ImageView(activity);
                        // Radius 25 with sampling 4 blurs a copy scaled down by 4 in each
                        // dimension and adds a translucent grey overlay. Without async, the
                        // blurred result is set on the throwaway ImageView at once, so its
                        // drawable can be read straight back.
                        Blurry.Composer blurOptions = Blurry.with(activity);
                        blurOptions.radius(25);
                        blurOptions.sampling(4);
                        blurOptions.color(Color.argb(66, 150, 150, 150));
                        blurOptions.from(bitmap).into(imageView);
                        ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        // The flag is set only after the file has been written and closed; any
                        // exception skips it.
                        edit.putBoolean("WALLPAPER_UPDATED", true).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    file.getAbsolutePath();
                }
                break;
            default:
                // The file name is fixed, so each save replaces the previous file.
                File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "complockwallpaper.jpg");
                try {
                    FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream2);
                    fileOutputStream2.flush();
                    fileOutputStream2.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                file2.getPath();
                break;
        }
    }
}
