/*
 * Feeds a RecyclerView from a list of CategoryModel.Item, where each item's viewtype picks the
 * row. Type CategoryHolder.VIEW_TYPE_ITEM (0) becomes a category card whose image Glide loads and
 * whose name is set. Any other type becomes a CategoryAdHolder, which starts its ad while it is
 * being constructed. onCreateViewHolder chooses the holder class from the type, and
 * onBindViewHolder fills only item cards, so ad rows are set up once at creation. The tap listener
 * goes to each CategoryHolder, and CategoryAdHolder reads the activity field.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.model.CategoryModel;

import app.download.DownloadHelper;

import listeners.OnWallpaperTapListener;

import app.wallpaper.GlideRequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Held by reference, so the caller's later changes to the list show up here. A null list is
     * allowed and counts as zero rows.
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
        // Every element must be a CategoryModel.Item. For example, viewtype 0 yields a category
        // card and viewtype 1 yields an ad row.
        return ((CategoryModel.Item) items.get(i)).viewtype;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayList area = this.items;
        if (getItemViewType(viewHolder.getAdapterPosition()) == CategoryHolder.VIEW_TYPE_ITEM) {
            try {
                CategoryHolder cat = (CategoryHolder) viewHolder;
                GlideRequestOptions options = new GlideRequestOptions().centerCrop()
                        .placeholder(R.color.background)
                        .priority(Priority.HIGH);
                // The application context ties the load to the app's lifecycle rather than to this
                // activity's.
                Glide.with(activity.getApplicationContext())
                        .load(((CategoryModel.Item) area.get(i)).catImage)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) cat.binding.imageView);
                ((TextView) cat.binding.textView).setText(((CategoryModel.Item) area.get(i)).catName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == CategoryHolder.VIEW_TYPE_ITEM) {
            // Inflating with attachToRoot false applies the parent's layout params but leaves
            // adding the row to RecyclerView.
            return new CategoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_category, viewGroup, false), listener);
        } else {
            return new CategoryAdHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_layer_mini, viewGroup, false));
        }
    }
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation as the row leaves the window, so a recycled row does not
        // carry it into its next position.
        holder.itemView.clearAnimation();
    }
    
    /**
     * The DownloadHelper is stored as the tap listener, so it must be an OnWallpaperTapListener
     * for this assignment to compile.
     */
    public CategoryAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, DownloadHelper downloadHelper) {
        this.activity = fragmentActivity;
        this.items = arrayList;
        this.listener = downloadHelper;
    }
}
