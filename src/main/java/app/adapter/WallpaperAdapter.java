/*
 * Feeds the wallpaper grid from a list of WallpaperModel.Item. Rows whose viewtype is
 * WallpaperHolder.VIEW_TYPE_ITEM (0) become image tiles, and every other type becomes a
 * WallpaperAdHolder whose ad starts when the holder is constructed. onBindViewHolder loads a
 * thumbnail only into item tiles, using Glide with centre crop over a line-colour placeholder. The
 * WallpaperDispatcher given to the constructor becomes the tap listener handed to each
 * WallpaperHolder.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.model.WallpaperModel;

import app.wallpaper2.WallpaperDispatcher;

import listeners.OnWallpaperTapListener;

import app.wallpaper.GlideRequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Held by reference; a null list counts as zero rows.
     */
    public final ArrayList items;
    public final OnWallpaperTapListener listener;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every element must be a WallpaperModel.Item, and its viewtype reaches onCreateViewHolder
        // unchanged as i.
        return ((WallpaperModel.Item) items.get(i)).viewtype;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayList area = this.items;
        // Ad rows skip binding entirely, so a reused ad holder keeps whatever content it loaded at
        // creation.
        if (getItemViewType(i) == WallpaperHolder.VIEW_TYPE_ITEM) {
            try {
                WallpaperHolder cat = (WallpaperHolder) viewHolder;
                GlideRequestOptions options = new GlideRequestOptions().centerCrop()
                        .placeholder(R.color.line)
                        .priority(Priority.HIGH);
                // The application context ties the load to the app's lifecycle, and the item is
                // read at the same i used for the type check.
                Glide.with(activity.getApplicationContext())
                        .load(((WallpaperModel.Item) area.get(i)).thumbUrl)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) cat.binding.content);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == WallpaperHolder.VIEW_TYPE_ITEM) {
            return new WallpaperHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_wallpaper, viewGroup, false), listener);
        } else {
            return new WallpaperAdHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_layer, viewGroup, false));
        }
    }
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any running animation as the tile leaves the window, so a reused tile does not
        // resume it at a new position.
        holder.itemView.clearAnimation();
    }
    
    /**
     * The WallpaperDispatcher is kept as the OnWallpaperTapListener passed to every tile.
     */
    public WallpaperAdapter(Activity activity, ArrayList arrayList, WallpaperDispatcher wallpaperDispatcher) {
        this.activity = activity;
        this.items = arrayList;
        this.listener = wallpaperDispatcher;
    }
}
