/*
 * Checks two manifest entries: the Application class is the app's own, and the launcher activity
 * is ActivityPlay. Pressing start on ActivityPlay, with no ad filling, still starts ActivityHome
 * and finishes the launcher.
 */
package com.calvolor.dynamicisland.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calvolor.dynamicisland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlayTest {

    @Test
    public void launcherStartsAndItsButtonOpensHomeOnTheAdStandIns() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof com.calvolor.dynamicisland.application.Application);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivityPlay.class.getName(), launch.getComponent().getClassName());

        // Built with the launch intent, so the activity receives the same intent the system would
        // deliver.
        ActivityPlay play = Robolectric.buildActivity(ActivityPlay.class, launch).setup().get();
        play.findViewById(R.id.btn_start).performClick();
        // Runs the ad callbacks posted after the press; the next activity is started only once
        // they have run.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(play).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(play.isFinishing());
    }
}
