/*
 * One mutable record for each island entry, filled by one of two constructors. The two-argument
 * one makes a system item whose group and notification keys both equal its type. The notification
 * constructor turns every null String into "" or a fallback, so the island can call isEmpty and
 * equals without null checks. A group head gathers its children in itemsByKey, keyed by
 * notification key.
 */
package app.model;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One entry of the island: a forwarded notification (27-argument constructor) or a system state
 * item such as CAT_CHARGING, CAT_SILENT or TYPE_AIRBUDS (type and icon). Every String the island
 * compares is non-null on both paths.
 */
public class NotificationItem {
    /**
     * Entries made by the notification constructor keep this default; the two-argument constructor
     * replaces it.
     */
    public String type = "TYPE_NOTIFICATION";
    public int iconResId;
    public String id = "";
    public Bitmap icon;
    public Bitmap largeIcon;
    public Bitmap picture;
    public String title = "";
    public String text = "";
    public String bigText = "";
    public String packageName = "";
    public String appName = "";
    public long postTime;
    public PendingIntent contentIntent;
    public PendingIntent dismissIntent;
    /**
     * May be null; addActionButtons checks for that before building buttons.
     */
    public ArrayList actions;
    public boolean clearable;
    public boolean autoCancel;
    public int color;
    public String groupKey;
    public String notificationKey;
    public boolean isGroupConversation;
    public boolean isAppGroup;
    public boolean isGroup;
    public boolean ongoing;
    public String tag = "";
    public String template = "";
    /** The template's simple name, for example "InboxStyle" for android.app.Notification$InboxStyle. */
    public String style = "";
    public String summary = "";
    public String number = "";
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public boolean showChronometer;
    public String category = "";
    public boolean iphoneCall;
    public boolean isPinned;
    public String label = "";
    public String subtitle = "";
    /** Child notifications of a group head, by notification key. */
    public HashMap<String, NotificationItem> itemsByKey = new HashMap<>();

    /**
     * A system item has no notification of its own, so its type doubles as both group key and
     * notification key. For example, a CAT_CHARGING item gets groupKey and notificationKey
     * "CAT_CHARGING".
     */
    public NotificationItem(String type, int iconResId) {
        this.type = type;
        this.iconResId = iconResId;
        this.groupKey = type;
        this.notificationKey = type;
    }

    public NotificationItem(String id, Bitmap icon, Bitmap largeIcon, String title, String text, String packageName,
                            long postTime, PendingIntent pendingIntent, ArrayList actions, String bigText, String appName,
                            boolean clearable, int color, Bitmap picture, String groupKey, String key,
                            boolean isGroupConversation, boolean isAppGroup, boolean isGroup, boolean isOngoing, String tag,
                            String template, int progressMax, int progress, boolean progressIndeterminate,
                            boolean showChronometer, String category) {
        // From here on, String fields are normalised so a null argument becomes "" or a fallback
        // value.
        this.id = id == null ? "" : id;
        this.icon = icon;
        this.largeIcon = largeIcon;
        this.title = title == null ? "" : title;
        this.text = text == null ? "" : text;
        this.packageName = packageName == null ? "" : packageName;
        this.postTime = postTime;
        this.contentIntent = pendingIntent;
        this.actions = actions;
        this.bigText = bigText == null ? "" : bigText;
        // The fallback reads this.packageName, which has already been normalised, so a missing app
        // name never becomes null.
        this.appName = appName == null ? this.packageName : appName;
        this.clearable = clearable;
        // Tapping a clearable entry removes it from the island once its intent is sent.
        this.autoCancel = clearable;
        this.color = color;
        this.picture = picture;
        // Both key fallbacks read this.id, so id must be assigned before them. With a null key and
        // id "42", notificationKey becomes "42".
        this.groupKey = groupKey == null ? this.id : groupKey;
        this.notificationKey = key == null ? this.id : key;
        this.isGroupConversation = isGroupConversation;
        this.isAppGroup = isAppGroup;
        this.isGroup = isGroup;
        this.ongoing = isOngoing;
        this.tag = tag == null ? "" : tag;
        // A group summary is recognised by its tag.
        this.summary = this.tag;
        this.template = template == null ? "" : template;
        // The cut follows the last '$' or '.', whichever comes later. "x.y.MessagingStyle" gives
        // "MessagingStyle". An empty template gives -1 for both searches, so substring(0) returns
        // "".
        this.style = this.template.substring(Math.max(this.template.lastIndexOf('$'), this.template.lastIndexOf('.')) + 1);
        this.progressMax = progressMax;
        this.progress = progress;
        this.progressIndeterminate = progressIndeterminate;
        this.showChronometer = showChronometer;
        this.category = category == null ? "" : category;
    }
}
