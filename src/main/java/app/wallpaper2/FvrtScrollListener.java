/*
 * Watches the favourites grid as it scrolls. A downward scroll shows the scroll-to-top button and
 * starts the next page load when the end of the list is near. An upward scroll, or a scroll with
 * no vertical movement, hides the button. The activity's isLoading flag is the shared guard that
 * stops loads from overlapping.
 */
package app.wallpaper2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.wallpaper.Activity_FvrtWallpaper;

public final class FvrtScrollListener extends RecyclerView.OnScrollListener {
    public final Activity_FvrtWallpaper activity;

    public FvrtScrollListener(Activity_FvrtWallpaper activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Activity_FvrtWallpaper activity = this.activity;
        // A dy of 0 is not treated as scrolling down, so it hides the button.
        if (dy > 0) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // If there is no layout manager, both values stay 0; 0 <= 0 + 40 holds, so a load
            // starts whenever none is running.
            int itemCount = 0;
            int findLastCompletelyVisibleItemPosition = 0;
            if (gridLayoutManager != null) {
                findLastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                itemCount = gridLayoutManager.getItemCount();
            }
            // Load the next page once the list end is within 40 items
            if (itemCount <= findLastCompletelyVisibleItemPosition + 40 && !activity.isLoading) {
                // Example: 100 items with the last fully visible at 59 gives 100 <= 99, which is
                // false, so no load starts; at 60 it loads. Nothing here clears the flag, so it
                // has to be reset by whatever finishes the load.
                activity.isLoading = true;
                activity.binding.loadingView.setVisibility(View.VISIBLE);
                activity.loadWallpapers(activity.currentPage);
            }
            activity.binding.scrollTopButton.setVisibility(View.VISIBLE);
            return;
        }
        activity.binding.scrollTopButton.setVisibility(View.GONE);
    }
}
