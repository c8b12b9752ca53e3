/*
 * Feeds HomeFragment.onActivityResult the request codes it handles and checks the effects on disk
 * and in default preferences. Request 1 saves a picked file image as the background, but only if
 * the image is wide enough. Request 1133 resolves a content URI through Gallery and writes the
 * lock image to the public Pictures folder. Request 9 records the overlay permission under
 * Lockscreen. The images are real PNGs drawn with native graphics, and await polls for each effect
 * because it arrives later on the main looper.
 */
package com.calvolor.dynamicisland.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentImageTest {

    /** A gallery that answers every query with the "_data" path of the last picture it was given. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set it before Robolectric creates the provider; every query
         * reads it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only a _data column, the file path a caller reads from a media query.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a solid blue PNG, 200 pixels high and of the given width, into the cache directory.
     * The test below uses widths 300 and 400: the first is refused and the second accepted.
     */
    static File picture(Activity activity, String name, int width) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Glide decodes on its own threads and answers on the main looper. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 seconds. Each round sleeps on the test thread, then
        // drains the main looper. The final check is returned, so a condition that never turns
        // true yields false after the full wait.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void pickedImagesAreSavedAsBackgroundAndLockImage() throws Exception {
        ActivityHome activity = HomeFragmentTest.start().get();
        HomeFragment home = activity.homeFragment;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The expected background file: the name from resources inside the app-private imageDir
        // directory.
        File background = new File(activity.getDir("imageDir", 0), activity.getString(R.string.backgroundImageName));

        // The 300-wide picture is refused: even after the full wait no background file exists, and
        // the flag stays false.
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(activity, "narrow.png", 300))));
        assertFalse(await(background::exists));
        assertFalse(prefs.getBoolean("WALLPAPER_UPDATED", false));

        // The 400-wide picture is saved and sets WALLPAPER_UPDATED.
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(activity, "wide.png", 400))));
        assertTrue(await(() -> prefs.getBoolean("WALLPAPER_UPDATED", false)));
        assertTrue(background.length() > 0);

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File lock = new File(pictures, "complockwallpaper.jpg");
        Gallery.path = picture(activity, "lock.png", 320).getPath();
        // Registers Gallery under the authority gallery, so the content URI below is answered by
        // it.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        home.onActivityResult(1133, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        assertTrue(await(() -> lock.length() > 0));

        // Request 9 stores whether overlays may be drawn under Lockscreen. The second check reads
        // with a default of true, so it passes only if false was really written.
        ShadowSettings.setCanDrawOverlays(true);
        home.onActivityResult(9, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("Lockscreen", false));
        ShadowSettings.setCanDrawOverlays(false);
        home.onActivityResult(9, Activity.RESULT_CANCELED, null);
        assertFalse(prefs.getBoolean("Lockscreen", true));
    }
}
