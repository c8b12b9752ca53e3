/*
 * Holds URL-keyed maps shared by ProgressSource and ImageKey, plus a main-thread Handler through
 * which ProgressSource posts view updates.
 */
package app.wallpaper;

import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;

public final class ProgressDispatcher implements ProgressListener {
    // Download holders and the last posted percentage, both keyed by URL.
    public static final WeakHashMap callbacks;
    public static final WeakHashMap lastPercents;
    public final Handler mainHandler;

    static {
        callbacks = new WeakHashMap();
        lastPercents = new WeakHashMap();
    }

    public ProgressDispatcher() {
        super();
        // Bound to the main looper because the posted updates touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
    }
}
