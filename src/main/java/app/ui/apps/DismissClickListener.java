/*
 * Dismisses one item of a notification group. It looks the item up by key in the group's
 * itemsByKey map, sends its dismiss intent, then removes the row view and the map entry.
 */
package app.ui.apps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.model.NotificationItem;

public final class DismissClickListener implements View.OnClickListener {

    public final NotificationItem detail;

    public final ViewGroup container;

    public final View view;

    public final String key;

    public DismissClickListener(NotificationItem detail, String key, LinearLayout container, View view) {
        this.detail = detail;
        this.key = key;
        this.container = container;
        this.view = view;
    }

    public final void onClick(View it) {
        // A missing key makes the lookup null, and a failing send throws; either way the exception
        // is printed and the row and map stay as they were.
        try {

            HashMap itemsByKey = this.detail.itemsByKey;
            // Items without a dismiss intent are left in place; the tap does nothing.
            if (((NotificationItem) itemsByKey.get(this.key)).dismissIntent != null) {
                ((NotificationItem) itemsByKey.get(this.key)).dismissIntent.send();
                container.removeView(view);
                itemsByKey.remove(this.key);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
