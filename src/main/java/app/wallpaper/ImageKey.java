package app.wallpaper;

import ui.ProgressViews;

/**
 * Pairs the progress views with the URL whose load they display.
 */
public final class ImageKey implements k0.f_2 {
    public final ProgressViews holder;
    public final String url;

    public ImageKey(ProgressViews holder, String url) {
        this.holder = holder;
        this.url = url;
    }
}
