/*
 * Shows the wallpapers saved in the local favourites table in a grid. loadWallpapers reads them
 * from SQLite PAGE_SIZE rows at a time, appends them to wallpaperList and advances currentPage
 * only when a page returned rows. The scroll, refresh and click listeners are separate classes
 * that receive this activity, and the public fields such as isLoading and selectedPosition are
 * shared with them. An interstitial ad is requested on create. continueAfterAd copies the list
 * into ActivityHome's static list before opening the player at selectedPosition.
 */
package com.calvolor.dynamicisland.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.databinding.ActivityFvrtWallpaperBinding;
import com.calvolor.dynamicisland.model.WallpaperModel;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

import app.adapter.LikeAdapter;
import app.listeners.InterstitialAdCallbacks;
import app.wallpaper.AppConfig;
import app.wallpaper.SpacingDecoration;
import app.wallpaper.WallpaperDbHelper;
import app.wallpaper2.FvrtAdCallback;
import app.wallpaper2.FvrtClickListener;
import app.wallpaper2.FvrtRefreshListener;
import app.wallpaper2.FvrtScrollListener;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The favourite wallpapers stored in fvrtwallpapertable, newest first, PAGE_SIZE rows a page.
 */
public class Activity_FvrtWallpaper extends AppCompatActivity {
    /**
     * Rows per page; also sets the OFFSET step in loadWallpapers.
     */
    public static final int PAGE_SIZE = 20;
    public static int stateCode;
    public ActivityFvrtWallpaperBinding binding;
    public final ArrayList<WallpaperModel.Item> wallpaperList = new ArrayList<>();
    public LikeAdapter adapter;
    public WallpaperDbHelper dbHelper;
    /**
     * Next page to load, kept as text and parsed by loadWallpapers; it starts at "1" and moves on
     * only after a page that returned rows.
     */
    public String currentPage = "1";
    /**
     * Cleared at the end of every load.
     */
    public boolean isLoading;
    public int selectedPosition;
    public InterstitialAd interstitialAd;
    public InterstitialAdCallbacks adListener;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context with ViewPump lets its interceptors process every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFvrtWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        dbHelper = new WallpaperDbHelper(this);
        interstitialAd = new InterstitialAd(this, AppConfig.nativeAdPlacementId3);
        adListener = new InterstitialAdCallbacks(this, 4);
        try {
            // An ad that is already loaded is not requested again; load failures are only printed.
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new LikeAdapter(this, wallpaperList, new FvrtAdCallback(this));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, AppConfig.gridSizeAlbumWallpaper));
        binding.recyclerView.addItemDecoration(new SpacingDecoration(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new FvrtScrollListener(this));
        binding.swipeRefresh.setOnRefreshListener(new FvrtRefreshListener(this, 0));
        binding.refreshButton.setOnClickListener(new FvrtClickListener(this, 0));
        binding.backButton.setOnClickListener(new FvrtClickListener(this, 1));
        // Jumps straight to the first row without animating.
        binding.scrollTopButton.setOnClickListener(v -> binding.recyclerView.scrollToPosition(0));
        // Loads the first page as soon as the grid is set up.
        loadWallpapers(currentPage);
    }

    /** Appends the given page of stored favourites and shows the empty view when there are none. */
    public void loadWallpapers(String page) {
        // A non-numeric page throws NumberFormatException before any query runs.
        int pageNumber = Integer.parseInt(page);
        // Size before appending, so only the new rows are announced to the adapter.
        int start = wallpaperList.size();
        // rawQuery binds arguments as text, so LIMIT and OFFSET are cast to integers. For example,
        // page 3 gives OFFSET 40 and returns rows 41 to 60, newest uniqid first. The cursor is
        // closed by try-with-resources.
        try (Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT id, title, image_url, thumb_url, tags, height, width FROM fvrtwallpapertable"
                        + " ORDER BY uniqid DESC LIMIT CAST(? AS INTEGER) OFFSET CAST(? AS INTEGER)",
                new String[]{String.valueOf(PAGE_SIZE), String.valueOf((pageNumber - 1) * PAGE_SIZE)})) {
            while (cursor.moveToNext()) {
                // Columns are read by position and must stay in the SELECT order: id, title,
                // image_url, thumb_url, tags, height, width.
                wallpaperList.add(new WallpaperModel.Item(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        }
        // An empty page leaves currentPage unchanged, so the next load asks for the same page
        // again.
        if (wallpaperList.size() > start) {
            currentPage = String.valueOf(pageNumber + 1);
            adapter.notifyItemRangeInserted(start, wallpaperList.size() - start);
        }
        // The empty view depends on the whole list, so an empty later page does not show it.
        binding.emptyView.setVisibility(wallpaperList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        isLoading = false;
    }

    /** Opens the viewer at selectedPosition; the viewer reads the list from ActivityHome. */
    public void continueAfterAd() {
        // Clearing first makes the shared list match wallpaperList exactly, so selectedPosition
        // indexes the same item in the player.
        ActivityHome.wallpaperItems.clear();
        ActivityHome.wallpaperItems.addAll(wallpaperList);
        startActivity(new Intent(this, Activity_Player_wallpaper.class).putExtra("position", selectedPosition));
    }
}
