/*
 * Sends a POST with OkHttp and reports the result back through a ResponseListener. execute
 * enqueues the call with this object as its callback. Each outcome (a malformed URL, a network
 * failure, a read error or a response) ends in deliver, which posts to the main thread. So the
 * listener gets exactly one callback per execute, tagged with the request's key.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import callback.ResponseListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One POST to the wallpaper server. It runs on OkHttp's threads; the answer is handed to the
 * listener on the main thread under this request's key.
 */
public final class HttpRequest implements Callback {
    /**
     * A single static client is shared by every request, so they share its connection pool and
     * threads.
     */
    public static final OkHttpClient client = new OkHttpClient();
    public final String key;
    public final ResponseListener listener;

    public HttpRequest(String key, ResponseListener listener) {
        this.key = key;
        this.listener = listener;
    }

    public final void execute(String url, RequestBody body) {
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL. Catching it
            // still gives the listener its one failed callback.
            client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(this);
        } catch (IllegalArgumentException e) {
            deliver(null, false);
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        deliver(null, false);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // The body is read in full as text and passed along even for non-2xx codes; ok tells
            // the listener whether the status was successful.
            deliver(response.body().string(), response.isSuccessful());
        } catch (IOException e) {
            deliver(null, false);
        } finally {
            // Closing in finally releases the connection whether or not reading the body
            // succeeded.
            response.close();
        }
    }

    private void deliver(String body, boolean ok) {
        // OkHttp calls back on its own worker threads, so posting to the main looper lets the
        // listener touch views directly.
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(key, body, ok));
    }
}
