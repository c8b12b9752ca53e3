/*
 * Holds one wallpaper tile. The constructor requires an ivImage child and throws a
 * NullPointerException naming that id if it is absent. It then wraps the LinearLayout root and
 * image in an ItemBinding, attaches a ScaleTouchHelper with both scales set to 1.1, and routes
 * clicks to a GridCellClickListener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calvolor.dynamicisland.R;

import effects.ScaleTouchHelper;

import views.ItemBinding;

import listeners.OnWallpaperTapListener;

public final class WallpaperHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_ITEM = 0;

    public final ItemBinding binding;
    public WallpaperHolder(View view, OnWallpaperTapListener listener) {
        super(view);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.ivImage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the tile's root view to be a LinearLayout.
        this.binding = new ItemBinding((LinearLayout) view, imageView, 12);
        ScaleTouchHelper scaleToucher = ScaleTouchHelper.attach(view);
        scaleToucher.scaleX = 1.1f;
        scaleToucher.scaleY = 1.1f;
        view.setOnClickListener(new GridCellClickListener(this, listener));
    }
}
