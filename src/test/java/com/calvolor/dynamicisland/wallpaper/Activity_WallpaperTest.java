/*
 * Exercises the category grid against the loopback test server. The first page of "Nature" loads
 * with an ad row, scrolling shows the scroll-to-top button, and the remaining wallpapers arrive as
 * page 2. Refresh picks a new random seed and reloads page 1 in another order. The favourites
 * button and a tapped row start their activities, and the row copies the list into
 * ActivityHome.wallpaperItems.
 */
package com.calvolor.dynamicisland.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static wallpaperserver.TestServer.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.model.WallpaperModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.WallpaperHolder;
import wallpaperserver.TestServer;

@RunWith(RobolectricTestRunner.class)
public class Activity_WallpaperTest {

    /**
     * Reduces rows to their ids so two loads can be compared by order alone.
     */
    private static List<String> ids(List<WallpaperModel.Item> items) {
        List<String> ids = new ArrayList<>();
        for (WallpaperModel.Item item : items) ids.add(item.id);
        return ids;
    }

    @Test
    public void pagesTheCategoryRefreshesWithANewSeedAndOpensFavouritesAndTheViewer() throws Exception {
        // start also sets HttpParams.baseUrl, so the activity fetches from the loopback server.
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Wallpaper.class).putExtra("cat_name", "Nature");
        Activity_Wallpaper grid = Robolectric.buildActivity(Activity_Wallpaper.class, intent).setup().get();
        // Loading is asynchronous, so the list is polled until the first page has arrived.
        waitFor(() -> !grid.wallpaperList.isEmpty());
        // Page 1 holds 10 of Nature's 12 wallpapers, with an ad row before the 9th.
        assertEquals(11, grid.wallpaperList.size());
        // Index 8 is the 9th row; viewtype 1 marks the ad row there.
        assertEquals(1, grid.wallpaperList.get(8).viewtype);
        assertEquals("2", grid.currentPage);
        List<String> firstOrder = ids(grid.wallpaperList);

        TestServer.layOut(grid.binding.recyclerView);
        grid.binding.recyclerView.scrollBy(0, 300);
        assertEquals(View.VISIBLE, grid.binding.scrollTopButton.getVisibility());
        grid.binding.scrollTopButton.performClick();
        // Page 2 brings the remaining 12 - 10 = 2 wallpapers: 11 + 2 = 13 rows, with the next page
        // then "3".
        waitFor(() -> grid.wallpaperList.size() == 13);
        assertEquals("3", grid.currentPage);
        TestServer.layOut(grid.binding.recyclerView);
        // The list is laid out again so the first visible position reflects the scroll back to the
        // top.
        assertEquals(0, ((GridLayoutManager) grid.binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());

        int seed = grid.randomSeed;
        grid.binding.refreshButton.performClick();
        assertNotEquals(seed, grid.randomSeed);
        // Refresh restarts at page 1, so the list returns to 10 wallpapers plus the ad row.
        waitFor(() -> grid.wallpaperList.size() == 11);
        // Another seed gives another order of the same category.
        assertNotEquals(firstOrder, ids(grid.wallpaperList));

        grid.binding.favouriteButton.performClick();
        assertEquals(Activity_FvrtWallpaper.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());

        TestServer.layOut(grid.binding.recyclerView);
        // Position 3 lies before the ad row at index 8.
        grid.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent viewer = shadowOf(grid).getNextStartedActivity();
        assertEquals(Activity_Player_wallpaper.class.getName(), viewer.getComponent().getClassName());
        assertEquals(3, viewer.getIntExtra("position", -1));
        // The shared list keeps the grid's indices, so index 3 holds the same wallpaper as the
        // tapped row.
        assertEquals(grid.wallpaperList.get(3).id, ((WallpaperModel.Item) ActivityHome.wallpaperItems.get(3)).id);

        // A row bound before the list has placed it (no adapter position yet) still gets its thumbnail.
        RecyclerView.ViewHolder row = grid.adapter.createViewHolder(grid.binding.recyclerView, 0);
        grid.adapter.bindViewHolder(row, 0);
        // The thumbnail must be set even though the holder has no adapter position yet.
        assertNotNull(((ImageView) ((WallpaperHolder) row).binding.content).getDrawable());
    }
}
