/*
 * Holds one category card. The constructor looks up the name and image views and wraps them with
 * the card in a CategoryBinding. It then attaches a ScaleTouchHelper with both scales set to 1.1
 * and routes clicks to a GridCellClickListener built from this holder and the tap listener. A
 * layout lacking either view fails at once with a NullPointerException.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calvolor.dynamicisland.R;

import widgets.CategoryBinding;

import effects.ScaleTouchHelper;

import listeners.OnWallpaperTapListener;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_ITEM = 0;

    public final CategoryBinding binding;
    public CategoryHolder(View view, OnWallpaperTapListener listener) {
        super(view);
        // id of the view reported when it is missing from the layout
        int missingId = R.id.cat_name;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.cat_name);
        if (nameView != null) {
            missingId = R.id.ivImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
            if (imageView != null) {
                // The cast requires the row's root view to be a CardView.
                this.binding = new CategoryBinding((CardView) view, nameView, imageView, 21);
                ScaleTouchHelper scaleToucher = ScaleTouchHelper.attach(view);
                scaleToucher.scaleX = 1.1f;
                scaleToucher.scaleY = 1.1f;
                view.setOnClickListener(new GridCellClickListener(this, listener));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
