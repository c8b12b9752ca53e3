/*
 * Holds the views of the category fragment's layout as final fields, all passed in by the caller
 * through the public constructor rather than looked up by id here. Nothing is checked, so a field
 * is null whenever the caller passes null, and getRoot returns the same RelativeLayout stored in
 * root.
 */
package com.calvolor.dynamicisland.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of fragment_category (the category grid of the Wallpaper tab).
 */
public final class FragmentCategoryBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final RelativeLayout popupContainer;
    public final TextView retryButton;
    public final LinearLayout noDataView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout scrollTopButton;

    /**
     * Arguments are assigned strictly by position. root, popupContainer and scrollTopButton share
     * the RelativeLayout type, so swapping two of them still compiles and silently binds the wrong
     * views.
     */
    public FragmentCategoryBinding(RelativeLayout root, ProgressBar progressBar, RelativeLayout popupContainer,
            TextView retryButton, LinearLayout noDataView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            RelativeLayout scrollTopButton) {
        this.root = root;
        this.progressBar = progressBar;
        this.popupContainer = popupContainer;
        this.retryButton = retryButton;
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.scrollTopButton = scrollTopButton;
    }

    public final RelativeLayout getRoot() {
        return root;
    }
}
