/*
 * Checks the favourites screen against its local database under Robolectric. With nothing stored
 * it shows the empty view. With 25 stored favourites it shows them newest first, 20 to a page, and
 * scrolling loads the rest. Scroll-to-top followed by refresh reloads only the first page.
 * Unliking a row drops it from both the list and the database, and tapping a row starts the viewer
 * through the shared ActivityHome.wallpaperItems list.
 */
package com.calvolor.dynamicisland.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaperserver.TestServer.waitFor;

import android.content.Intent;
import android.view.View;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.model.WallpaperModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.WallpaperDbHelper;
import wallpaperserver.TestServer;

@RunWith(RobolectricTestRunner.class)
public class Activity_FvrtWallpaperTest {

    @Test
    public void showsTheEmptyViewWhenThereAreNoFavourites() {
        Activity_FvrtWallpaper favourites = Robolectric.buildActivity(Activity_FvrtWallpaper.class).setup().get();
        // The empty view is expected only because nothing was stored in the database before the
        // activity was built.
        assertTrue(favourites.wallpaperList.isEmpty());
        assertEquals(View.VISIBLE, favourites.binding.emptyView.getVisibility());
    }

    @Test
    public void listsStoredFavouritesByPageRefreshesRemovesAndOpensTheViewer() throws Exception {
        WallpaperDbHelper db = new WallpaperDbHelper(RuntimeEnvironment.getApplication());
        // Ids 1 to 25 are inserted in that order, so id 25 is the newest. 25 rows make one full
        // page of 20 and a second page of 5.
        for (int id = 1; id <= 25; id++) {
            db.insertFavourite(new WallpaperModel.Item(String.valueOf(id), "W" + id, "http://127.0.0.1/i" + id, "http://127.0.0.1/t" + id, "tag", "2400", "1080"));
        }
        Activity_FvrtWallpaper favourites = Robolectric.buildActivity(Activity_FvrtWallpaper.class).setup().get();
        // Newest first, 20 a page.
        assertEquals(20, favourites.wallpaperList.size());
        assertEquals("25", favourites.wallpaperList.get(0).id);
        assertEquals("tag", favourites.wallpaperList.get(0).tag);
        assertEquals(View.GONE, favourites.binding.emptyView.getVisibility());

        // Without measuring at 720 x 600 the list has no laid-out rows, so scrollBy would scroll
        // nothing and no further page would load.
        TestServer.layOut(favourites.binding.recyclerView);
        favourites.binding.recyclerView.scrollBy(0, 300);
        assertEquals(25, favourites.wallpaperList.size());
        // currentPage holds the next page to fetch: pages 1 and 2 are loaded (20 + 5 = 25), so it
        // reads "3".
        assertEquals("3", favourites.currentPage);

        favourites.binding.scrollTopButton.performClick();
        // Refresh discards the loaded rows and fetches page 1 again, so the list returns to 20
        // rows and the next page to "2".
        favourites.binding.refreshButton.performClick();
        assertEquals(20, favourites.wallpaperList.size());
        assertEquals("2", favourites.currentPage);

        TestServer.layOut(favourites.binding.recyclerView);
        View row = favourites.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Position 0 is id 25. Unliking it leaves 20 - 1 = 19 rows and deletes the row from the
        // database.
        row.findViewById(R.id.likeview).performClick();
        assertEquals(19, favourites.wallpaperList.size());
        assertFalse(db.isFavourite(25));

        TestServer.layOut(favourites.binding.recyclerView);
        // After id 25 is removed the order is 24, 23, 22, so position 2 holds "22".
        favourites.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The condition is already true, so this only idles the main looper once, letting the
        // posted start of the viewer run.
        waitFor(() -> true);
        Intent viewer = shadowOf(favourites).getNextStartedActivity();
        assertEquals(Activity_Player_wallpaper.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("position", -1));
        // The viewer reads its items from the static ActivityHome.wallpaperItems, so the position
        // extra must index the same item there.
        assertEquals("22", ((WallpaperModel.Item) ActivityHome.wallpaperItems.get(2)).id);
    }
}
