package app.ui.apps;

/**
 * The target of a tap on an expandable notification row: the row and its adapter. The row
 * collapses after its intent is sent.
 */
public class NotifViewHolder {
    public final ActionViewHolder holder;
    public final NotificationAdapter adapter;

    public NotifViewHolder(ActionViewHolder holder, NotificationAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
