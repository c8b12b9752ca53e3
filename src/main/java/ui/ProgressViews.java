package ui;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The bar and the percentage text that follow an image download (ProgressUpdater).
 */
public final class ProgressViews {
    public final ProgressBar progressBar;
    public final TextView percentView;

    public ProgressViews(ProgressBar progressBar, TextView percentView) {
        this.progressBar = progressBar;
        this.percentView = percentView;
    }
}
