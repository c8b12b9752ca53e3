/*
 * Each branch reads the item's actions list at click time. Modes 1 and 2 take the index from the
 * owner's firstActionIndex and secondActionIndex fields, and any other non-zero mode uses index 0.
 * A null intent is skipped, and a send failure is printed instead of thrown. Every branch tells
 * the owner's service the action is done.
 */
package app.ui.apps;

import android.service.notification.NotificationListenerService;
import android.view.View;

import com.calvolor.dynamicisland.services.ActionParsable;
import com.calvolor.dynamicisland.services.NotificationService;

import app.model.NotificationItem;

/**
 * Click handler for a notification's buttons: mode 0 cancels the notification,
 * the other modes send the intent of one of its actions.
 */
public final class NotificationActionListener implements View.OnClickListener {
    public final NotificationItem detail;
    public final int action;
    public final NotificationAdapter owner;

    public NotificationActionListener(NotificationAdapter owner, NotificationItem detail, int action) {
        this.action = action;
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                // The service is told before the cancel, so it hears of the action even if
                // cancelling throws.
                owner.service.notifyActionDone();
                // The static listenerInstance must be set; getClass on null throws outside the
                // try, so that case is not caught.
                NotificationListenerService listener = NotificationService.listenerInstance;
                String notificationKey = detail.notificationKey;
                listener.getClass();
                try {
                    listener.cancelNotification(notificationKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                owner.getClass();
                // The index is read from the owner at click time, so later changes to
                // firstActionIndex change which action a tap fires.
                if (((ActionParsable) detail.actions.get(owner.firstActionIndex)).pendingIntent != null) {
                    try {
                        ((ActionParsable) detail.actions.get(owner.firstActionIndex)).pendingIntent.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This runs whether the intent was missing, sent or failed.
                owner.service.notifyActionDone();
                return;
            case 2:
                owner.getClass();
                if (((ActionParsable) detail.actions.get(owner.secondActionIndex)).pendingIntent != null) {
                    try {
                        ((ActionParsable) detail.actions.get(owner.secondActionIndex)).pendingIntent.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                owner.service.notifyActionDone();
                return;
            // Any mode above 2, such as 3, falls here and fires the first action in the list.
            default:
                owner.getClass();
                if (((ActionParsable) detail.actions.get(0)).pendingIntent != null) {
                    try {
                        ((ActionParsable) detail.actions.get(0)).pendingIntent.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                owner.service.notifyActionDone();
        }
    }
}
