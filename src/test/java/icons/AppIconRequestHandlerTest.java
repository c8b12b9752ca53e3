package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ui.apps.AppListAdapter;
import app.ui.apps.AppViewHolder;

import com.calvolor.dynamicisland.entity.AppDetail;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppIconRequestHandlerTest {

    /** A bound app row shows its name at once and then the icon the list loaded for that app. */
    @Test
    public void rowShowsTheIconOfItsApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppDetail app = new AppDetail();
        app.appName = "Mail";
        app.className = "a.Main";
        app.packageName = "a.b";
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        HashMap<String, Object> iconMap = new HashMap<>();
        iconMap.put("Maila.Maina.b", new BitmapDrawable(activity.getResources(), icon));
        ArrayList<Object> items = new ArrayList<>();
        items.add(app);
        AppListAdapter adapter = new AppListAdapter(activity, items, iconMap);

        AppViewHolder holder = (AppViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Mail", holder.appName.getText().toString());

        // Picasso decodes on its own threads and delivers in batches on the main looper, after a
        // delay that only passes as the test's clock moves.
        long end = System.currentTimeMillis() + 10000;
        while (!(holder.icon.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertSame(icon, ((BitmapDrawable) holder.icon.getDrawable()).getBitmap());
    }
}
