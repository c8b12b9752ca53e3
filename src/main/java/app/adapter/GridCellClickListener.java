package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnWallpaperTapListener;

/**
 * Click on a grid cell (a category or a wallpaper): hands the cell's position to the listener.
 */
public final class GridCellClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final OnWallpaperTapListener listener;

    public GridCellClickListener(RecyclerView.ViewHolder holder, OnWallpaperTapListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onWallpaperTapped(view, holder.getAdapterPosition());
    }
}
