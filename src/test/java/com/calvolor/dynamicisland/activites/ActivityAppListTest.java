/*
 * Runs one scenario on both app pickers, ActivityAppList and its subclass
 * ActivityAppsShowCheckList. The scenario lists the installed launcher apps, filters them by
 * search text, checks the single match, saves, and reads the choice back through AppPrefs. The
 * first picker's result is read with loadSelected and the second's with loadFilter. Both apps are
 * installed once and persist across the two passes of the loop.
 */
package com.calvolor.dynamicisland.activites;

import static com.calvolor.dynamicisland.activites.ActivityHomeTest.installLauncherApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.entity.AppDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ActivityAppListTest {

    @Test
    public void bothPickersListSearchAndSaveWhatAppPrefsReadsBack() {
        // Added to the package manager before either activity is built, so they appear in the
        // first listing.
        installLauncherApp("Camera", "com.example.camera");
        installLauncherApp("Mail", "com.example.mail");
        Context context = RuntimeEnvironment.getApplication();
        for (Class<? extends ActivityAppList> screen : new Class[]{ActivityAppList.class, ActivityAppsShowCheckList.class}) {
            ActivityAppList picker = Robolectric.buildActivity(screen).setup().get();
            RecyclerView list = picker.findViewById(R.id.rv_apps);
            shadowOf(Looper.getMainLooper()).idle();
            // The two apps and this app's own launcher, by name.
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("Camera", ((AppDetail) picker.filteredApps.get(0)).appName);

            ((EditText) picker.findViewById(R.id.et_search)).setText("MAI");
            // The search ignores case: "MAI" leaves only Mail. The filtered list shrinks at once,
            // before the looper runs.
            assertEquals(1, picker.filteredApps.size());
            // Lets the RecyclerView lay out the filtered row, so child 0 is the Mail entry.
            shadowOf(Looper.getMainLooper()).idle();
            ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_apps)).performClick();

            picker.findViewById(R.id.btn_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(picker.isFinishing());
            // Each picker saves to its own store, so the ternary picks the loader that matches the
            // screen under test.
            ArrayList<AppDetail> saved = (screen == ActivityAppList.class ? AppPrefs.loadSelected(context) : AppPrefs.loadFilter(context)).apps;
            assertEquals(1, saved.size());
            assertEquals("com.example.mail", saved.get(0).packageName);
        }
    }
}
