package app.ui.apps;

import app.model.NotificationItem;

/**
 * Fills an expanded child row of the island with one button per action of that child.
 */
public final class ActionButtonsRunnable implements Runnable {
    public final ExpandClickListener listener;

    public ActionButtonsRunnable(ExpandClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.owner.addActionButtons(listener.detailsLayout, (NotificationItem) listener.detail.itemsByKey.get(listener.key));
    }
}
