/*
 * OkHttp interceptor that runs each request, then swaps its response body for a
 * ProgressResponseBody carrying the URL and a fresh ProgressDispatcher.
 */
package app.wallpaper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Headers and status pass through unchanged; only body reads are counted.
        Response originalResponse = chain.proceed(request);
        ProgressDispatcher listener = new ProgressDispatcher();
        Response.Builder builder = originalResponse.newBuilder();
        builder.body(new ProgressResponseBody(request.url(), originalResponse.body(), listener));
        return builder.build();
    }
}
