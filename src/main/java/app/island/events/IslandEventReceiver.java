/*
 * Turns broadcasts into changes to the accessibility service's notification list and island state,
 * then asks the service and its adapters to redraw. The kind fixed at construction picks the
 * branch. Kind 0 handles notification updates forwarded by the notification service, adding,
 * merging or removing entries by group key and key. Any other kind handles system broadcasts for
 * rotation, battery charging, ringer mode, classic Bluetooth links and screen lock. Every change
 * goes straight into the service's own notifications list, so that list and the selectedIndex,
 * landscape and locked fields are shared with the rest of the service. Charging, ringer and
 * earbuds status entries live in that same list beside real notifications and are told apart by
 * their type string.
 */
package app.island.events;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.calvolor.dynamicisland.R;
import com.calvolor.dynamicisland.entity.AppDetail;
import com.calvolor.dynamicisland.services.AccessibilityService;

import app.exec.PairRunnable;
import app.model.NotificationItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Each instance serves one kind. Between calls it keeps nothing beyond what it writes into the
 * service.
 */
public final class IslandEventReceiver extends BroadcastReceiver {
    /**
     * 0 selects the forwarded-notification branch; every other value, negative ones included,
     * selects the system-broadcast branch.
     */
    public final int kind;
    /**
     * The service whose list, adapters, settings and island methods both branches read and change.
     */
    public final AccessibilityService service;

