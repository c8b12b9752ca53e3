/*
 * Feeds the favourites list from WallpaperModel.Item entries. Viewtype 0 gives a LikeHolder row,
 * whose thumbnail Glide loads centre-cropped over an accent-colour placeholder. Any other type
 * gives a LikeAdHolder that starts its ad when constructed. The FvrtAdCallback is stored as the
 * ActionListener and handed to each LikeHolder, whose FavoriteClickListener instances cast it back
 * to reach the favourites activity.
 */
package app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.model.WallpaperModel;

import app.wallpaper2.FvrtAdCallback;

import listeners.ActionListener;

import app.wallpaper.GlideRequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

public final class LikeAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * The constructor always replaces this initial list and may store null, which getItemCount
     * treats as zero rows.
     */
    public ArrayList items= new ArrayList<>();
    public final ActionListener listener;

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
        if (getItemViewType(viewHolder.getAdapterPosition()) == 0) {
            try {
                LikeHolder cat = (LikeHolder) viewHolder;
                GlideRequestOptions options = new GlideRequestOptions().centerCrop()
                        .placeholder(R.color.colorAccent)
                        .priority(Priority.HIGH);
                // Logs the thumbnail URL at error level under the tag TAG on every bind.
                Log.e("TAG", "onBindViewHolder: "+((WallpaperModel.Item) area.get(i)).thumbUrl );
                Glide.with(activity.getApplicationContext())
                        .load(((WallpaperModel.Item) area.get(i)).thumbUrl)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) cat.binding.imageView);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            // The LikeHolder constructor throws if items_like lacks any of its six required child
            // ids.
            return new LikeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_like, viewGroup, false), listener);
        } else {
            return new LikeAdHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_layer, viewGroup, false));
        }
    }
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation as the row leaves the window, so a reused row does not
        // resume it elsewhere.
        holder.itemView.clearAnimation();
    }
    
    /**
     * fvrtAdCallback is kept as the ActionListener, so FvrtAdCallback must implement that
     * interface.
     */
    public LikeAdapter(Activity activity, ArrayList arrayList, FvrtAdCallback fvrtAdCallback) {
        this.activity = activity;
        this.items = arrayList;
        this.listener = fvrtAdCallback;
    }
}
