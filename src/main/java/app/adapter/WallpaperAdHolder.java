/*
 * Non-item row in the wallpaper grid. It binds the inflated row and has a GoogleNativeHolder call
 * loadAd into its content layout. Any exception is printed and swallowed, so the holder is still
 * created.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ads.GoogleNativeHolder;

import views.ItemBinding;

public final class WallpaperAdHolder extends RecyclerView.ViewHolder {
    public WallpaperAdHolder(WallpaperAdapter wallpaper, View view) {
        super(view);
        ItemBinding binding = ItemBinding.bind(view);
        try {
            new GoogleNativeHolder(wallpaper.activity, (RelativeLayout) binding.content).loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
