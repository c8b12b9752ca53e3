/*
 * Swipe-refresh callback for the favourites screen that clears the wallpaper list and reloads it
 * through the activity.
 */
package app.wallpaper2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;

/**
 * Swipe-to-refresh handler. Every index restarts from currentPage "1".
 */
public final class FvrtRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Activity_FvrtWallpaper activity;
    public final int index;

    public FvrtRefreshListener(Activity_FvrtWallpaper activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int index = this.index;
        Activity_FvrtWallpaper activity = this.activity;
        // Both branches run the same steps, so index does not change the behaviour. The spinner is
        // turned on explicitly, and the list is cleared and the adapter notified before
        // loadWallpapers fetches the first page. This stops old rows from mixing with the reloaded
        // ones.
        switch (index) {
            case 0:
                activity.currentPage = "1";
                activity.binding.swipeRefresh.setRefreshing(true);
                activity.wallpaperList.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loadWallpapers(activity.currentPage);
                return;
            default:
                activity.currentPage = "1";
                activity.binding.swipeRefresh.setRefreshing(true);
                activity.wallpaperList.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loadWallpapers(activity.currentPage);
                return;
        }
    }
}
