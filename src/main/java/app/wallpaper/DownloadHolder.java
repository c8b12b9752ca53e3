/*
 * Wraps the ProgressViews that ProgressUpdater writes download percentages into.
 */
package app.wallpaper;

import ui.ProgressViews;

public final class DownloadHolder {
    public final ProgressViews holder;

    public DownloadHolder(ProgressViews holder) {
        this.holder = holder;
    }
}
