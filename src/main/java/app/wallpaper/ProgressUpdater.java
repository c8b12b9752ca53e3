/*
 * Runnable that writes a download percentage into the holder's text and bar.
 */
package app.wallpaper;

import ui.ProgressViews;

public final class ProgressUpdater implements Runnable {
    public final DownloadHolder holder;
    public final long bytesRead;
    public final long totalBytes;

    public ProgressUpdater(DownloadHolder downloadHolder, long bytesRead, long totalBytes) {
        this.holder = downloadHolder;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        ProgressViews holder = this.holder.holder;
        if (holder.progressBar != null) {
            // Multiplying before dividing keeps precision: 1500 of 3000 bytes gives 150000 / 3000
            // = 50, shown as 50%.
            holder.percentView.setText(String.format("%d%%", ((int) (100 * bytesRead / totalBytes))));
            holder.progressBar.setProgress((int) (100 * bytesRead / totalBytes));
        }
    }
}
