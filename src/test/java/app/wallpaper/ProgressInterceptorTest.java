/*
 * Sends a 3000-byte body from MockWebServer through an OkHttp client that carries
 * ProgressInterceptor as a network interceptor. A DownloadHolder is registered in
 * ProgressDispatcher.callbacks under the request URL beforehand. The test checks three things: the
 * bytes arrive intact, the entry is removed once the body is read, and the percentages written to
 * the TextView rise strictly and end at 100%. Updates reach the views only after the main looper
 * is idled.
 */
package app.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.ProgressViews;

@RunWith(RobolectricTestRunner.class)
public class ProgressInterceptorTest {

    /** Reading a body through the interceptor posts rising whole percentages up to 100%. */
    @Test
    public void postsEachNewPercentUntilComplete() throws Exception {
        final List<String> posted = new ArrayList<>();
        // The subclass records every text set on it, so the whole sequence of posted percentages
        // can be checked, not only the last one.
        TextView percent = new TextView(RuntimeEnvironment.getApplication()) {
            @Override
            public void setText(CharSequence text, BufferType type) {
                posted.add(String.valueOf(text));
                super.setText(text, type);
            }
        };
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        posted.clear(); // the TextView's own initial empty text
        byte[] image = new byte[3000];
        for (int i = 0; i < image.length; i++) {
            // The bytes cycle through all 256 values, so a truncated or reordered body fails the
            // array comparison.
            image[i] = (byte) i;
        }
        MockWebServer server = new MockWebServer();
        // Small chunks, so several reads land inside the same whole percent.
        server.enqueue(new MockResponse().setBody(new Buffer().write(image)).throttleBody(10, 1, TimeUnit.MILLISECONDS));
        server.start();
        try {
            String url = server.url("/wall.jpg").toString();
            // Registered under the same URL string the request is built from.
            ProgressDispatcher.callbacks.put(url, new DownloadHolder(new ProgressViews(bar, percent)));
            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new ProgressInterceptor()).build();
            byte[] read;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                read = response.body().bytes();
            }
            // Runs the UI updates posted during the read before the views are inspected.
            shadowOf(Looper.getMainLooper()).idle();

            assertArrayEquals(image, read);
            assertFalse(ProgressDispatcher.callbacks.containsKey(url));
            assertTrue(posted.size() >= 2);
            assertEquals("100%", posted.get(posted.size() - 1));
            assertEquals(100, bar.getProgress());
            // Each value must be greater than the one before, so a whole percent posted twice
            // fails here. With 10-byte reads of 3000 bytes there are 300 reads, while one percent
            // is 30 bytes, so three reads fall inside each percent and would repeat it.
            for (int i = 1; i < posted.size(); i++) {
                int before = Integer.parseInt(posted.get(i - 1).replace("%", ""));
                int now = Integer.parseInt(posted.get(i).replace("%", ""));
                assertTrue(posted.toString(), now > before);
            }
        } finally {
            server.shutdown();
        }
    }
}
