/*
 * Span sizes for the wallpaper grid, based on the adapter's view type at each position: type 0
 * takes one span, and types 1 and 2 take two.
 */
package listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calvolor.dynamicisland.fragment.WallpaperFragment;

public final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperFragment fragment;

    public WallpaperSpanSizeLookup(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    public final int getSpanSize(int i) {
        int itemViewType;
        try {
            itemViewType = this.fragment.adapter.getItemViewType(i);
        } catch (Exception e) {
            e.printStackTrace();
            itemViewType = -1;
        }
        switch (itemViewType) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 2;
            default:
                return -1;
        }
    }
}
