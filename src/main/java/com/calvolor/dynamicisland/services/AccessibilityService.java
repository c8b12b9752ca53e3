/*
 * Runs the island as a TYPE_ACCESSIBILITY_OVERLAY window owned by this accessibility service.
 * onCreate reads the preferences. onServiceConnected inflates the island once, backs the
 * horizontal item row and the vertical notification list with one shared notifications list, and
 * adds the window. It also registers a notification receiver, a system receiver, a preference
 * listener and a settings observer, which onDestroy removes again. The island moves between
 * collapsed, expanded list and call detail through expandIsland, showDetail, notifyActionDone and
 * collapseIsland. Each of these sets view visibility, then recomputes window size and flags in
 * applyLayout. The public methods that touch views return early while islandView (or cameraView)
 * is null.
 */
package com.calvolor.dynamicisland.services;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvolor.dynamicisland.R;

import java.util.ArrayList;

import app.analytics.deferred.GenericDispatcher;
import app.island.events.IslandEventReceiver;
import app.island.events.PreferenceChangeListener;
import app.island.events.SettingsObserver;
import app.island.events.UiVisibilityListener;
import app.model.NotificationItem;
import app.model.SelectionState;
import app.ui.apps.ListHolder;
import app.ui.apps.NotificationAdapter;
import app.wallpaper.BluetoothBattery;
import prefs.AppPrefs;

/**
 * Draws the island at the top of the screen as an accessibility overlay: a bar with the camera
 * cut-outs and the current items, which expands into the notification list or the call view.
 */
public class AccessibilityService extends android.accessibilityservice.AccessibilityService {
    /**
     * The secure setting that lists enabled accessibility services; settingsObserver watches this
     * URI.
     */
    public static final Uri SETTINGS_URI = Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
    /**
     * Static and reassigned on every full connection; onDestroy unregisters whichever observer it
     * holds at that moment.
     */
    public static ContentObserver settingsObserver;

