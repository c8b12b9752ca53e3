package app.wallpaper;

import l8.a0_2;

import y7.c0_2;
import y7.e0_2;
import y7.x0_2;

/**
 * Length and type come from the wrapped body; only reading is intercepted.
 */
public final class ProgressResponseBody extends x0_2 {
    public a0_2 bufferedSource;
    public final c0_2 request;
    public final x0_2 delegate;
    public final ProgressListener listener;

    public ProgressResponseBody(c0_2 request, x0_2 responseBody, ProgressDispatcher listener) {
        this.request = request;
        this.delegate = responseBody;
        this.listener = listener;
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final e0_2 contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final l8.i_2 source() {
        // Wrapped once and cached, so all callers share one counting source and totalRead is never
        // reset.
        if (this.bufferedSource == null) {
            final l8.i_2 source = this.delegate.source();
            this.bufferedSource = g2.f_2.c(new ProgressSource(this, source));
        }
        return this.bufferedSource;
    }
}
