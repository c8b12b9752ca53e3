/*
 * Displays one wallpaper from the static list ActivityHome.wallpaperItems, at the index given by
 * the "position" extra, and downloads it with Glide as a bitmap. Before the load starts, the
 * progress bar and percentage text are registered in ProgressDispatcher.callbacks under the image
 * URL, and the ImageKey request listener gets the same views and URL. When the bitmap arrives it
 * is kept in the bitmap field. That field is what canApply checks and what applyWallpaper hands to
 * BottomSheet. The like, back and apply buttons delegate to listeners that receive this activity.
 */
package com.calvolor.dynamicisland.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.databinding.ActivityPlayerWallpaperBinding;
import com.calvolor.dynamicisland.model.WallpaperModel;
import com.facebook.ads.InterstitialAd;

import app.listeners.InterstitialAdCallbacks;
import app.wallpaper.AppConfig;
import app.wallpaper.DownloadHolder;
import app.wallpaper.ImageKey;
import app.wallpaper.ProgressDispatcher;
import app.wallpaper.WallpaperDbHelper;
import app.wallpaper2.FvrtLikeListener;
import app.wallpaper2.PlayerClickListener;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import ui.ProgressViews;

/**
 * Shows ActivityHome.wallpaperItems[position] (extra "position") full size, with its download
 * percentage, the like button and Apply.
 */
public class Activity_Player_wallpaper extends AppCompatActivity {
    public ActivityPlayerWallpaperBinding binding;
    public WallpaperDbHelper dbHelper;
    public int position;
    /** Kept here because ProgressDispatcher.callbacks holds its URL keys weakly. */
    public String imageUrl;
    public Bitmap bitmap;
    public InterstitialAd interstitialAd;
    public InterstitialAdCallbacks adListener;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets ViewPump intercept every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        dbHelper = new WallpaperDbHelper(this);
        interstitialAd = new InterstitialAd(this, AppConfig.nativeAdPlacementId3);
        adListener = new InterstitialAdCallbacks(this, 5);
        try {
            // The ad is requested only when none is loaded yet. Any exception from the request is
            // printed and the screen still opens.
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without the extra, index 0 is shown. The index must fall inside the list the calling
        // screen copied into ActivityHome.wallpaperItems.
        position = getIntent().getIntExtra("position", 0);
        WallpaperModel.Item item = ActivityHome.wallpaperItems.get(position);
        // The item's id is parsed as an int for the favourites lookup. A stored favourite shows
        // the filled likeclick icon; anything else shows likeshow.
        binding.likeButton.setImageDrawable(AppCompatResources.getDrawable(this,
                dbHelper.isFavourite(Integer.parseInt(item.id)) ? R.drawable.likeclick : R.drawable.likeshow));
        binding.likeButton.setOnClickListener(new FvrtLikeListener(this));
        binding.backButton.setOnClickListener(new PlayerClickListener(this, 0));
        binding.applyButton.setOnClickListener(new PlayerClickListener(this, 1));

        imageUrl = item.imageUrl;
        ProgressViews views = new ProgressViews(binding.progressBar, binding.percentView);
        // This is registered before Glide starts, so progress reported for this URL already has
        // views to update.
        ProgressDispatcher.callbacks.put(imageUrl, new DownloadHolder(views));
        Glide.with(this).asBitmap().load(imageUrl).listener(new ImageKey(views, imageUrl)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap is stored first, so canApply turns true as soon as the image is
                // shown. The progress box is hidden only here, so it stays visible until a bitmap
                // arrives.
                bitmap = resource;
                binding.imageView.setImageBitmap(resource);
                binding.progressBox.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** Apply needs the loaded image. */
    public boolean canApply() {
        // This is false until onResourceReady has run.
        return bitmap != null;
    }

    public void applyWallpaper() {
        // Callers should check canApply first, because the sheet receives whatever bitmap is held,
        // including null.
        new BottomSheet(this, bitmap).show();
    }
}
