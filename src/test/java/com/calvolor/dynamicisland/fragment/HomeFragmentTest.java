/*
 * Drives the home tab of ActivityHome the way a user would. It clicks switches, radios and
 * steppers, and presses dialog buttons by their text. It then checks the default shared
 * preferences, the activities and services that were started, and the views the fragment updates.
 * Each test builds a fresh activity with start(). The tests simulate the user granting or revoking
 * access by writing system secure settings and then replaying pause and resume. click() and find()
 * walk a view tree depth first: one looks for a labelled button, the other for the first view of a
 * class.
 */
package com.calvolor.dynamicisland.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import com.calvolor.dynamicisland.activites.ActivityHome;
import com.calvolor.dynamicisland.services.AccessibilityService;
import com.calvolor.dynamicisland.services.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import com.skydoves.colorpickerview.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * These are the same default preferences the fragment writes, so each assertion on a key reads
     * what the preceding click stored.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * setup() runs create, start and resume. Idling the main looper afterwards runs work posted
     * during those callbacks, so views are settled before a test reads them.
     */
    static ActivityController<ActivityHome> start() {
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Presses the button with the given text in the latest dialog, as the user does. */
    public static void press(String text) {
        // Fails the test if the latest dialog is not showing, or if no button with exactly that
        // text exists. The text is passed as the assertion message so the failure names the
        // missing button. The final idle runs whatever the click posted, such as the dialog's
        // dismissal.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text, click(dialog.getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search. A Button matches when its text equals the given text character by
     * character (contentEquals), and the performClick result is returned. A false result, or a
     * non-matching leaf, lets the parent loop go on to later siblings.
     */
    static boolean click(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * getNextStartedActivity pops from the shadow's queue, so successive calls see successive
     * starts. If nothing is queued it returns null, and this helper then throws a
     * NullPointerException.
     */
    static String nextActivityAction(ActivityController<ActivityHome> controller) {
        return shadowOf(controller.get()).getNextStartedActivity().getAction();
    }

    @Test
    public void islandSwitchAsksConsentAndFollowsTheService() {
        ActivityController<ActivityHome> controller = start();
        HomeFragment home = controller.get().homeFragment;
        CompoundButton island = home.binding.islandTrue;

        // A first click opens a consent dialog instead of turning the switch on. Cancel must leave
        // it unchecked; Agree must close the dialog and send the user to the accessibility
        // settings screen.
        island.performClick();
        press("Cancel");
        assertFalse(island.isChecked());

        island.performClick();
        press("Agree");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", nextActivityAction(controller));

        // The user turns the service on in the system settings and comes back.
        String service = app.getPackageName() + "/" + AccessibilityService.class.getName();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, service);
        // Pausing and resuming replays a return from the settings screen. On resume the switch
        // must reflect the secure setting, start the service and store CONTROL_GESTURE as true.
        controller.pause().resume();
        assertTrue(island.isChecked());
        assertEquals(AccessibilityService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("CONTROL_GESTURE", false));

        // With the service enabled, a click turns it off directly with no dialog. Reading
        // CONTROL_GESTURE with a default of true means the check passes only if false was actually
        // written.
        island.performClick();
        assertEquals(AccessibilityService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("CONTROL_GESTURE", true));

        // The switch still shows checked after resume because the service remains listed in secure
        // settings; only clearing that list unchecks it.
        controller.pause().resume();
        assertTrue(island.isChecked());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        controller.pause().resume();
        assertFalse(island.isChecked());
    }

    @Test
    public void notificationSwitchAsksConsentAndIsClearedWhenAccessIsGone() {
        ActivityController<ActivityHome> controller = start();
        CompoundButton notification = controller.get().homeFragment.binding.toggleNotification;

        notification.performClick();
        press("Cancel");
        assertFalse(notification.isChecked());

        notification.performClick();
        press("Agree");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextActivityAction(controller));

        // The listener's component name is built from the package name plus the
        // services.NotificationService suffix, in the same package/class form the system uses.
        String listener = app.getPackageName() + "/" + app.getPackageName() + ".services.NotificationService";
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener);
        controller.pause().resume();
        assertTrue(notification.isChecked());

        // The access granted through the dialog lets new notifications reach the island.
        AccessibilityService island = Robolectric.buildService(AccessibilityService.class).create().get();
        island.onServiceConnected();
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        for (int id = 1; id <= 2; id++) {
            Notification posted = new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("m" + id).build();
            service.onNotificationPosted(new StatusBarNotification("com.chat", "com.chat", id, null, Process.myUid(), 0,
                    posted, Process.myUserHandle(), null, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, island.notifications.size());

        // Revoking listener access unchecks the switch on resume and writes NOTIFICATION as false.
        // The default of true makes the check fail if the key is merely absent.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        controller.pause().resume();
        assertFalse(notification.isChecked());
        assertFalse(prefs.getBoolean("NOTIFICATION", true));
    }

    @Test
    public void behaviourTogglesAreStoredAndRestored() {
        HomeFragment home = start().get().homeFragment;
        // The three arrays are parallel: index i pairs a switch with its preference key and its
        // fresh-install default. For example, i = 1 is the hide-in-full-screen switch, stored
        // under SHOW_IN_FULL_SCREEN with default false.
        CompoundButton[] toggles = {home.binding.toggleShowOnLock, home.binding.toggleHideInFullScreen,
                home.binding.toggleHideInLand, home.binding.toggleAutoCloseNoti, home.binding.toggleHideIphoneCall};
        String[] keys = {"SHOW_IN_LOCK", "SHOW_IN_FULL_SCREEN", "SHOW_IN_LAND", "AUTO_CLOSE_NOTI", "IPHONE_CALL"};
        boolean[] defaults = {true, false, true, false, true};
        for (int i = 0; i < toggles.length; i++) {
            assertEquals(keys[i], defaults[i], toggles[i].isChecked());
            toggles[i].performClick();
            // Because the read falls back to the default, the assertion passes only if the click
            // wrote the flipped value.
            assertEquals(keys[i], !defaults[i], prefs.getBoolean(keys[i], defaults[i]));
        }

        // A second activity reads the same preferences, so every switch must come back in its
        // flipped state.
        HomeFragment reopened = start().get().homeFragment;
        CompoundButton[] restored = {reopened.binding.toggleShowOnLock, reopened.binding.toggleHideInFullScreen,
                reopened.binding.toggleHideInLand, reopened.binding.toggleAutoCloseNoti, reopened.binding.toggleHideIphoneCall};
        for (int i = 0; i < restored.length; i++) {
            assertEquals(keys[i], !defaults[i], restored[i].isChecked());
        }
    }

    @Test
    public void cameraRadiosAndSteppersStoreTheGeometryWithinBounds() {
        HomeFragment home = start().get().homeFragment;
        // Camera count radios store the count itself (3 or 1) in CAM_COUNT. The position radios
        // store CAM_POS: left stores 1 and right stores 3.
        home.binding.threeCamera.performClick();
        assertEquals(3, prefs.getInt("CAM_COUNT", 0));
        home.binding.oneCamera.performClick();
        assertEquals(1, prefs.getInt("CAM_COUNT", 0));
        home.binding.leftCamera.performClick();
        assertEquals(1, prefs.getInt("CAM_POS", 0));
        home.binding.rightCamera.performClick();
        assertEquals(3, prefs.getInt("CAM_POS", 0));

        // Each stepper is clicked 50 times, well beyond its range, so the stored value must end
        // pinned at a bound. The loop order matters because each minus button starts from where
        // its plus button left off. Y_POS climbs to 40 and then falls to 0; Y_HEIGHT climbs to 40
        // and then falls to 24.
        View[] buttons = {home.binding.yPlusBtn, home.binding.yMinusBtn, home.binding.yHeightPlusBtn, home.binding.yHeightMinusBtn};
        String[] keys = {"Y_POS", "Y_POS", "Y_HEIGHT", "Y_HEIGHT"};
        int[] bounds = {40, 0, 40, 24};
        for (int b = 0; b < buttons.length; b++) {
            for (int i = 0; i < 50; i++) {
                buttons[b].performClick();
            }
            assertEquals(keys[b], bounds[b], prefs.getInt(keys[b], -1));
        }
        // The minus buttons ran last, so both labels show the lower bounds.
        assertEquals("0", home.binding.yPosText.getText().toString());
        assertEquals("24", home.binding.yHeightText.getText().toString());
    }

    @Test
    public void bluetoothSwitchRequestsThePermissionAndExplainsADenial() {
        ActivityHome activity = start().get();
        HomeFragment home = activity.homeFragment;
        // Clicking the switch requests BLUETOOTH_CONNECT with request code 16. One pending started
        // activity is then discarded, so the later null check sees only starts caused by the
        // denial handling.
        assertEquals(View.VISIBLE, home.binding.enableBluetooth.getVisibility());
        home.binding.toggleBluetoothAccess.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(16, request.requestCode);
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, request.requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivity();

        int[] denied = {PackageManager.PERMISSION_DENIED};
        // When a rationale may still be shown, a denial only raises a toast and starts nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT, true);
        activity.onRequestPermissionsResult(16, request.requestedPermissions, denied);
        assertEquals("Required permission is not granted.!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // "Don't ask again": only the app's settings screen can grant it now.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT, false);
        // With no rationale, the same denial is handled as permanent. The easypermissions settings
        // holder activity is started, and it must resolve through the package manager.
        activity.onRequestPermissionsResult(16, request.requestedPermissions, denied);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(settings, 0));
    }

    @Test
    public void tileColourConfirmIsStoredAndShown() {
        HomeFragment home = start().get().homeFragment;
        // The key starts absent, so any stored colour can only come from pressing Confirm.
        assertFalse(prefs.contains("default_color"));
        home.binding.cvTileColor.performClick();
        // The picker is located inside the dialog's view tree. Setting a pure colour and firing
        // the listener with fromUser true mimics a user's choice before Confirm is pressed.
        ColorPickerView picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorPickerView.class);
        picker.setPureColor(Color.RED);
        picker.fireColorListener(Color.RED, true);
        press("Confirm");
        // The stored colour must match the picker and be applied to the tile icon as a SRC_ATOP
        // filter; the equality check compares both colour and mode.
        int color = prefs.getInt("default_color", 0);
        assertEquals(picker.getColor(), color);
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), home.binding.ivTileColor.getColorFilter());
    }

    /**
     * Returns the first view in depth-first order that is an instance of type, including the root
     * itself, or null when the tree holds none.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
