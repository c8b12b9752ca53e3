/*
 * Tests ActivityHome's tabs, drawer, back-press dialog and start-up work. Three fragments sit in
 * their own frames, and the bottom navigation shows exactly one of them. The menu button opens a
 * drawer whose permissions entry starts ActivityPermissions. Back presses show an exit dialog. At
 * start the camera and phone package names are written to default preferences. installLauncherApp
 * is package-visible and static, so ActivityAppListTest reuses it to seed apps into the package
 * manager.
 */
package com.calvolor.dynamicisland.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.fragment.HomeFragment;
import com.calvolor.dynamicisland.fragment.SettingsFragment;
import com.calvolor.dynamicisland.fragment.WallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

    /** Makes an app with one launcher activity of the given label visible to the package manager. */
    static void installLauncherApp(String label, String packageName) {
        // Each call adds one more ResolveInfo to the same launcher intent, so repeated calls make
        // several apps visible.
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".MainActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    @Test
    public void bottomNavigationShowsOnlyTheChosenTab() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // All three fragments are attached at creation; changing tabs only changes which frame is
        // visible.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_frame) instanceof HomeFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.setting_frame) instanceof SettingsFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.wallpaper_frame) instanceof WallpaperFragment);
        View[] frames = {home.binding.homeFrame, home.binding.settingFrame, home.binding.wallpaperFrame};
        int[] tabs = {R.id.home, R.id.setting, R.id.wallaper};
        // The order 1, 2, 0 visits every tab and ends on the first, so each frame is checked after
        // a switch away from it. For example, order 1 selects R.id.setting, and then only
        // settingFrame may be visible.
        for (int order : new int[]{1, 2, 0}) {
            home.binding.bottomNavigation.setSelectedItemId(tabs[order]);
            for (int i = 0; i < frames.length; i++) {
                assertEquals(i == order ? View.VISIBLE : View.GONE, frames[i].getVisibility());
            }
        }
    }

    @Test
    public void drawerOpensAndItsEntryOpensThePermissionsScreen() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.binding.menuButton.performClick();
        // The drawer slides by a scroller that nothing draws here. Forty 16 ms steps, 640 ms in
        // all, with computeScroll called after each, carry the slide to its end.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.binding.drawerLayout.computeScroll();
        }
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        home.binding.drawerPermissions.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityPermissions.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseRateOpensTheStoreAndKeepsTheApp() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // The first back press opens the dialog instead of finishing the activity.
        home.onBackPressed();
        assertTrue(home.dialog.isShowing());
        home.dialog.findViewById(R.id.btn_rate).performClick();
        // Rate starts a view of this package's store page, closes the dialog and keeps the
        // activity running.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back press reopens the dialog, and this time exit finishes the activity.
        home.onBackPressed();
        home.dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void startStoresTheCameraAndPhoneApps() {
        // Camera Pro is registered first, yet the stored camera package is the app labelled
        // exactly Camera, not the first label that starts with it.
        installLauncherApp("Camera Pro", "com.example.otherCamera");
        installLauncherApp("Camera", "com.example.camera");
        installLauncherApp("Phone", "com.example.dialer");
        Robolectric.buildActivity(ActivityHome.class).setup();
        // Lets the work started during setup store its results before preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("com.example.camera", prefs.getString("CAMERA_PKG", null));
        assertEquals("com.example.dialer", prefs.getString("PHONE_PKG", null));
    }
}
