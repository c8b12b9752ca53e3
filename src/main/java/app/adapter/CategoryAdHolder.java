/*
 * Row holder for non-item view types. It binds the inflated row, then builds a FacebookAdHolder on
 * the content layout and calls loadNativeAd. Any exception is printed and swallowed, so the row is
 * still created.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ads.FacebookAdHolder;

import views.ItemBinding;

public final class CategoryAdHolder extends RecyclerView.ViewHolder {
    public CategoryAdHolder(CategoryAdapter category, View view) {
        super(view);
        ItemBinding binding = ItemBinding.bind(view);
        try {
            new FacebookAdHolder(category.activity, (RelativeLayout) binding.content).loadNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
