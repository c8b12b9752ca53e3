/*
 * Drives BannerAdController.loadBanner against a freshly built activity and checks which of the
 * four containers end up visible. The outcome depends only on whether the shared static list
 * AppConfig.wallpaperItems holds a promo item. Each test builds its own views through loadBanner,
 * and tearDown empties that list so one test's item never reaches the next.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.calvolor.dynamicisland.model.AppidModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.wallpaper.AppConfig;

/** The banner chain on the ad stand-ins: Facebook, AdMob and Unity all answer no fill. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdControllerTest {
    /**
     * Reassigned by every loadBanner call; the tests read visibility and children only after the
     * main looper has been drained.
     */
    private RelativeLayout placeholder, admob, facebook, unity;

    @After
    public void tearDown() {
        AppConfig.wallpaperItems.clear();
    }

    private void loadBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(activity);
        placeholder = new RelativeLayout(activity);
        admob = new RelativeLayout(activity);
        facebook = new RelativeLayout(activity);
        unity = new RelativeLayout(activity);
        new BannerAdController(activity, activity, root, placeholder, admob, facebook, unity).loadBanner();
        // Runs the callbacks the controller posted to the main looper, so every network in the
        // chain has answered before any assertion reads visibility.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fallsThroughToTheCustomBannerWhenPromoItemsExist() {
        // ItemsCustom is an inner class, so it needs an AppidModel instance to be created.
        AppidModel.ItemsCustom item = new AppidModel().new ItemsCustom();
        item.appname = "Promoted app";
        item.des = "Its description";
        item.action = "Install";
        item.icon = "";
        AppConfig.wallpaperItems.add(item);
        loadBanner();
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // The custom banner is added to the placeholder as exactly one child, and all three
        // network containers are hidden.
        assertEquals(1, placeholder.getChildCount());
        assertEquals(View.GONE, admob.getVisibility());
        assertEquals(View.GONE, facebook.getVisibility());
        assertEquals(View.GONE, unity.getVisibility());
    }

    @Test
    public void hidesEveryContainerWithoutPromoItems() {
        loadBanner();
        for (View container : new View[]{placeholder, admob, facebook, unity}) {
            assertEquals(View.GONE, container.getVisibility());
        }
    }
}
