/*
 * Non-item row in the favourites list. It binds the inflated row and has a GoogleNativeHolder call
 * loadAd into its content layout. Any exception is printed and swallowed, so the row still exists.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ads.GoogleNativeHolder;

import views.ItemBinding;

public final class LikeAdHolder extends RecyclerView.ViewHolder {
    public LikeAdHolder(LikeAdapter like, View view) {
        super(view);
        ItemBinding binding = ItemBinding.bind(view);
        try {
            new GoogleNativeHolder(like.activity, (RelativeLayout) binding.content).loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
