package com.google.android.material.snackbar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnWallpaperTapListener;

/**
 * Click on a grid cell (kind 1 category, kind 2 wallpaper): hands the cell's position to the
 * listener.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final OnWallpaperTapListener listener;

    public a_2(int kind, RecyclerView.ViewHolder holder, OnWallpaperTapListener listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onWallpaperTapped(view, holder.getAdapterPosition());
    }
}
