/*
 * Response body that delegates length and type, and wraps the delegate's source in a
 * ProgressSource so each read reports progress under the request URL.
 */
package app.wallpaper;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    public BufferedSource bufferedSource;
    public final HttpUrl request;
    public final ResponseBody delegate;
    public final ProgressListener listener;

    public ProgressResponseBody(HttpUrl request, ResponseBody responseBody, ProgressDispatcher listener) {
        this.request = request;
        this.delegate = responseBody;
        this.listener = listener;
    }

    @Override
    public final long contentLength() {
        // OkHttp reports -1 when the length is unknown; ProgressSource reads this value on every
        // read.
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        // Built once and cached, so repeated source() calls share one byte counter.
        if (this.bufferedSource == null) {
            final BufferedSource source = this.delegate.source();
            this.bufferedSource = Okio.buffer(new ProgressSource(this, source));
        }
        return this.bufferedSource;
    }
}
