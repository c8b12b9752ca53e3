package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvolor.dynamicisland.fragment.WallpaperFragment;

/**
 * Pull to refresh on the category grid: drops the list and loads page "1" again.
 */
public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WallpaperFragment fragment;

    public CategoryRefreshListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.nextPageToken = "1";
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.fetchPage(fragment.nextPageToken);
    }
}
