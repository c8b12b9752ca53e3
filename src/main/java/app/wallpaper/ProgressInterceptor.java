package app.wallpaper;

import y7.d0_2;
import y7.n0_2;
import y7.t0_2;
import y7.u0_2;

public final class ProgressInterceptor implements d0_2 {
    @Override
    public final u0_2 a(d8.g_2 chain) {
        n0_2 request = chain.e;
        u0_2 originalResponse = chain.b(request);
        ProgressDispatcher listener = new ProgressDispatcher();
        t0_2 builder = new t0_2(originalResponse);
        // Swaps in a body that reports progress while it is read; the other response fields are
        // copied.
        builder.g = new ProgressResponseBody(request.a, originalResponse.q, listener);
        return builder.a();
    }
}
