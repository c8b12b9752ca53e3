/*
 * Exercises the island overlay (AccessibilityService) together with NotificationService.
 * Notifications posted to the listener reach island.notifications. Broadcasts for battery, ringer,
 * Bluetooth, screen and configuration changes add or remove system items and show or hide
 * islandView. setUp creates and connects a fresh island and listener for each test. post() marks a
 * notification active in the listener's shadow, delivers it and idles the main looper so the
 * hand-off has run. Preferences written with commit() are asserted without idling, so the running
 * island is expected to react to them straight away.
 */
package com.calvolor.dynamicisland.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import app.model.NotificationItem;
import app.ui.apps.ActionViewHolder;

@RunWith(RobolectricTestRunner.class)
public class IslandServiceTest {
    private Application app;
    private SharedPreferences prefs;
    private AccessibilityService island;
    private NotificationService listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        island = Robolectric.buildService(AccessibilityService.class).create().get();
        island.onServiceConnected();
        listener = Robolectric.buildService(NotificationService.class).create().get();
    }

    private PendingIntent activity(String action) {
        // Each PendingIntent carries only its action, so a started intent's action shows which
        // button fired. FLAG_MUTABLE lets the system add extras, which the reply path needs to
        // attach RemoteInput results.
        return PendingIntent.getActivity(app, action.hashCode(), new Intent(action), PendingIntent.FLAG_MUTABLE);
    }

    private StatusBarNotification post(int id, Notification.Builder builder) {
        // A StatusBarNotification's key combines user, package, id and tag, so each id here gives
        // a distinct key. Adding it to the shadow's active list is what lets
        // getActiveNotifications return it later.
        StatusBarNotification sbn = new StatusBarNotification("com.chat", "com.chat", id, null, Process.myUid(), 0,
                builder.build(), Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        shadowOf(Looper.getMainLooper()).idle();
        return sbn;
    }

    private Notification.Builder builder(String title) {
        return new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title);
    }

    private ActionViewHolder row(int position) {
        // Measuring and laying out (width exactly 1000, height at most 3000) makes the
        // RecyclerView bind its holders. Without this, findViewHolderForAdapterPosition returns
        // null.
        island.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        island.recyclerView.layout(0, 0, 1000, 3000);
        return (ActionViewHolder) island.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private NotificationItem item(String type) {
        // Linear scan that returns the first entry of the given type, or null. The cast assumes
        // every entry is a NotificationItem.
        for (Object o : island.notifications) {
            if (((NotificationItem) o).type.equals(type)) return (NotificationItem) o;
        }
        return null;
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationsShowGroupAndAct() {
        RemoteInput input = new RemoteInput.Builder("reply").build();
        // Both posts share group "g", so they merge into one entry headed by the first (Ann). The
        // second (Bob) is stored in itemsByKey under its own key.
        post(1, builder("Ann").setContentText("hi").setGroup("g").setContentIntent(activity("open"))
                .addAction(new Notification.Action.Builder(null, "Like", activity("like")).build())
                .addAction(new Notification.Action.Builder(null, "Reply", activity("reply")).addRemoteInput(input).build()));
        StatusBarNotification second = post(2, builder("Bob").setGroup("g"));
        assertEquals(1, island.notifications.size());
        NotificationItem head = (NotificationItem) island.notifications.get(0);
        assertEquals("Ann", head.title);
        assertEquals("Bob", head.itemsByKey.get(second.getKey()).title);

        island.expandIsland();
        ActionViewHolder row = row(0);
        // Action buttons appear in actionsLayout in the order they were added. Child 0 (Like)
        // fires its PendingIntent directly. Child 1 (Reply) carries a RemoteInput, so it opens the
        // inline reply row instead.
        row.actionsLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("like", shadowOf(app).getNextStartedActivity().getAction());

        row.actionsLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row.replyRow.getVisibility());
        ((EditText) row.replyRow.findViewById(R.id.ed_reply)).setText("on my way");
        // Sending puts the typed text into the fired intent under the RemoteInput key "reply".
        row.replyRow.findViewById(R.id.iv_send_reply).performClick();
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals("on my way", RemoteInput.getResultsFromIntent(reply).getCharSequence("reply").toString());

        // After dismiss, one of the two posted notifications is still active in the listener.
        row.dismiss.performClick();
        assertEquals(1, listener.getActiveNotifications().length);

        island.expandIsland();
        // Tapping the row body fires the content intent and collapses the island.
        row(0).itemView.performClick();
        assertEquals("open", shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(island.expanded);

        post(3, builder("Cy"));
        assertEquals("Cy", ((NotificationItem) island.notifications.get(island.notifications.size() - 1)).title);
        // The newest active notification is Cy, posted third; removing it through the listener
        // must drop it from the island.
        listener.onNotificationRemoved(listener.getActiveNotifications()[listener.getActiveNotifications().length - 1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findTitle("Cy"));

        // Apps picked in the Apps list: only theirs are taken in.
        prefs.edit().putString("SELECTED_PKG", "{\"apps\":[{\"packageName\":\"com.chat\"}]}").commit();
        post(4, builder("Dee"));
        assertNotNull(findTitle("Dee"));
        // Pointing the list at a different package makes the next post from com.chat be ignored.
        prefs.edit().putString("SELECTED_PKG", "{\"apps\":[{\"packageName\":\"com.mail\"}]}").commit();
        post(5, builder("Eve"));
        assertNull(findTitle("Eve"));
    }

    /**
     * Same scan as item(), matched by title instead of type.
     */
    private NotificationItem findTitle(String title) {
        for (Object o : island.notifications) {
            if (((NotificationItem) o).title.equals(title)) return (NotificationItem) o;
        }
        return null;
    }

    private Notification.Builder call() {
        // Builds an ongoing call-category notification whose actions are Decline and then Answer.
        return builder("Mum").setCategory(Notification.CATEGORY_CALL).setOngoing(true)
                .addAction(new Notification.Action.Builder(null, "Decline", activity("decline")).build())
                .addAction(new Notification.Action.Builder(null, "Answer", activity("answer")).build());
    }

    @Test
    public void callsExpandTheIsland() {
        post(1, call());
        // A call expands the island at once with the detail view showing; accepting fires the
        // Answer intent and collapses the island.
        assertTrue(island.expanded);
        assertEquals(View.VISIBLE, island.detailView.getVisibility());
        island.detailView.findViewById(R.id.btn_detail_accept).performClick();
        assertEquals("answer", shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(island.expanded);

        // With IPHONE_CALL off, a call still expands the island but the detail view stays GONE.
        prefs.edit().putBoolean("IPHONE_CALL", false).commit();
        post(2, call().setContentText("again"));
        assertTrue(island.expanded);
        assertEquals(View.GONE, island.detailView.getVisibility());
        island.notifyActionDone();

        prefs.edit().putBoolean("AUTO_CLOSE_NOTI", true).commit();
        post(3, call());
        // With AUTO_CLOSE_NOTI on, the island must close on its own within 800 ms of looper time;
        // idleFor advances that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(island.expanded);

        // Listing com.chat in FILTER_PKG stops its call from expanding the island, even with auto
        // close off.
        prefs.edit().putBoolean("AUTO_CLOSE_NOTI", false)
                .putString("FILTER_PKG", "{\"apps\":[{\"packageName\":\"com.chat\"}]}").commit();
        post(4, call());
        assertFalse(island.expanded);
    }

    @Test
    public void aCallUpdateJoiningAnEarlierGroupExpandsOnThatGroup() {
        post(1, builder("Mum").setCategory(Notification.CATEGORY_CALL).setOngoing(true).setGroup("calls"));
        island.notifyActionDone();
        post(2, builder("Bob"));
        // The second call joins group "calls" from the first post, so there are two entries rather
        // than three. The island expands with selectedIndex 0, the earlier group's entry, not
        // Bob's newer one.
        post(3, builder("Dad").setCategory(Notification.CATEGORY_CALL).setOngoing(true).setGroup("calls"));
        assertEquals(2, island.notifications.size());
        assertTrue(island.expanded);
        assertEquals(0, island.selectedIndex);
    }

    @Test
    public void systemStatesAddAndRemoveItems() {
        // The level comes from the BatteryManager capacity property and the state from the
        // broadcast's status extra. 87 while charging gives label "87%" with the charging text;
        // full switches the subtitle to the full text.
        shadowOf(island.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 87);
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals("87%", item("CAT_CHARGING").label);
        assertEquals(app.getString(R.string.charging_txt), item("CAT_CHARGING").subtitle);
        shadowOf(island.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 100);
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", BatteryManager.BATTERY_STATUS_FULL));
        assertEquals(app.getString(R.string.full_txt), item("CAT_CHARGING").subtitle);

        AudioManager audio = island.getSystemService(AudioManager.class);
        // Silent and vibrate share the CAT_SILENT item and differ only by icon.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        send(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        assertEquals(R.drawable.silent, item("CAT_SILENT").iconResId);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        send(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        assertEquals(R.drawable.vibration_icon, item("CAT_SILENT").iconResId);

        // Earbuds show their battery level, or their label while it is unknown.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice buds = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(buds).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        send(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, buds));
        assertEquals(app.getString(R.string.earbuds_txt), item("TYPE_AIRBUDS").label);
        shadowOf(buds).setBatteryLevel(80);
        // The device is also put in the adapter's bonded set before the second connect broadcast,
        // which then shows 80%.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(buds));
        send(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, buds));
        assertEquals("80%", item("TYPE_AIRBUDS").label);

        // The collapsed bar grows to fit its three items.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) island.islandView.getLayoutParams();
        // The bar is measured at the window's own width and height. Charging, silent and earbuds
        // give three children, and the last one's right edge must lie within the bar.
        island.islandView.measure(View.MeasureSpec.makeMeasureSpec(window.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.height, View.MeasureSpec.EXACTLY));
        island.islandView.layout(0, 0, window.width, window.height);
        RecyclerView bar = island.islandView.findViewById(R.id.island_items);
        assertEquals(3, bar.getChildCount());
        assertTrue(bar.getChildAt(2).getRight() <= bar.getWidth());

        // Disconnecting, a normal ringer and a discharging battery each remove their item.
        send(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, buds));
        assertNull(item("TYPE_AIRBUDS"));
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        send(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        assertNull(item("CAT_SILENT"));
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertNull(item("CAT_CHARGING"));
    }

    @Test
    public void landscapeFullScreenAndLockHideTheIsland() {
        // A configuration-change broadcast re-reads the rotation: 90 degrees hides the island and
        // 0 shows it again.
        shadowOf(island.getSystemService(WindowManager.class).getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        send(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        assertEquals(View.GONE, island.islandView.getVisibility());
        shadowOf(island.getSystemService(WindowManager.class).getDefaultDisplay()).setRotation(Surface.ROTATION_0);
        send(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        assertEquals(View.VISIBLE, island.islandView.getVisibility());

        // With SHOW_IN_FULL_SCREEN true the island stays visible under the full-screen flag. With
        // false the flag hides it, and clearing the flags shows it again.
        prefs.edit().putBoolean("SHOW_IN_FULL_SCREEN", true).commit();
        island.islandView.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.VISIBLE, island.islandView.getVisibility());
        prefs.edit().putBoolean("SHOW_IN_FULL_SCREEN", false).commit();
        island.islandView.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.GONE, island.islandView.getVisibility());
        island.islandView.dispatchSystemUiVisibilityChanged(0);
        assertEquals(View.VISIBLE, island.islandView.getVisibility());

        // With SHOW_IN_LOCK off and the keyguard in restricted input mode, SCREEN_ON marks the
        // island locked and hides it. USER_PRESENT with the keyguard cleared unlocks and shows it.
        prefs.edit().putBoolean("SHOW_IN_LOCK", false).commit();
        shadowOf(island.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(island.locked);
        assertEquals(View.GONE, island.islandView.getVisibility());
        shadowOf(island.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(false);
        send(new Intent(Intent.ACTION_USER_PRESENT));
        assertFalse(island.locked);
        assertEquals(View.VISIBLE, island.islandView.getVisibility());
    }

    @Test
    public void settingsApplyToTheRunningIsland() {
        // Y_POS and Y_HEIGHT are multiplied by scaledDensity and truncated to pixels. At a scale
        // of 2.0, for example, Y_HEIGHT 36 would give a 72-pixel window.
        float scale = app.getResources().getDisplayMetrics().scaledDensity;
        prefs.edit().putInt("Y_POS", 12).putInt("Y_HEIGHT", 36).commit();
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) island.islandView.getLayoutParams();
        assertEquals((int) (12 * scale), window.y);
        assertEquals((int) (36 * scale), window.height);

        // Three cameras give three children in cameraView and a window six heights wide: 216
        // pixels at a scale of 1.0. CAM_POS 1 sets left horizontal gravity, and the mask strips
        // any vertical gravity bits before comparing.
        prefs.edit().putInt("CAM_COUNT", 3).putInt("CAM_POS", 1).commit();
        assertEquals(3, island.cameraView.getChildCount());
        assertEquals((int) (36 * scale) * 6, window.width);
        assertEquals(Gravity.LEFT, window.gravity & Gravity.HORIZONTAL_GRAVITY_MASK);

        // The running island picks these up at once: the colour reaches the earbuds battery text,
        // IPHONE_CALL reaches iphoneCallEnabled, and the JSON is parsed into selectedPackages.
        prefs.edit().putInt("default_color", 0xFF2196F3).putBoolean("IPHONE_CALL", false)
                .putString("SELECTED_PKG", "{\"apps\":[{\"packageName\":\"com.chat\"}]}").commit();
        assertEquals(0xFF2196F3, island.bluetoothBattery.textColor);
        assertFalse(island.iphoneCallEnabled);
        assertEquals("com.chat", island.selectedPackages.apps.get(0).packageName);

        // CONTROL_GESTURE alone hides or shows the island view while the service keeps running.
        prefs.edit().putBoolean("CONTROL_GESTURE", false).commit();
        assertEquals(View.GONE, island.islandView.getVisibility());
        prefs.edit().putBoolean("CONTROL_GESTURE", true).commit();
        assertEquals(View.VISIBLE, island.islandView.getVisibility());
    }
}
