/*
 * Holds typed references to the wallpaper viewer's views, looked up once in the root that inflate
 * creates, so callers read fields instead of calling findViewById.
 */
package com.calvolor.dynamicisland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvolor.dynamicisland.R;

/**
 * Binding of activity_player_wallpaper (the wallpaper viewer).
 */
public final class ActivityPlayerWallpaperBinding {
    public final View root;
    public final ImageView imageView;
    public final View progressBox;
    public final ProgressBar progressBar;
    public final TextView percentView;
    public final TextView backButton;
    public final ImageView likeButton;
    public final TextView applyButton;

    private ActivityPlayerWallpaperBinding(View root) {
        // Lookups search this root only; an id the layout lacks leaves its field null.
        this.root = root;
        imageView = root.findViewById(R.id.wall_image);
        progressBox = root.findViewById(R.id.wall_progress_box);
        progressBar = root.findViewById(R.id.wall_progress);
        percentView = root.findViewById(R.id.wall_percent);
        backButton = root.findViewById(R.id.wall_back);
        likeButton = root.findViewById(R.id.wall_like);
        applyButton = root.findViewById(R.id.wall_apply);
    }

    public static ActivityPlayerWallpaperBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set root as the content
        // view or add it to a parent.
        return new ActivityPlayerWallpaperBinding(inflater.inflate(R.layout.activity_player_wallpaper, null, false));
    }
}