    public IslandEventReceiver(AccessibilityService service, int kind) {
        super();
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final AccessibilityService currentService = service;
        switch (kind) {
            case 0:
                // Notification forwarded by the notification service
                if (intent != null && intent.getAction().matches("from_notification_service" + context.getPackageName())) {
                    // The exact string comparison is the deciding test, since matches reads the
                    // dots in the package name as pattern characters.
                    if (intent.getAction().equals("from_notification_service" + context.getPackageName())) {
                        final NotificationItem item;
                        // Any exception in parsing or in the list updates is printed and the
                        // remaining work is skipped. List changes made before the failure stay in
                        // place, but the adapter redraws at the end do not run.
                        try {
                            // Used only for the post-time fallback below.
                            Calendar c = Calendar.getInstance();
                            String packageName = intent.getStringExtra("package");
                            intent.getCharSequenceExtra("substName");
                            intent.getCharSequenceExtra("subText");
                            intent.getCharSequenceExtra("titleBig");
                            intent.getCharSequenceExtra("summaryText");
                            intent.getCharSequenceExtra("info_text");
                            // The progress extras default to 0 and false when the sender leaves
                            // them out.
                            int progressMax = intent.getIntExtra("progressMax", 0);
                            int progress = intent.getIntExtra("progress", 0);
                            boolean progressIndeterminate = intent.getBooleanExtra("progressIndeterminate", false);
                            boolean chronometer = intent.getBooleanExtra("showChronometer", false);
                            boolean isGroupConversation = intent.getBooleanExtra("isGroupConversation", false);
                            boolean isAppGroup = intent.getBooleanExtra("isAppGroup", false);
                            boolean isGroup = intent.getBooleanExtra("isGroup", false);
                            boolean isOngoing = intent.getBooleanExtra("isOngoing", false);
                            String tag = intent.getStringExtra("tag");
                            // A missing tag, and a missing template below, become empty strings,
                            // so null is not passed to the item for either.
                            if (tag == null) {
                                tag = "";
                            }
                            intent.getIntExtra("uId", 0);
                            String template = intent.getStringExtra("template");
                            if (template == null) {
                                template = "";
                            }
                            // Without group_key or key extras, both fall back to id. For example,
                            // id "7" with neither extra gives group key "7" and key "7", so
                            // sameKey below is true.
                            String id = intent.getStringExtra("id");
                            String group_key = intent.getStringExtra("group_key");
                            if (group_key == null) {
                                group_key = id;
                            }
                            String key = intent.getStringExtra("key");
                            if (key == null) {
                                key = id;
                            }
                            String category = intent.getStringExtra("category");
                            String appName1 = intent.getStringExtra("appName");
                            String title1 = (String) intent.getCharSequenceExtra("title");
                            if (title1 == null) {
                                title1 = "";
                            }
                            String cnt = (String) intent.getCharSequenceExtra("text");
                            if (cnt == null) {
                                cnt = "";
                            }
                            String bcnt = (String) intent.getCharSequenceExtra("bigText");
                            if (bcnt == null) {
                                bcnt = "";
                            }
                            // The default -1 is opaque white, with luminance 1.0, so it is kept. A
                            // color below 0.15 luminance, such as black at 0.0, is swapped for
                            // light grey 240,240,240.
                            int color1 = intent.getIntExtra("color", -1);
                            if (ColorUtils.calculateLuminance(color1) < 0.15) {
                                color1 = Color.rgb(240, 240, 240);
                            }
                            // An update without isAdded counts as an addition, and one without
                            // isClearable counts as clearable.
                            boolean clearable = intent.getBooleanExtra("isClearable", true);
                            boolean added = intent.getBooleanExtra("isAdded", true);
                            // postTime falls back to the current time in milliseconds.
                            long timeStamp = intent.getLongExtra("postTime", c.getTime().getTime());
                            // Each missing image extra gives a null bitmap. BitmapFactory also
                            // returns null for bytes it cannot decode, so a bad image does not
                            // stop the update.
                            byte[] iconBytes = intent.getByteArrayExtra("icon");
                            Bitmap icon = iconBytes != null
                                    ? BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length) : null;
                            byte[] largeIconBytes = intent.getByteArrayExtra("largeIcon");
                            Bitmap largeIcon = largeIconBytes != null
                                    ? BitmapFactory.decodeByteArray(largeIconBytes, 0, largeIconBytes.length) : null;
                            byte[] pictureBytes = intent.getByteArrayExtra("picture");
                            Bitmap picture = pictureBytes != null
                                    ? BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length) : null;
                            final PendingIntent pendingIntent = intent.getParcelableExtra("pendingIntent");
                            ArrayList actions;
                            // A failure while reading the actions list leaves actions null instead
                            // of dropping the whole update.
                            try {
                                actions = intent.getParcelableArrayListExtra("actions");
                            } catch (Exception ignored) {
                                actions = null;
                            }
                            // This is the service's own list object, not a copy, so every add and
                            // remove below changes the service's list directly.
                            ArrayList notificationsCopy = currentService.notifications;

                            // While apps are picked in the Apps list (SELECTED_PKG), only their
                            // notifications are taken in; an empty selection takes in every app.
                            if (added && !currentService.selectedPackages.apps.isEmpty()) {
                                // Removal updates (added false) bypass this check entirely, so an
                                // entry can still be removed after its app leaves the selection.
                                // The |= keeps scanning every selected app and compares package
                                // names ignoring case.
                                boolean isPackageSelected = false;
                                for (AppDetail app : currentService.selectedPackages.apps) {
                                    isPackageSelected |= app.packageName.equalsIgnoreCase(packageName);
                                }
                                if (!isPackageSelected) {
                                    // An update from an unselected app returns here, before any
                                    // list change, redraw or call handling.
                                    return;
                                }
                            }

                            // The entry that the item ends up in; -1 when it is appended.
                            int index = -1;
                            if (added) {

                                // The item is built for every addition, even one that will only
                                // update fields of an existing entry or be discarded as a group
                                // summary.
                                item = new NotificationItem(id, icon, largeIcon, title1, cnt, packageName, timeStamp,
                                        pendingIntent, actions, bcnt, appName1, clearable, color1, picture,
                                        group_key, key, isGroupConversation, isAppGroup, isGroup, isOngoing,
                                        tag, template, progressMax, progress, progressIndeterminate, chronometer, category);
                                // The service's current call setting is copied into the item when
                                // it is built, so a later change of that setting leaves existing
                                // items as they are.
                                item.iphoneCall = currentService.iphoneCallEnabled;
                                item.dismissIntent = intent.getParcelableExtra("deleteIntent");

                                // There is no break, so when several unpinned entries share the
                                // group key the last one wins: with matches at 1 and 4, index ends
                                // at 4. Pinned entries are never chosen, so an update for a pinned
                                // group is appended as a new entry.
                                for (int i = 0; i < notificationsCopy.size(); i++) {
                                    if (!((NotificationItem) notificationsCopy.get(i)).isPinned &&
                                            ((NotificationItem) notificationsCopy.get(i)).groupKey.equals(group_key)) {
                                        index = i;
                                    }
                                }
                                // True when the update is the group's own entry rather than a
                                // child of it, including the case where both keys fell back to id.
                                boolean sameKey = group_key.equals(key);


                                // A matched entry takes the new clearable and progress values on
                                // every path below, even when the item itself is then discarded as
                                // a summary.
                                if (index != -1) {
                                    ((NotificationItem) notificationsCopy.get(index)).clearable = clearable;
                                    ((NotificationItem) notificationsCopy.get(index)).progress = progress;
                                    ((NotificationItem) notificationsCopy.get(index)).progressMax = progressMax;
                                    ((NotificationItem) notificationsCopy.get(index)).progressIndeterminate = progressIndeterminate;
                                    // A child update is one whose key differs from its group key.
                                    // If its style is not InboxStyle and its summary text lacks
                                    // "summary", it is filed under its key inside the matched
                                    // entry. A group's own update, or an inbox or summary child,
                                    // replaces the entry outright instead.
                                    if (!sameKey && !item.style.equals("InboxStyle") && !item.summary.toLowerCase().contains("summary")) {
                                        // For two specific package names, a child also counts as a
                                        // group summary when its style is empty or its number is
                                        // "0". Such children are neither filed nor used to replace
                                        // the entry.
                                        boolean isSummary = false;
                                        if (item.packageName.equals("com.whatsapp")) {
                                            if (item.style.equals("")) {
                                                isSummary = true;
                                            }
                                        } else if (item.packageName.equals("com.google.android.gm")) {
                                            if (item.number.equals("0")) {
                                                isSummary = true;
                                            }
                                        }

                                        // Filing under the child's key means a later update of the
                                        // same child takes the place of its earlier one within the
                                        // entry.
                                        if (!isSummary) {
                                            ((NotificationItem) notificationsCopy.get(index)).itemsByKey.put(key, item);
                                        }
                                    } else {
                                        currentService.replaceItem(item, index);
                                    }
                                } else {
                                    // With no unpinned group match, the item is appended.
                                    notificationsCopy.add(item);
                                }
                            } else {
                                // Walks backwards so that removing an element never shifts one
                                // that is still to be checked. Every unpinned entry with this key
                                // is removed; pinned ones stay.
                                for (int i = notificationsCopy.size() - 1; i >= 0; i--) {
                                    if (!((NotificationItem) notificationsCopy.get(i)).isPinned && ((NotificationItem) notificationsCopy.get(i)).notificationKey.equals(key)) {
                                        notificationsCopy.remove(i);
                                    }
                                }
                                // A null item skips the call handling below and sends a removal
                                // straight to the view refresh.
                                item = null;
                            }
                            // Packages in the filter list have already changed the list and still
                            // reach the adapter updates, but they get no expansion or view
                            // refresh.
                            boolean isPackageFiltered = false;
                            Iterator appIterator = currentService.filterPackages.apps.iterator();
                            while (true) {
                                if (!appIterator.hasNext()) {
                                    break;
                                } else if (((AppDetail) appIterator.next()).packageName.equalsIgnoreCase(packageName)) {
                                    isPackageFiltered = true;
                                    break;
                                }
                            }
                            // Only an added, unfiltered item whose category is "call", in any
                            // letter case, drives the island this way. Other unfiltered updates,
                            // removals included, just refresh the view.
                            if (!isPackageFiltered && item != null && item.category.equalsIgnoreCase("call")) {
                                // AUTO_CLOSE_NOTI defaults to off.
                                boolean autoCloseNotiEnabled = PreferenceManager.getDefaultSharedPreferences(currentService.context).getBoolean("AUTO_CLOSE_NOTI", false);
                                if (autoCloseNotiEnabled && item.ongoing) {
                                    // An ongoing call is handed to PairRunnable kind 11 after 700
                                    // ms, on a Handler bound to the current thread's looper. The
                                    // island is not expanded here.
                                    new Handler().postDelayed(new PairRunnable(11, currentService, item), 700);
                                } else if (item.ongoing) {
                                    ArrayList actionsList = item.actions;
                                    // An ongoing call showing exactly two actions opens the detail
                                    // view. Any other count, including none, expands the island on
                                    // this entry.
                                    if (actionsList == null || actionsList.size() != 2) {
                                        // selectedIndex points at the merged-into entry when one
                                        // matched; otherwise it points at the appended item. For
                                        // example, appending to a list of 3 gives indexOf 3.
                                        currentService.selectedIndex = index != -1 ? index : notificationsCopy.indexOf(item);
                                        currentService.expandIsland();
                                    } else {
                                        currentService.showDetail(item);
                                    }
                                } else {
                                    // A call that is not ongoing always expands the island on its
                                    // entry, using the same index rule.
                                    currentService.selectedIndex = index != -1 ? index : notificationsCopy.indexOf(item);
                                    currentService.expandIsland();
                                }
                            } else if (!isPackageFiltered) {
                                // Removals also reach this refresh, since item is null for them.
                                currentService.refreshView();
                            }
                            // Both adapters are told the data changed on every path that gets
                            // here, filtered packages included.
                            currentService.notificationAdapter.notifyDataSetChanged();
                            currentService.islandAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Kind 0 never falls into the system-broadcast handling.
                return;

            default: {
                // A configuration change is mapped by display rotation. At 90 and 270 it sets
                // landscape and collapses the island when SHOW_IN_LAND is on, which is the
                // default; at 0 and 180 it clears landscape and redraws.
                if (intent != null && "android.intent.action.CONFIGURATION_CHANGED".equals(intent.getAction())) {
                    WindowManager wm = (WindowManager) currentService.getSystemService(Context.WINDOW_SERVICE);
                    switch (wm.getDefaultDisplay().getRotation()) {
                        case Surface.ROTATION_270:
                            currentService.landscape = true;
                            if (PreferenceManager.getDefaultSharedPreferences(currentService.context)
                                    .getBoolean("SHOW_IN_LAND", true)) currentService.collapseIsland();
                            break;
                        case Surface.ROTATION_180:
                            currentService.landscape = false;
                            currentService.refreshView();
                            break;
                        case Surface.ROTATION_90:
                            currentService.landscape = true;
                            if (PreferenceManager.getDefaultSharedPreferences(currentService.context)
                                    .getBoolean("SHOW_IN_LAND", true)) currentService.collapseIsland();
                            break;
                        case Surface.ROTATION_0:
                            currentService.landscape = false;
                            currentService.refreshView();
                            break;
                    }
                }
                // A missing status extra reads as -1, which counts as not charging and so removes
                // the charging entry.
                if (intent.getAction().matches("android.intent.action.BATTERY_CHANGED")) {
                    int status = intent.getIntExtra("status", -1);
                    // Charging and full both show the charging entry; every other status,
                    // discharging included, removes it.
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                        NotificationItem chargingItem = null;
                        int position = 0;
                        boolean found = false;
                        // The list keeps at most one CAT_CHARGING entry, which is either reused or
                        // appended; position is its index either way.
                        for (int i = 0; i < currentService.notifications.size(); i++) {
                            if (((NotificationItem) currentService.notifications.get(i)).type.equals("CAT_CHARGING")) {
                                chargingItem = (NotificationItem) currentService.notifications.get(i);
                                position = i;
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            // With no charging entry yet, a new one is appended and position
                            // becomes the last index, for example 4 in a list that now holds 5.
                            chargingItem = new NotificationItem("CAT_CHARGING", 0);
                            currentService.notifications.add(chargingItem);
                            position = currentService.notifications.size() - 1;
                        }
                        // The label is the battery capacity with a percent sign, so 80 becomes
                        // "80%". It is reread on every charging broadcast, so an existing entry
                        // tracks the level.
                        chargingItem.label = ((BatteryManager) currentService.bluetoothBattery.context.getSystemService(Context.BATTERY_SERVICE))
                                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%";
                        chargingItem.color = currentService.context.getColor(R.color.green_500);
                        // Capacity is read a second time here. Below 100 shows the charging text
                        // and exactly 100 the full text, so a FULL status at 99 still says
                        // charging.
                        if (((BatteryManager) currentService.bluetoothBattery.context.getSystemService(Context.BATTERY_SERVICE))
                                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < 100) {
                            chargingItem.subtitle = currentService.context.getString(R.string.charging_txt);
                        } else {
                            chargingItem.subtitle = currentService.context.getString(R.string.full_txt);
                        }
                        currentService.notificationAdapter.notifyDataSetChanged();
                        // The view is refreshed only when hasActiveItems is false. Either way, the
                        // list is scrolled to the charging entry whenever the adapter has anything
                        // to show.
                        if (!currentService.hasActiveItems()) currentService.refreshView();
                        if (currentService.notificationAdapter.getItemCount() > 0) {
                            currentService.recyclerView.scrollToPosition(position);
                        }
                    } else {
                        // Only the first charging entry is removed. The break right after remove
                        // also keeps the iterator from being used on the changed list.
                        Iterator chargingIterator = currentService.notifications.iterator();
                        while (chargingIterator.hasNext()) {
                            NotificationItem chargingNotification = (NotificationItem) chargingIterator.next();
                            if (chargingNotification.type.equals("CAT_CHARGING")) {
                                currentService.notifications.remove(chargingNotification);
                                break;
                            }
                        }
                        currentService.refreshItems();
                    }
                }

                // -------------- SILENT --------------
                if (intent.getAction().matches("android.media.RINGER_MODE_CHANGED")) {
                    // A null AudioManager is read as silent mode.
                    AudioManager audioManager = (AudioManager) currentService.bluetoothBattery.context.getSystemService(Context.AUDIO_SERVICE);
                    int ringerMode = AudioManager.RINGER_MODE_SILENT;
                    if (audioManager != null) {
                        ringerMode = audioManager.getRingerMode();
                    }
                    ArrayList notificationsCopy = currentService.notifications;
                    // Silent and vibrate replace any existing ringer entry with a new one at the
                    // end of the list, so switching between them keeps a single entry. Normal mode
                    // only removes it.
                    if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                        Iterator silentIterator = notificationsCopy.iterator();
                        while (silentIterator.hasNext()) {
                            NotificationItem silentNotification = (NotificationItem) silentIterator.next();
                            if (silentNotification.type.equals("CAT_SILENT")) {
                                notificationsCopy.remove(silentNotification);
                                break;
                            }
                        }
                        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
                            // Silent gets its own icon, text and red; vibrate below gets its own
                            // icon, text and purple.
                            NotificationItem n = new NotificationItem("CAT_SILENT", R.drawable.silent);
                            n.subtitle = currentService.context.getString(R.string.silent_txt);
                            n.color = currentService.context.getColor(R.color.red_500);
                            notificationsCopy.add(n);
                        }
                        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                            NotificationItem n = new NotificationItem("CAT_SILENT", R.drawable.vibration_icon);
                            n.subtitle = currentService.context.getString(R.string.vibrate);
                            n.color = currentService.context.getColor(R.color.purple_400);
                            notificationsCopy.add(n);
                        }
                    } else {
                        Iterator silentIterator = notificationsCopy.iterator();
                        while (silentIterator.hasNext()) {
                            NotificationItem silentNotification = (NotificationItem) silentIterator.next();
                            if (silentNotification.type.equals("CAT_SILENT")) {
                                notificationsCopy.remove(silentNotification);
                                break;
                            }
                        }
                    }
                    // refreshItems runs after every ringer change, normal mode included.
                    currentService.refreshItems();
                }

                // --------- Bluetooth devices ----------
                if (intent.getAction() != null) {
                    // Only link-level connect and disconnect broadcasts that carry a device extra
                    // are handled.
                    if ("android.bluetooth.device.action.ACL_CONNECTED".equals(intent.getAction()) ||
                            "android.bluetooth.device.action.ACL_DISCONNECTED".equals(intent.getAction())) {

                        BluetoothDevice bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        if (bluetoothDevice != null) {
                            // On API level S and above without BLUETOOTH_CONNECT granted, a toast
                            // is shown and onReceive returns with the list untouched.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                                    ContextCompat.checkSelfPermission(currentService.context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(currentService.context, R.string.blutooth_permission_txt, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if ("android.bluetooth.device.action.ACL_CONNECTED".equals(intent.getAction())) {
                                // Only classic devices change the list; other device types still
                                // trigger refreshItems.
                                if (bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                                    // The old earbuds entry is removed before a new one is
                                    // appended, so a reconnect moves the entry to the end instead
                                    // of adding a second one.
                                    Iterator airbudsIterator = currentService.notifications.iterator();
                                    while (airbudsIterator.hasNext()) {
                                        NotificationItem airbudsNotification = (NotificationItem) airbudsIterator.next();
                                        if (airbudsNotification.type.equals("TYPE_AIRBUDS")) {
                                            currentService.notifications.remove(airbudsNotification);
                                            break;
                                        }
                                    }
                                    NotificationItem airbudsItem = new NotificationItem("TYPE_AIRBUDS", 0);
                                    airbudsItem.color = currentService.context.getColor(R.color.green_500);
                                    // Like the charging item: the level with a percent sign, for
                                    // example "80%", or the earbuds label when the level is unknown.
                                    int level = currentService.bluetoothBattery.getBatteryLevel();
                                    airbudsItem.subtitle = currentService.context.getString(R.string.earbuds_txt);
                                    airbudsItem.label = level >= 0 ? level + "%" : airbudsItem.subtitle;
                                    currentService.notifications.add(airbudsItem);
                                }
                                currentService.refreshItems();
                            }
                            if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(intent.getAction())) {
                                // Disconnecting a classic device removes the first earbuds entry.
                                // The list is refreshed for any device type.
                                if (bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                                    Iterator airbudsIterator = currentService.notifications.iterator();
                                    while (airbudsIterator.hasNext()) {
                                        NotificationItem airbudsNotification = (NotificationItem) airbudsIterator.next();
                                        if (airbudsNotification.type.equals("TYPE_AIRBUDS")) {
                                            currentService.notifications.remove(airbudsNotification);
                                            break;
                                        }
                                    }
                                }
                                currentService.refreshItems();
                            }
                        }
                    }
                }
                // Fetched for every broadcast, though only the lock-state actions below use it.
                KeyguardManager keyguardManager = (KeyguardManager) currentService.context.getSystemService(Context.KEYGUARD_SERVICE);
                // Lock screen state
                if (intent.getAction().equals(Intent.ACTION_USER_PRESENT) ||
                        intent.getAction().equals(Intent.ACTION_SCREEN_OFF) ||
                        intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    // While the lock screen is up, locked is set before the island calls so that
                    // both see it. With SHOW_IN_LOCK off (the default is on), the island is
                    // collapsed and then expanded, in that order.
                    if (keyguardManager.inKeyguardRestrictedInputMode()) {
                        currentService.locked = true;
                        if (!PreferenceManager.getDefaultSharedPreferences(currentService.context)
                                .getBoolean("SHOW_IN_LOCK", true)) {
                            currentService.collapseIsland();
                            currentService.expandIsland();
                        }
                    } else {
                        // When the device is unlocked, or the screen turns on without a lock,
                        // locked clears and the view is redrawn.
                        currentService.locked = false;
                        currentService.refreshView();
                    }
                }
            }
        }
    }
}
