package app.ui.apps;

/**
 * The target of a tap on a notification row that has nothing to expand: the row and its adapter.
 */
public class ChildViewHolder {
    public final ActionViewHolder holder;
    public final NotificationAdapter adapter;

    public ChildViewHolder(ActionViewHolder holder, NotificationAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
