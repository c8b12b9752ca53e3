/*
 * Drives endless loading and the scroll-to-top button of a wallpaper grid. Scrolling down shows
 * the button and may request the next page; a dy of zero or less hides it. The activity's
 * isLoading flag, set here before loadWallpapers, stops further scrolls from starting another load
 * while it stays true.
 */
package app.wallpaper2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.wallpaper.Activity_Wallpaper;

public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    public final Activity_Wallpaper wallpaper;

    public WallpaperScrollListener(Activity_Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            int lastVisibleItem = 0;
            int totalItemCount = 0;

            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                totalItemCount = layoutManager.getItemCount();
            }
            // A load starts when 20 or fewer items lie beyond the last fully visible one: with 60
            // items and the last visible at 40, 60 <= 60 holds. Without a layout manager both
            // values stay 0, and 0 <= 20 also loads.
            if (totalItemCount <= lastVisibleItem + 20 && !wallpaper.isLoading) {
                wallpaper.isLoading = true;
                wallpaper.binding.progressBar.setVisibility(View.VISIBLE);
                wallpaper.loadWallpapers(wallpaper.currentPage);
            }

            wallpaper.binding.scrollTopButton.setVisibility(View.VISIBLE);
        } else {
            wallpaper.binding.scrollTopButton.setVisibility(View.GONE);
        }
    }
}
