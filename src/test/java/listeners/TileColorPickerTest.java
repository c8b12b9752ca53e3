/*
 * Builds the home activity under the app's own Application class, opens the tile colour dialog,
 * and confirms the colour its ColorPickerView currently shows. It then checks that this colour is
 * stored as default_color in the default shared preferences and set on the tile image as a
 * SRC_ATOP colour filter.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.fragment.HomeFragment;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.calvolor.dynamicisland.application.Application.class)
public class TileColorPickerTest {

    /**
     * Depth-first search that returns the first ColorPickerView under view, or null when the tree
     * holds none.
     */
    static ColorPickerView picker(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirming the tile colour picker stores the picked colour as default_color and tints the tile. */
    @Test
    public void confirmStoresThePickedColour() throws Exception {
        ActivityHome activity = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Idling runs work posted during setup so homeFragment and its binding are ready before
        // use.
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = activity.homeFragment;

        home.binding.cvTileColor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No colour is chosen; the test reads whatever the picker holds and expects that exact
        // value to be saved.
        int picked = picker(dialog.getWindow().getDecorView()).getColor();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The fallback is picked + 1, so a missing key can never match picked.
        assertEquals(picked, PreferenceManager.getDefaultSharedPreferences(activity).getInt("default_color", picked + 1));
        // The expected filter is built fresh, so the assertion compares the filter by value rather
        // than by reference.
        assertEquals(new PorterDuffColorFilter(picked, PorterDuff.Mode.SRC_ATOP), home.binding.ivTileColor.getColorFilter());
    }
}
