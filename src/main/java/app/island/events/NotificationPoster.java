/*
 * Wraps one status-bar notification so that posting it to the notification service can be
 * scheduled as a Runnable. The kind chosen at construction decides only the boolean flag passed
 * with it to postNotification.
 */
package app.island.events;

import android.service.notification.StatusBarNotification;

import com.calvolor.dynamicisland.services.NotificationService;

public final class NotificationPoster implements Runnable {
    public final int kind;
    public final NotificationService service;
    public final StatusBarNotification notification;

    public NotificationPoster(NotificationService notificationService, StatusBarNotification statusBarNotification, int kind) {
        this.kind = kind;
        this.service = notificationService;
        this.notification = statusBarNotification;
    }

    @Override
    public final void run() {
        int i = kind;
        StatusBarNotification statusBarNotification = this.notification;
        NotificationService notificationService = this.service;
        // Kinds 0 and 1 both pass true; every other kind, negative ones included, passes false.
        // Each run posts the same notification again.
        switch (i) {
            case 0:
                notificationService.postNotification(statusBarNotification, true);
                return;
            case 1:
                notificationService.postNotification(statusBarNotification, true);
                return;
            default:
                notificationService.postNotification(statusBarNotification, false);
                return;
        }
    }
}
