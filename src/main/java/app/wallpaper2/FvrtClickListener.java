/*
 * Serves the buttons of the favourites screen, with the button chosen by index. Index 0 reloads
 * the list from the first page, and any other index acts as back.
 */
package app.wallpaper2;

import android.view.View;

import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;

public final class FvrtClickListener implements View.OnClickListener {
    public final Activity_FvrtWallpaper activity;
    public final int index;

    public FvrtClickListener(Activity_FvrtWallpaper activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Activity_FvrtWallpaper activity = this.activity;
        switch (index) {
            case 0:
                // The page resets to "1" before loading, so the load starts over. The adapter is
                // notified right after clear, so the grid stops showing rows that were removed
                // before the new page arrives.
                activity.currentPage = "1";
                activity.binding.swipeRefresh.setRefreshing(true);
                activity.wallpaperList.clear();
                activity.adapter.notifyDataSetChanged();
                activity.loadWallpapers(activity.currentPage);
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
