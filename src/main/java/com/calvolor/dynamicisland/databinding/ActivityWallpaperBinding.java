/*
 * Holds typed references to the views of one category's wallpaper grid, looked up once in the root
 * that inflate creates, so callers read fields instead of calling findViewById.
 */
package com.calvolor.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvolor.dynamicisland.R;

/**
 * Binding of activity_wallpaper (the wallpaper grid of one category).
 */
public final class ActivityWallpaperBinding {
    public final View root;
    public final TextView backButton;
    public final TextView titleView;
    public final TextView favouriteButton;
    public final TextView refreshButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final View progressBar;
    public final View scrollTopButton;
    public final RelativeLayout promoContainer;

    private ActivityWallpaperBinding(View root) {
        // Lookups search this root only; an id the layout lacks leaves its field null.
        this.root = root;
        backButton = root.findViewById(R.id.wall_back);
        titleView = root.findViewById(R.id.wall_title);
        favouriteButton = root.findViewById(R.id.wall_favourites);
        refreshButton = root.findViewById(R.id.wall_refresh);
        swipeRefresh = root.findViewById(R.id.wall_swipe);
        recyclerView = root.findViewById(R.id.wall_grid);
        progressBar = root.findViewById(R.id.wall_loading);
        scrollTopButton = root.findViewById(R.id.wall_top);
        // Interstitial_Custom is the same id that ActivityPermissions and ActivityPlay look up as
        // RandomPromoView's container.
        promoContainer = root.findViewById(R.id.Interstitial_Custom);
    }

    public static ActivityWallpaperBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set root as the content
        // view or add it to a parent.
        return new ActivityWallpaperBinding(inflater.inflate(R.layout.activity_wallpaper, null, false));
    }
}
