package androidx.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.fragment.WallpaperFragment;

/**
 * The scroll-to-top button of the category grid (kind 4).
 */
public final class b implements View.OnClickListener {
    public final WallpaperFragment fragment;
    public final int kind;

    public b(WallpaperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((RecyclerView) fragment.binding.q).scrollToPosition(0);
    }
}
