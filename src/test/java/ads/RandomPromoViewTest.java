/*
 * Checks the promo path on ActivityPlay when one promo item is in AppConfig.wallpaperItems.
 * Pressing start shows the promo slot and starts nothing. Closing the promo hides the slot, and
 * only then is ActivityHome started. tearDown clears the shared static item list.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.activites.ActivityPlay;
import com.calvolor.dynamicisland.model.AppidModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.wallpaper.AppConfig;

/** The house promo that stands in for an interstitial when no ad network fills. */
@RunWith(RobolectricTestRunner.class)
public class RandomPromoViewTest {
    @After
    public void tearDown() {
        AppConfig.wallpaperItems.clear();
    }

    @Test
    public void closingThePromoContinuesTheGatedAction() {
        // Sets the shared static session counter to 0 before the activity is built, since the
        // press shows the promo from that state.
        AppConfig.sessionCount = 0;
        AppidModel.ItemsCustom item = new AppidModel().new ItemsCustom();
        item.iconbig = "";
        AppConfig.wallpaperItems.add(item);
        ActivityPlay play = Robolectric.buildActivity(ActivityPlay.class).setup().get();
        // Drains the main looper so work posted during setup has run before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        play.findViewById(R.id.btn_start).performClick();
        // No activity has started yet, so the action behind the button waits until the promo is
        // dismissed.
        assertNull(shadowOf(play).getNextStartedActivity());
        View promoSlot = play.findViewById(R.id.Interstitial_Custom);
        assertEquals(View.VISIBLE, promoSlot.getVisibility());

        promoSlot.findViewById(R.id.close_button).performClick();
        assertEquals(View.GONE, promoSlot.getVisibility());
        assertEquals(ActivityHome.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }
}
