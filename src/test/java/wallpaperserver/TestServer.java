package wallpaperserver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calvolor.dynamicisland.APIHelper.HttpParams;

import java.util.function.BooleanSupplier;

/** Starts the stand-in wallpaper server on loopback for the tests; waits on and lays out views. */
public final class TestServer {
    private static WallpaperServer server;

    /** Starts the server once and points the app's setting at it. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            server = WallpaperServer.start(0, WallpaperServer.CATALOGUE);
        }
        HttpParams.baseUrl = server.baseUrl();
        return server.baseUrl();
    }

    /** Measures and lays out a list at 720 x 600 px, as a phone screen would. */
    public static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 600);
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }
}
