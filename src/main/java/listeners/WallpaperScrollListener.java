/*
 * Scroll listener for the wallpaper grid that starts paging and shows or hides the scroll-to-top
 * button. A downward scroll may fetch the next page using the fragment's nextPageToken and loading
 * flag. Any other scroll hides the button.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.fragment.WallpaperFragment;

public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperFragment fragment;

    public WallpaperScrollListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            int itemCount;
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int findLastCompletelyVisibleItemPosition;
            if (gridLayoutManager != null) {
                findLastCompletelyVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                itemCount = gridLayoutManager.getItemCount();
            } else {
                itemCount = 0;
                findLastCompletelyVisibleItemPosition = 0;
            }
            // Load the next page when the end of the list is within 20 items
            if (itemCount <= findLastCompletelyVisibleItemPosition + 20 && !this.fragment.loading) {
                // This is set before fetching, so later scroll events skip fetching until loading
                // is cleared elsewhere.
                this.fragment.loading = true;
                this.fragment.binding.progressBar.setVisibility(View.VISIBLE);
                this.fragment.fetchPage(this.fragment.nextPageToken);
            }
            this.fragment.binding.scrollTopButton.setVisibility(View.VISIBLE);
            return;
        }
        // A dy of zero, which RecyclerView reports after layout changes, also hides the button.
        this.fragment.binding.scrollTopButton.setVisibility(View.GONE);
    }
}
