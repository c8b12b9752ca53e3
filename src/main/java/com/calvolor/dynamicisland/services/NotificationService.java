/*
 * Receives posted and removed notifications, plus those already active when the listener connects.
 * Each one goes to a NotificationPoster run on a main-looper handler, tagged 0 for posted, 1 for
 * already active and 2 for removed. postNotification flattens a notification into extras of a
 * broadcast limited to this package. Only added notifications also get their icons and picture as
 * PNG bytes, plus their actions as ActionParsable objects. The static listenerInstance refers to
 * the live listener and is cleared on destroy only while it still points to this instance.
 */
package com.calvolor.dynamicisland.services;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.island.events.NotificationPoster;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Forwards posted and removed notifications to the island as the broadcast
 * "from_notification_service" + package name, which IslandEventReceiver reads.
 */
public class NotificationService extends NotificationListenerService {
    /**
     * Set in both onCreate and onListenerConnected.
     */
    public static NotificationListenerService listenerInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        listenerInstance = this;
    }

    @Override
    public void onListenerConnected() {
        listenerInstance = this;
        // Notifications already showing when the listener connects are forwarded too.
        try {
            // getActiveNotifications can throw while the listener is not fully bound; any failure
            // only skips forwarding the existing notifications.
            for (StatusBarNotification sbn : getActiveNotifications()) {
                handler.post(new NotificationPoster(this, sbn, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only if still this instance, so a newer listener that replaced it is not wiped.
        if (listenerInstance == this) {
            listenerInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        handler.post(new NotificationPoster(this, sbn, 0));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        handler.post(new NotificationPoster(this, sbn, 2));
    }

    /**
     * The added flag separates posts from removals. The NOTIFICATION switch blocks only posts, so
     * removals still reach the island while it is off.
     */
    public void postNotification(StatusBarNotification sbn, boolean added) {
        // The Home screen's notification switch stores NOTIFICATION; with it off nothing new shows.
        if (added && !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("NOTIFICATION", true)) {
            return;
        }
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        // setPackage makes the broadcast explicit to this app, which matches the not-exported
        // receiver registration in AccessibilityService.
        Intent intent = new Intent("from_notification_service" + getPackageName());
        intent.setPackage(getPackageName());
        intent.putExtra("package", sbn.getPackageName());
        intent.putExtra("appName", appName(sbn.getPackageName()));
        // The id travels as a String, while uId stays an int.
        intent.putExtra("id", String.valueOf(sbn.getId()));
        intent.putExtra("key", sbn.getKey());
        intent.putExtra("group_key", sbn.getGroupKey());
        intent.putExtra("tag", sbn.getTag());
        intent.putExtra("uId", sbn.getUid());
        intent.putExtra("template", extras.getString(Notification.EXTRA_TEMPLATE));
        intent.putExtra("category", notification.category);
        intent.putExtra("title", text(extras.getCharSequence(Notification.EXTRA_TITLE)));
        intent.putExtra("text", text(extras.getCharSequence(Notification.EXTRA_TEXT)));
        intent.putExtra("bigText", text(extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        intent.putExtra("color", notification.color);
        intent.putExtra("isClearable", sbn.isClearable());
        intent.putExtra("isAdded", added);
        intent.putExtra("postTime", sbn.getPostTime());
        intent.putExtra("pendingIntent", notification.contentIntent);
        intent.putExtra("deleteIntent", notification.deleteIntent);
        intent.putExtra("progressMax", extras.getInt(Notification.EXTRA_PROGRESS_MAX, 0));
        intent.putExtra("progress", extras.getInt(Notification.EXTRA_PROGRESS, 0));
        intent.putExtra("progressIndeterminate", extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE, false));
        intent.putExtra("showChronometer", extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER, false));
        intent.putExtra("isGroupConversation", extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION, false));
        intent.putExtra("isAppGroup", sbn.isAppGroup());
        intent.putExtra("isGroup", sbn.isGroup());
        intent.putExtra("isOngoing", sbn.isOngoing());
        // Removal broadcasts carry no icons, picture or actions, only the identifying, text and
        // state extras.
        if (added) {
            intent.putExtra("icon", bytes(notification.getSmallIcon()));
            intent.putExtra("largeIcon", bytes(notification.getLargeIcon()));
            // Only a Bitmap picture is sent; any other value stored under EXTRA_PICTURE is
            // skipped.
            Object picture = extras.get(Notification.EXTRA_PICTURE);
            if (picture instanceof Bitmap) {
                intent.putExtra("picture", bytes((Bitmap) picture));
            }
            ArrayList<ActionParsable> actions = new ArrayList<>();
            // A notification without actions still sends an empty list, never a missing extra.
            if (notification.actions != null) {
                for (Notification.Action action : notification.actions) {
                    actions.add(new ActionParsable(action));
                }
            }
            intent.putParcelableArrayListExtra("actions", actions);
        }
        sendBroadcast(intent);
    }

    /**
     * Falls back to the package name when the label lookup throws, for example for a package that
     * is not found.
     */
    private String appName(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            return packageName;
        }
    }

    /** The island casts these extras to String, so styled text is sent as plain text. */
    private static String text(CharSequence value) {
        return value == null ? null : value.toString();
    }

    /**
     * A bitmap drawable is encoded directly, and any other drawable is drawn onto an ARGB_8888
     * bitmap at its intrinsic size. Each side is at least 1 px, since intrinsic sizes can be -1.
     * Any exception, including one from a null drawable, gives null.
     */
    private byte[] bytes(Icon icon) {
        if (icon == null) {
            return null;
        }
        try {
            Drawable drawable = icon.loadDrawable(this);
            if (drawable instanceof BitmapDrawable) {
                return bytes(((BitmapDrawable) drawable).getBitmap());
            }
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
            return bytes(bitmap);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
