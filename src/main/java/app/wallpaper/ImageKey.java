/*
 * Glide listener that clears a URL's entries in both ProgressDispatcher maps when its load ends,
 * so ProgressSource stops posting updates for that URL.
 */
package app.wallpaper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ui.ProgressViews;

public final class ImageKey implements RequestListener {
    public final ProgressViews holder;
    public final String url;

    public ImageKey(ProgressViews holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    // The load has ended either way: the URL stops receiving progress posts.
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        ProgressDispatcher.callbacks.remove(this.url);
        ProgressDispatcher.lastPercents.remove(this.url);
        // false lets Glide continue its default handling, such as showing the error drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Success reuses the failure path with a null exception.
        return onLoadFailed(null, model, target, isFirstResource);
    }
}
