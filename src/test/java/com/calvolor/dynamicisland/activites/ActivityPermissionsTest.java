/*
 * Walks ActivityPermissions through its two switches. For each switch, a first press brings up a
 * consent dialog, and Cancel leaves the switch off. A second press answered with Agree closes the
 * dialog and starts the matching system settings screen. Switch state is read again on resume. The
 * notification switch stays off after a pause and resume. The accessibility switch turns on once
 * this app's AccessibilityService is listed in the secure setting, and turning it off then
 * messages the service.
 */
package com.calvolor.dynamicisland.activites;

import static com.calvolor.dynamicisland.fragment.HomeFragmentTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.calvolor.dynamicisland.services.AccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityPermissionsTest {

    @Test
    public void switchesAskConsentOpenTheSettingsAndFollowTheSystem() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ActivityPermissions> controller = Robolectric.buildActivity(ActivityPermissions.class).setup();
        ActivityPermissions screen = controller.get();

        screen.binding.notificationSwitch.performClick();
        press("Cancel");
        assertFalse(screen.binding.notificationSwitch.isChecked());
        screen.binding.notificationSwitch.performClick();
        press("Agree");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Agreeing stores NOTIFICATION as true in default preferences before any access has been
        // granted.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("NOTIFICATION", false));
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        controller.pause().resume();
        // Resume reads the real listener state, which nothing has enabled, so the switch is off
        // again despite the stored preference.
        assertFalse(screen.binding.notificationSwitch.isChecked());

        screen.binding.firstSwitch.performClick();
        press("Cancel");
        assertFalse(screen.binding.firstSwitch.isChecked());
        screen.binding.firstSwitch.performClick();
        press("Agree");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());

        // The secure setting lists services as package/class; writing this one makes the app's
        // service appear enabled on the next resume.
        String service = app.getPackageName() + "/" + AccessibilityService.class.getName();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, service);
        controller.pause().resume();
        assertTrue(screen.binding.firstSwitch.isChecked());
        assertEquals(View.VISIBLE, screen.binding.accessibilityStatusView.getVisibility());

        // With the service enabled, a press no longer opens settings. It starts the service with a
        // message instead and hides the status view.
        screen.binding.firstSwitch.performClick();
        Intent message = shadowOf(app).getNextStartedService();
        assertEquals(AccessibilityService.class.getName(), message.getComponent().getClassName());
        // The default of -1 makes a missing extra fail this check, so the message must really be
        // 0.
        assertEquals(0, message.getIntExtra("com.control.center.intent.MESSAGE", -1));
        assertEquals(View.GONE, screen.binding.accessibilityStatusView.getVisibility());

        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
