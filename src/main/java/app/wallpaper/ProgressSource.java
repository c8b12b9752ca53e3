/*
 * Forwarding source that counts bytes as the body is read and, when a DownloadHolder is registered
 * for the URL, posts a ProgressUpdater to the main thread.
 */
package app.wallpaper;

import java.io.IOException;
import java.util.WeakHashMap;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody owner;
    public long totalRead;

    public ProgressSource(ProgressResponseBody responseBody, BufferedSource source) {
        super(source);
        this.totalRead = 0L;
        this.owner = responseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        final long read = super.read(sink, byteCount);
        final ProgressResponseBody owner = this.owner;
        final long contentLength = owner.delegate.contentLength();
        // End of stream (-1) sets the total to the full length so the last update shows 100%.
        if (read == -1L) {
            this.totalRead = contentLength;
        } else {
            this.totalRead += read;
        }
        final long totalRead = this.totalRead;
        final ProgressDispatcher progressDispatcher = (ProgressDispatcher) owner.listener;
        final String url = owner.request.toString();
        final WeakHashMap callbacks = ProgressDispatcher.callbacks;
        final DownloadHolder downloadHolder = (DownloadHolder) callbacks.get(url);
        if (downloadHolder != null) {
            // Entries are dropped on completion but this read still posts its final update; with
            // an unknown length of -1 this condition holds on the first read.
            if (contentLength <= totalRead) {
                callbacks.remove(url);
                ProgressDispatcher.lastPercents.remove(url);
            }
            // Post only when the whole-number percentage changes.
            boolean shouldPost;
            if (totalRead != 0L && contentLength != totalRead) {
                // e.g. 1000 of 4000 bytes gives 25; later reads still at 25 are skipped, so at
                // most one post goes out per whole percent.
                final long percent = (long) (100.0f * totalRead / contentLength / 1.0f);
                final WeakHashMap lastPercents = ProgressDispatcher.lastPercents;
                final Long lastPercent = (Long) lastPercents.get(url);
                if (lastPercent != null && percent == lastPercent) {
                    shouldPost = false;
                } else {
                    lastPercents.put(url, percent);
                    shouldPost = true;
                }
            } else {
                // A zero total or a completed total always posts.
                shouldPost = true;
            }
            if (shouldPost) {
                progressDispatcher.mainHandler.post(new ProgressUpdater(downloadHolder, totalRead, contentLength));
            }
        }
        return read;
    }
}
