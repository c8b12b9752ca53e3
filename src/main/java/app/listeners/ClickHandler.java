/*
 * Handles taps whose meaning depends on mode. Mode 0 dismisses a Dialog held in data, modes 1 and
 * 2 act on the notification under a tapped row, and any other mode re-inserts a list item into the
 * island. target and data are untyped, so each branch casts them to the types its mode expects,
 * and a mismatched pairing fails with ClassCastException at tap time. Modes 1 and 2 share one
 * flow: send the item's content intent, refresh the updater, drop auto-cancel items, then tell the
 * service.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.calvolor.dynamicisland.R;

import java.util.ArrayList;

import app.island.events.IslandUpdater;
import app.model.NotificationItem;
import app.ui.apps.ActionViewHolder;
import app.ui.apps.ChildViewHolder;
import app.ui.apps.ListHolder;
import app.ui.apps.NotifViewHolder;

public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object data;

    public ClickHandler(int mode, Object target, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        Object data = this.data;
        // 0: dismiss a dialog, 1 and 2: fire a notification's intent, otherwise re-insert a list item
        switch (mode) {
            case 0:
                ((Dialog) data).dismiss();
                return;
            case 1:
                // Any exception in this block, such as an out-of-range position or a failing send,
                // is printed and skips the remaining steps, including onNotificationHandled.
                try {
                    if (((NotificationItem) ((ArrayList) data).get(((NotifViewHolder) target).holder.getAdapterPosition())).contentIntent != null) {
                        ((NotificationItem) ((ArrayList) data).get(((NotifViewHolder) target).holder.getAdapterPosition())).contentIntent.send();
                        IslandUpdater islandUpdater = ((NotifViewHolder) target).adapter.updater;
                        NotificationItem notificationItem = (NotificationItem) ((ArrayList) data).get(((NotifViewHolder) target).holder.getAdapterPosition());
                        islandUpdater.refresh();
                    }
                    // The auto-cancel check runs after the send, and removal uses the same
                    // position. For example, tapping row 2 of three items leaves two items, and
                    // the whole list is redrawn.
                    if (((NotificationItem) ((ArrayList) data).get(((NotifViewHolder) target).holder.getAdapterPosition())).autoCancel) {
                       ((ArrayList) data).remove(((NotifViewHolder) target).holder.getAdapterPosition());
                        ((NotifViewHolder) target).adapter.notifyDataSetChanged();
                    }
                    ((NotifViewHolder) target).adapter.service.onNotificationHandled();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Collapsing runs outside the try, so the row folds back (arrow down, details
                // hidden) even when handling failed.
                NotifViewHolder viewHolder = (NotifViewHolder) target;
                viewHolder.holder.arrowIcon.setImageResource(R.drawable.arrow_down);
                viewHolder.holder.expandedView.setVisibility(View.GONE);
                return;
            // Same flow as mode 1 for a ChildViewHolder row, but nothing is collapsed afterwards.
            case 2:
                try {
                    if (((NotificationItem) ((ArrayList) data).get(((ChildViewHolder) target).holder.getAdapterPosition())).contentIntent != null) {
                        ((NotificationItem) ((ArrayList) data).get(((ChildViewHolder) target).holder.getAdapterPosition())).contentIntent.send();
                        IslandUpdater islandUpdater = ((ChildViewHolder) target).adapter.updater;
                        NotificationItem notificationItem2 = (NotificationItem) ((ArrayList) data).get(((ChildViewHolder) target).holder.getAdapterPosition());
                        islandUpdater.refresh();
                    }
                    if (((NotificationItem) ((ArrayList) data).get(((ChildViewHolder) target).holder.getAdapterPosition())).autoCancel) {
                        ((ArrayList) data).remove(((ChildViewHolder) target).holder.getAdapterPosition());
                        ((ChildViewHolder) target).adapter.notifyDataSetChanged();
                    }
                    ((ChildViewHolder) target).adapter.service.onNotificationHandled();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            default:
                // Here data holds the tapped row and target the list. Positions outside 0..size-1
                // do nothing, so position 3 in a three-item list is ignored.
                int adapterPosition = ((ActionViewHolder) data).getAdapterPosition();
                if (adapterPosition >= 0 && adapterPosition < ((ListHolder) target).items.size()) {
                    ArrayList arrayList = ((ListHolder) target).items;
                    NotificationItem notificationItem3 = (NotificationItem) arrayList.get(adapterPosition);
                    IslandUpdater islandUpdater2 = ((ListHolder) target).updater;
                    // The updater is refreshed before the item is inserted back at its own
                    // position.
                    islandUpdater2.refresh();
                    islandUpdater2.insertItem((NotificationItem) arrayList.get(adapterPosition), adapterPosition);
                    return;
                }
                return;
        }
    }
}
