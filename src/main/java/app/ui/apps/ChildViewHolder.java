package app.ui.apps;

/**
 * The target of a tap on a notification row that has nothing to expand: the row and its adapter.
 */
public class ChildViewHolder extends NotifViewHolder {

    public ChildViewHolder(ActionViewHolder holder, NotificationAdapter adapter) {
        super(holder, adapter);
    }
}
