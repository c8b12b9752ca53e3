/*
 * Holds typed references to the views of the favourite-wallpaper layout, found once when inflate
 * creates the root, so callers read fields instead of calling findViewById.
 */
package com.calvolor.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvolor.dynamicisland.R;

/**
 * Binding of activity_fvrt_wallpaper (the favourite wallpapers).
 */
public final class ActivityFvrtWallpaperBinding {
    public final View root;
    public final TextView backButton;
    public final TextView refreshButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View loadingView;
    public final View scrollTopButton;

    private ActivityFvrtWallpaperBinding(View root) {
        // Each lookup searches this root only; an id missing from the layout leaves its field
        // null.
        this.root = root;
        backButton = root.findViewById(R.id.wall_back);
        refreshButton = root.findViewById(R.id.wall_refresh);
        swipeRefresh = root.findViewById(R.id.wall_swipe);
        recyclerView = root.findViewById(R.id.wall_grid);
        emptyView = root.findViewById(R.id.wall_empty);
        loadingView = root.findViewById(R.id.wall_loading);
        scrollTopButton = root.findViewById(R.id.wall_top);
    }

    public static ActivityFvrtWallpaperBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set root as the content
        // view or add it to a parent.
        return new ActivityFvrtWallpaperBinding(inflater.inflate(R.layout.activity_fvrt_wallpaper, null, false));
    }
}
