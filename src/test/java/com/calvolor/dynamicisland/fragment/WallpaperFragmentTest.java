/*
 * Runs the wallpaper tab against a local server started before each test. waitFor polls until the
 * fragment's asynchronous fetches have changed its items list. The tests read fragment state
 * straight from items, nextPageToken and binding. The first test covers paging, the inserted ad
 * row, loading more on scroll, pull-to-refresh and opening a category. The second covers the
 * offline path, retry, and fetches that fail on the server side.
 */
package com.calvolor.dynamicisland.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaperserver.TestServer.waitFor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.APIHelper.HttpParams;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import listeners.CategoryRefreshListener;

import wallpaperserver.TestServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest {
    private String base;

    @Before
    public void startServer() throws Exception {
        base = TestServer.start();
    }

    /**
     * The first page arrives asynchronously, so without the wait items would still be empty when a
     * test starts.
     */
    private WallpaperFragment openTab() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        WallpaperFragment fragment = (WallpaperFragment) home.getSupportFragmentManager().findFragmentById(R.id.wallpaper_frame);
        waitFor(() -> !fragment.items.isEmpty());
        return fragment;
    }

    @Test
    public void listsPagesWithAdRowsScrollsForMoreRefreshesAndOpensACategory() throws Exception {
        WallpaperFragment fragment = openTab();
        // 10 categories a page; an ad row goes before the 9th (adInterval 8).
        assertEquals(11, fragment.items.size());
        // viewtype 1 marks the ad row at index 8. nextPageToken "2" is the page the next load will
        // request.
        assertEquals(1, fragment.items.get(8).viewtype);
        assertEquals("Nature", fragment.items.get(0).catName);
        assertEquals("2", fragment.nextPageToken);
        assertFalse(fragment.binding.swipeRefresh.isRefreshing());

        RecyclerView grid = fragment.binding.recyclerView;
        // layOut gives the grid real dimensions so it can scroll. Scrolling 200 pixels must show
        // the scroll-to-top button and load page 2, which adds two rows (11 to 13) with Autumn
        // last and advances the token to "3".
        TestServer.layOut(grid);
        grid.scrollBy(0, 200);
        assertEquals(View.VISIBLE, fragment.binding.scrollTopButton.getVisibility());
        waitFor(() -> fragment.items.size() == 13);
        assertEquals("Autumn", fragment.items.get(12).catName);
        assertEquals("3", fragment.nextPageToken);

        // A one-element array lets the anonymous observer add to a counter the test can read
        // afterwards.
        int[] inserted = {0};
        fragment.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        // Refresh empties items immediately and then refetches page 1, giving 11 rows and token
        // "2" again.
        new CategoryRefreshListener(fragment).onRefresh();
        assertTrue(fragment.items.isEmpty());
        waitFor(() -> fragment.items.size() == 11);
        // The adapter hears of every row added, the ad row too.
        assertEquals(11, inserted[0]);
        assertEquals("2", fragment.nextPageToken);

        TestServer.layOut(grid);
        // Adapter position 1 is the second category, Ocean. Clicking it starts Activity_Wallpaper
        // with that name in the cat_name extra.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Activity_Wallpaper.class.getName(), started.getComponent().getClassName());
        assertEquals("Ocean", started.getStringExtra("cat_name"));
    }

    @Test
    public void offlineOrFailedFetchShowsNoDataAndRetryFetchesAgain() throws Exception {
        WallpaperFragment fragment = openTab();
        View noData = fragment.binding.noDataView;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, fetchPage fails at once with a toast and the no-data view, so no
        // wait is needed before asserting.
        shadowOf(cm).setActiveNetworkInfo(null);
        fragment.fetchPage(fragment.nextPageToken);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, noData.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Retry hides the no-data view immediately and fetches the next page, growing items from
        // 11 to 13.
        fragment.binding.retryButton.performClick();
        assertEquals(View.GONE, noData.getVisibility());
        waitFor(() -> fragment.items.size() == 13);

        // An HTTP error (404) and an unreachable server both come back as a failure.
        for (String url : new String[]{base.replace("/api/", "/missing/"), "http://127.0.0.1:1/"}) {
            noData.setVisibility(View.GONE);
            HttpParams.baseUrl = url;
            fragment.fetchPage("1");
            waitFor(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals(13, fragment.items.size());
        }
    }
}
