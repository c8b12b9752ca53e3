/*
 * Checks AppOpenManager, held statically by the Application, after an app-open ad load that gets
 * no fill. The manager tracks the launched activity, keeps no ad, reports nothing showing, and
 * leaves the launcher running.
 */
package com.calvolor.dynamicisland.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvolor.dynamicisland.activites.ActivityPlay;
import com.calvolor.dynamicisland.application.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app-open ad on the AdMob stand-in, which answers no fill. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void aFailedLoadLeavesNoAdAndTheLauncherStillOpens() {
        // The manager exists before any activity is built; the test stops here if it was not
        // created.
        AppOpenManager manager = Application.appOpenManager;
        assertNotNull(manager);
        ActivityPlay launcher = Robolectric.buildActivity(ActivityPlay.class).setup().get();
        // Lets the failed-load callback run on the main looper before the manager's fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(launcher, manager.currentActivity);
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        assertFalse(launcher.isFinishing());
    }
}
