/*
 * Contract for inserting a notification item at an index and redrawing.
 */
package app.island.events;

import app.model.NotificationItem;

public interface IslandUpdater {

    void insertItem(NotificationItem item, int index);
    void refresh();

}
