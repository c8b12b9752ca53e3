/*
 * Drives the wallpaper viewer against images from the loopback test server. It waits for the
 * download to reach 100%, then toggles the favourite on and off in the database. It applies the
 * image through the bottom sheet as lock, home, and both, checking which WallpaperManager bitmap
 * each choice sets and its size relative to the sheet's width and height.
 */
package com.calvolor.dynamicisland.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaperserver.TestServer.waitFor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.model.WallpaperModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import wallpaperserver.TestServer;

@RunWith(RobolectricTestRunner.class)
public class Activity_Player_wallpaperTest {

    @Test
    public void loadsWithPercentageTogglesTheFavouriteAndAppliesWithTheRightFlags() throws Exception {
        // Image URLs are built on the same server by swapping the API path segment for the image
        // one.
        String img = TestServer.start().replace("/api/", "/img/");
        // The static list outlives a single test, so it is cleared. A placeholder item at index 0
        // puts the real item at index 1, matching the "position" extra.
        ActivityHome.wallpaperItems.clear();
        ActivityHome.wallpaperItems.add(new WallpaperModel.Item(1));
        ActivityHome.wallpaperItems.add(new WallpaperModel.Item("101", "Fern", img + "1080x2400/1B5E20.png",
                img + "270x600/1B5E20.png", "green,leaf", "2400", "1080"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Player_wallpaper.class).putExtra("position", 1);
        Activity_Player_wallpaper viewer = Robolectric.buildActivity(Activity_Player_wallpaper.class, intent).setup().get();
        // The download runs off the main thread; waitFor keeps idling the main looper until the
        // viewer reports that it can apply the image.
        waitFor(viewer::canApply);
        assertEquals("100%", viewer.binding.percentView.getText().toString());
        assertEquals(100, viewer.binding.progressBar.getProgress());

        viewer.binding.likeButton.performClick();
        // The first click stores id 101 as a favourite and the second removes it again.
        assertTrue(viewer.dbHelper.isFavourite(101));
        viewer.binding.likeButton.performClick();
        assertFalse(viewer.dbHelper.isFavourite(101));

        WallpaperManager manager = WallpaperManager.getInstance(viewer);
        viewer.binding.applyButton.performClick();
        BottomSheet sheet = (BottomSheet) ShadowDialog.getLatestDialog();
        sheet.findViewById(com.calvolor.dynamicisland.R.id.wall_set_lock).performClick();
        // Picking an option dismisses the sheet. For the lock choice only the FLAG_LOCK bitmap is
        // set, at the sheet's height, and FLAG_SYSTEM stays null.
        assertFalse(sheet.isShowing());
        assertEquals(sheet.height, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getHeight());
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The reference is kept so the home choice can be shown to leave the lock bitmap as the
        // very same instance.
        Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);

        viewer.binding.applyButton.performClick();
        ((BottomSheet) ShadowDialog.getLatestDialog()).findViewById(com.calvolor.dynamicisland.R.id.wall_set_home).performClick();
        assertEquals(sheet.width, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertSame(lock, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        // Both: the lock screen image also covers the navigation bar.
        viewer.binding.applyButton.performClick();
        ((BottomSheet) ShadowDialog.getLatestDialog()).findViewById(com.calvolor.dynamicisland.R.id.wall_set_both).performClick();
        Resources res = viewer.getResources();
        // navigation_bar_height is a framework dimen looked up by name; the lock image for "both"
        // is expected to be this much taller than the sheet height.
        int navBar = res.getDimensionPixelSize(res.getIdentifier("navigation_bar_height", "dimen", "android"));
        assertEquals(sheet.height + navBar, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getHeight());
    }
}
