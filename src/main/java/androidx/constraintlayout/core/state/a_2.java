package androidx.constraintlayout.core.state;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvolor.dynamicisland.fragment.WallpaperFragment;

/**
 * Pull to refresh on the category grid (kind 23): drops the list and loads page "1" again.
 */
public final class a_2 implements SwipeRefreshLayout.OnRefreshListener {
    public final WallpaperFragment fragment;
    public final int kind;

    public a_2(WallpaperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        fragment.nextPageToken = "1";
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.fetchPage(fragment.nextPageToken);
    }
}
