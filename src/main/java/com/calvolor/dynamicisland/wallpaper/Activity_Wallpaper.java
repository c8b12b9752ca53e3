/*
 * Lists one category's wallpapers in a grid, fetching pages from the server with a seed that is
 * fixed for the activity's life and sent with every page. loadWallpapers posts the form request,
 * and HttpRequest reports back through onResponse. onResponse appends the parsed items to
 * wallpaperList and tells the adapter about just the new range. currentPage holds the token for
 * the next request, and isLoading is cleared on every response; the scroll, refresh and nav
 * listeners receive this activity to drive further loads. A tapped wallpaper ends in
 * continueAfterAd, which hands the whole list to the viewer through ActivityHome.wallpaperItems.
 */
package com.calvolor.dynamicisland.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvolor.dynamicisland.APIHelper.HttpParams;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.databinding.ActivityWallpaperBinding;
import com.calvolor.dynamicisland.model.WallpaperModel;
import com.facebook.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

import ads.InterstitialManager;
import api.HttpRequest;
import app.adapter.WallpaperAdapter;
import app.listeners.InterstitialAdCallbacks;
import app.wallpaper.AppConfig;
import app.wallpaper.BluetoothBattery;
import app.wallpaper.SpacingDecoration;
import app.wallpaper2.WallpaperDispatcher;
import app.wallpaper2.WallpaperNavListener;
import app.wallpaper2.WallpaperScrollListener;
import callback.ResponseListener;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import okhttp3.MultipartBody;

/**
 * The wallpapers of one category (extra "cat_name"), loaded from the server page by page in the
 * order of randomSeed, with ad rows mixed in.
 */
public class Activity_Wallpaper extends AppCompatActivity implements ResponseListener {
    public ActivityWallpaperBinding binding;
    public final ArrayList<WallpaperModel.Item> wallpaperList = new ArrayList<>();
    public WallpaperAdapter adapter;
    public String catName;
    /** The page requested next; "1" after a refresh, then the server's nextPageToken. */
    public String currentPage = "1";
    /**
     * nextInt(64564) gives 0 to 64563, so the seed runs from 1 to 64564. It is drawn once per
     * activity instance and sent unchanged with every page request.
     */
    public int randomSeed = new Random().nextInt(64564) + 1;
    /**
     * onResponse clears this on every outcome, including failures and offline runs.
     */
    public boolean isLoading;
    /**
     * This is an adapter position, and ad rows sit in wallpaperList too, so it indexes that list
     * with the ads counted. It stays valid for the viewer because continueAfterAd copies the whole
     * list.
     */
    public int selectedPosition;
    public InterstitialAd interstitialAd;
    public InterstitialAdCallbacks adListener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        catName = getIntent().getStringExtra("cat_name");
        binding.titleView.setText(catName);
        interstitialAd = new InterstitialAd(this, AppConfig.nativeAdPlacementId3);
        adListener = new InterstitialAdCallbacks(this, 6);
        try {
            if (!interstitialAd.isAdLoaded()) {
                // The ad is requested only if none is loaded. An exception here is printed and
                // does not stop the grid from being set up.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new WallpaperAdapter(this, wallpaperList, new WallpaperDispatcher(this, 0));
        GridLayoutManager grid = new GridLayoutManager(this, AppConfig.gridSizeAlbumWallpaper);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Wallpaper cells (view type 0) take one column, and every other view type spans
                // the full width. For example, with gridSizeAlbumWallpaper of 3, three wallpapers
                // share a row while an ad row takes all three columns.
                return adapter.getItemViewType(position) == 0 ? 1 : AppConfig.gridSizeAlbumWallpaper;
            }
        });
        binding.recyclerView.setLayoutManager(grid);
        binding.recyclerView.addItemDecoration(new SpacingDecoration(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new WallpaperScrollListener(this));
        binding.refreshButton.setOnClickListener(new WallpaperNavListener(this, 0));
        binding.favouriteButton.setOnClickListener(new WallpaperNavListener(this, 1));
        binding.backButton.setOnClickListener(new WallpaperNavListener(this, 2));
        // Pull to refresh runs the same handler as the refresh button (kind 0).
        binding.swipeRefresh.setOnRefreshListener(() -> new WallpaperNavListener(this, 0).onClick(binding.swipeRefresh));
        binding.scrollTopButton.setOnClickListener(v -> binding.recyclerView.scrollToPosition(0));

        // The spinner is shown before the first request, and onResponse turns it off whatever the
        // outcome.
        binding.swipeRefresh.setRefreshing(true);
        loadWallpapers(currentPage);
        new InterstitialManager(this).loadAd();
    }

    /** Posts type=wallpaper, cat_name, page and seed; the answer comes back in onResponse. */
    public void loadWallpapers(String page) {
        // When offline, the request is skipped but onResponse still runs with ok false. That stops
        // both spinners and clears isLoading.
        if (!AppConfig.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
            onResponse(HttpParams.wallpaperKey, null, false);
            return;
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", "wallpaper")
                .addFormDataPart("cat_name", String.valueOf(catName))
                .addFormDataPart("page", page)
                .addFormDataPart("seed", String.valueOf(randomSeed))
                .build();
        new HttpRequest(HttpParams.wallpaperKey, this).execute(HttpParams.getwallpaper(), body);
    }

    @Override
    public void onResponse(String key, String body, boolean ok) {
        binding.progressBar.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        isLoading = false;
        // A failed request, or a response for another key, ends here. The loading state has
        // already been reset above.
        if (!ok || !HttpParams.wallpaperKey.equals(key)) {
            return;
        }
        WallpaperModel model = new Gson().fromJson(body, WallpaperModel.class);
        // success is compared as text, ignoring case. A null items list leaves both the list and
        // currentPage untouched.
        if ("true".equalsIgnoreCase(model.success) && model.items != null) {
            // For example, with 20 rows present and a page that adds 12 rows including ads, start
            // is 20 and rows 20 to 31 are announced as inserted.
            int start = wallpaperList.size();
            BluetoothBattery.addItemsWithAds(model.items, wallpaperList);
            currentPage = model.nextPageToken;
            adapter.notifyItemRangeInserted(start, wallpaperList.size() - start);
        }
    }

    /** Opens the viewer at selectedPosition; the viewer reads the list from ActivityHome. */
    public void continueAfterAd() {
        // The rows are copied into the shared list rather than shared, so pages appended here
        // later do not shift what the viewer indexes.
        ActivityHome.wallpaperItems.clear();
        ActivityHome.wallpaperItems.addAll(wallpaperList);
        startActivity(new Intent(this, Activity_Player_wallpaper.class).putExtra("position", selectedPosition));
    }
}