    /**
     * Raw list shared by both adapters and indexed by selectedIndex; replaceItem casts its
     * elements to NotificationItem, so only NotificationItem objects may be stored.
     */
    public final ArrayList notifications = new ArrayList();
    public Context context;
    public AppPrefs settings;
    public BluetoothBattery bluetoothBattery;
    /**
     * Main-looper handler passed to the settings observer; onDestroy drops every callback still
     * queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SelectionState selectedPackages;
    public SelectionState filterPackages;
    public boolean iphoneCallEnabled;
    /**
     * Read from CONTROL_GESTURE (default true) in onCreate; while it is false, canShow returns
     * false and the island stays hidden.
     */
    public boolean controlGesture;
    /**
     * When true, updateLayout does not make the island visible, but it does not hide it either.
     */
    public boolean landscape;
    /**
     * Combined with the SHOW_IN_LOCK preference in canShow.
     */
    public boolean locked;
    public boolean expanded;
    /**
     * Position in notifications that expandIsland scrolls to; indexOf gives -1 for an item not in
     * the list, which the bounds check in expandIsland skips.
     */
    public int selectedIndex;
    public int notificationIndex;
    /**
     * Height in scaled-pixel units; multiplied by scaledDensity it gives pixels, for example 30 at
     * 2.0 gives a 60 px bar.
     */
    public int islandHeight;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View islandView;
    public View contentView;
    public LinearLayout cameraView;
    public View detailView;
    public RecyclerView recyclerView;
    public NotificationAdapter notificationAdapter;
    public ListHolder islandAdapter;
    /**
     * Kept as fields so onDestroy can unregister exactly these instances.
     */
    private IslandEventReceiver notificationReceiver;
    private IslandEventReceiver systemReceiver;
    private PreferenceChangeListener preferenceListener;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        settings = new AppPrefs(this);
        bluetoothBattery = new BluetoothBattery(this);
        selectedPackages = AppPrefs.loadSelected(this);
        filterPackages = AppPrefs.loadFilter(this);
        iphoneCallEnabled = settings.preferences.getBoolean("IPHONE_CALL", true);
        controlGesture = settings.preferences.getBoolean("CONTROL_GESTURE", true);
        // Read here because rebuildViews, which runs in onServiceConnected before applyLayout
        // reloads this value, already needs it to size the camera dots.
        islandHeight = settings.getIslandHeight();
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        // A second call would add a second window and register every receiver and listener twice,
        // so only the first connection builds anything.
        if (islandView != null) {
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        GenericDispatcher updater = new GenericDispatcher(this, 0);
        // Both adapters wrap the same list, so a change to notifications must be followed by
        // notifying both: refreshItems notifies this one, then refreshView notifies islandAdapter.
        notificationAdapter = new NotificationAdapter(this, notifications, updater);
        islandAdapter = new ListHolder(notifications, updater);

        islandView = LayoutInflater.from(this).inflate(R.layout.island, null);
        contentView = islandView.findViewById(R.id.island_bar);
        cameraView = islandView.findViewById(R.id.island_cameras);
        detailView = islandView.findViewById(R.id.island_detail);
        RecyclerView items = islandView.findViewById(R.id.island_items);
        items.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        items.setAdapter(islandAdapter);
        recyclerView = islandView.findViewById(R.id.island_notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(notificationAdapter);
        // Tapping the bar opens the list; touching outside the expanded island closes it.
        contentView.setOnClickListener(v -> {
            if (expanded) {
                notifyActionDone();
            } else if (!notifications.isEmpty()) {
                expandIsland();
            }
        });
        islandView.setOnTouchListener((v, event) -> {
            // ACTION_OUTSIDE arrives only because the window sets FLAG_WATCH_OUTSIDE_TOUCH;
            // returning false leaves the event unconsumed.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE && expanded) {
                notifyActionDone();
            }
            return false;
        });
        islandView.setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));

        // Width and height start at 0 and are filled by applyLayout before addView.
        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to the apps below, and
        // applyLayout toggles FLAG_NOT_FOCUSABLE per state.
        layoutParams = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        // The dots must exist before applyLayout measures the bar, or the collapsed width would
        // leave them out.
        rebuildViews();
        applyLayout();
        windowManager.addView(islandView, layoutParams);

        notificationReceiver = new IslandEventReceiver(this, 0);
        // Matches the action NotificationService broadcasts with setPackage, so this receiver is
        // registered as not exported.
        register(notificationReceiver, new IntentFilter("from_notification_service" + getPackageName()), false);
        IntentFilter system = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);
        system.addAction(Intent.ACTION_BATTERY_CHANGED);
        system.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        system.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        system.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        system.addAction(Intent.ACTION_SCREEN_ON);
        system.addAction(Intent.ACTION_SCREEN_OFF);
        system.addAction(Intent.ACTION_USER_PRESENT);
        systemReceiver = new IslandEventReceiver(this, 1);
        // Exported, because the actions in this filter come from the system rather than from this
        // package.
        register(systemReceiver, system, true);
        // SharedPreferences keeps its listeners weakly, so the service holds this one.
        preferenceListener = new PreferenceChangeListener(this);
        settings.preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        settingsObserver = new SettingsObserver(this, handler);
        getContentResolver().registerContentObserver(SETTINGS_URI, false, settingsObserver);
    }

    /**
     * From Android 13 (TIRAMISU) the receiver gets an explicit exported or not-exported flag;
     * older versions use the two-argument form.
     */
    private void register(BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Message 0: the user switched the island off.
        if (intent != null && intent.getIntExtra("com.control.center.intent.MESSAGE", -1) == 0) {
            collapseIsland();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // disableSelf exists only from Android 7 (N); below that the island is just
                // collapsed and the service stays enabled.
                disableSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        // Queued handler work is dropped before the views and receivers go away.
        handler.removeCallbacksAndMessages(null);
        // Receivers and listeners were registered only on a connection that set islandView, and
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so teardown runs only in that case.
        if (islandView != null) {
            unregisterReceiver(notificationReceiver);
            unregisterReceiver(systemReceiver);
            settings.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
            getContentResolver().unregisterContentObserver(settingsObserver);
            try {
                windowManager.removeView(islandView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With islandView null, every later call on the service returns early.
            islandView = null;
        }
        super.onDestroy();
    }

    /** Whether the settings let the island show now: switched on, and not hidden on the lock screen. */
    public boolean canShow() {
        // For example, locked with SHOW_IN_LOCK false gives false even with controlGesture on;
        // when unlocked, the result depends only on controlGesture.
        return controlGesture && !(locked && !settings.preferences.getBoolean("SHOW_IN_LOCK", true));
    }

    /** Hides the island (landscape, full screen, lock screen or switched off). */
    public void collapseIsland() {
        // Cleared even with no view, so the state is already collapsed when the window is built.
        expanded = false;
        if (islandView == null) {
            return;
        }
        detailView.setVisibility(View.GONE);
        islandView.setVisibility(View.GONE);
        // Only layoutParams is recomputed here; the window receives it on the next updateLayout.
        applyLayout();
    }

    /** Opens the notification list on the selected entry. */
    public void expandIsland() {
        if (islandView == null) {
            return;
        }
        // When the settings hide the island, a request to expand collapses it instead.
        if (!canShow()) {
            collapseIsland();
            return;
        }
        expanded = true;
        detailView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        islandView.setVisibility(View.VISIBLE);
        notificationAdapter.notifyDataSetChanged();
        // indexOf yields -1 for an item missing from the list, and any stale index past the end is
        // ignored; the list then keeps its scroll position.
        if (selectedIndex >= 0 && selectedIndex < notifications.size()) {
            recyclerView.scrollToPosition(selectedIndex);
        }
        // Pushes the expanded width, WRAP_CONTENT height and focusable flag to the window.
        updateLayout();
    }

    /** An ongoing call with two actions: the call view with answer and decline, if IPHONE_CALL is on. */
    public void showDetail(NotificationItem item) {
        // Only items flagged iphoneCall get the call view; any other item opens the list at its
        // own index.
        if (!item.iphoneCall) {
            selectedIndex = notifications.indexOf(item);
            expandIsland();
            return;
        }
        // Unlike expandIsland, a hidden state here returns without collapsing.
        if (islandView == null || !canShow()) {
            return;
        }
        expanded = true;
        notificationAdapter.bindDetail(detailView, item);
        recyclerView.setVisibility(View.GONE);
        detailView.setVisibility(View.VISIBLE);
        islandView.setVisibility(View.VISIBLE);
        updateLayout();
    }

    /** Shows one entry expanded, as picked on the collapsed island. */
    public void showNotification(NotificationItem item) {
        selectedIndex = notifications.indexOf(item);
        expandIsland();
    }

    /** Replaces an entry in place, keeping the children of its group. */
    public void replaceItem(NotificationItem item, int index) {
        // The index must be valid; get throws IndexOutOfBoundsException otherwise.
        NotificationItem old = (NotificationItem) notifications.get(index);
        // The new entry takes over the old entry's group children, minus any child stored under
        // its own key, so it never contains itself. For example, old children {a, b} and a new key
        // b leave a. This also removes that child from the old map.
        old.itemsByKey.remove(item.notificationKey);
        item.itemsByKey.putAll(old.itemsByKey);
        notifications.set(index, item);
    }

    /** Back to the collapsed bar after an action, a call button or a tap outside. */
    public void notifyActionDone() {
        expanded = false;
        if (islandView == null) {
            return;
        }
        detailView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // refreshView redraws the bar, or collapses it when the settings hide the island; the
        // updateLayout that follows pushes the resulting layout to the window in both cases.
        refreshView();
        updateLayout();
    }

    public void onNotificationHandled() {
        // Same effect as notifyActionDone.
        notifyActionDone();
    }

    /** Redraws the bar at the size of its items; it shows again unless landscape or the settings keep it hidden. */
    public void refreshView() {
        if (islandView == null) {
            return;
        }
        // Redraws the item row, whose new width the following measure in applyLayout picks up.
        islandAdapter.notifyDataSetChanged();
        if (!canShow()) {
            collapseIsland();
        } else {
            updateLayout();
        }
    }

    public void refreshItems() {
        if (islandView == null) {
            return;
        }
        notificationAdapter.notifyDataSetChanged();
        // An expanded island with no entries left would show an empty list, so it closes instead.
        if (expanded && notifications.isEmpty()) {
            notifyActionDone();
        } else {
            refreshView();
        }
    }

    /** Whether the island shows an expanded list or call view that a redraw would close. */
    public boolean hasActiveItems() {
        return expanded;
    }

    /** One dot per camera cut-out (CAM_COUNT, 0 to 3). */
    public void rebuildViews() {
        if (cameraView == null) {
            return;
        }
        // Cleared first so repeated calls replace the dots instead of adding more.
        cameraView.removeAllViews();
        // Each dot is half the bar height. For example, islandHeight 30 at scaledDensity 2.0 gives
        // 30 px dots with 7 px margins on either side.
        int size = (int) (islandHeight * getResources().getDisplayMetrics().scaledDensity / 2);
        // CAM_COUNT is read on every iteration; 0 leaves the camera area empty.
        for (int i = 0; i < settings.preferences.getInt("CAM_COUNT", 1); i++) {
            View dot = new View(this);
            dot.setBackgroundResource(R.drawable.island_camera);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 4, 0, size / 4, 0);
            cameraView.addView(dot, params);
        }
    }

    /** Applies the size, position and visibility that the settings give to the window. */
    public void updateLayout() {
        if (islandView == null) {
            return;
        }
        // A hidden state always sets GONE. A showable state sets VISIBLE only in portrait, and in
        // landscape the current visibility is left as it is.
        if (!canShow()) {
            islandView.setVisibility(View.GONE);
        } else if (!landscape) {
            islandView.setVisibility(View.VISIBLE);
        }
        applyLayout();
        // Without this call, changes to layoutParams would not reach the window after addView.
        windowManager.updateViewLayout(islandView, layoutParams);
    }

    private void applyLayout() {
        SharedPreferences prefs = settings.preferences;
        float scale = getResources().getDisplayMetrics().scaledDensity;
        // Reloaded on every layout, so a changed height setting takes effect on the next redraw.
        islandHeight = settings.getIslandHeight();
        int barHeight = (int) (islandHeight * scale);
        int position = prefs.getInt("CAM_POS", 2);
        // CAM_POS 1 places the island on the left and 3 on the right; any other value, including
        // the default 2, centres it.
        layoutParams.gravity = Gravity.TOP | (position == 1 ? Gravity.LEFT : position == 3 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        // Y_POS is scaled like the height; for example, the default 5 at scale 2.0 puts the window
        // 10 px from the top.
        layoutParams.y = (int) (prefs.getInt("Y_POS", 5) * scale);
        ViewGroup.LayoutParams bar = contentView.getLayoutParams();
        bar.height = barHeight;
        contentView.setLayoutParams(bar);
        if (expanded) {
            // Full screen width minus 16 scaled units; for example, 1080 px at scale 2.0 gives
            // 1048 px.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels - (int) (16 * scale);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The inline reply needs the keyboard.
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            // At least room for three items beside the cameras, and wider when the dots and items need it.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(barHeight, View.MeasureSpec.EXACTLY));
            // For example, barHeight 60 with CAM_COUNT 1 gives at least 240 px; a measured bar of
            // 300 px wins over that minimum.
            layoutParams.width = Math.max(barHeight * (3 + prefs.getInt("CAM_COUNT", 1)), contentView.getMeasuredWidth());
            layoutParams.height = barHeight;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
    }
}
