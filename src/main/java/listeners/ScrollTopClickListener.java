/*
 * A click handler that jumps the held WallpaperFragment's grid back to its first row.
 */
package listeners;

import android.view.View;

import com.calvolor.dynamicisland.fragment.WallpaperFragment;

/**
 * The scroll-to-top button of the category grid.
 */
public final class ScrollTopClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public ScrollTopClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // scrollToPosition jumps straight to the row without animating.
        fragment.binding.recyclerView.scrollToPosition(0);
    }
}
