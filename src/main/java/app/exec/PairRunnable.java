package app.exec;

import com.calvolor.dynamicisland.services.AccessibilityService;

import app.model.NotificationItem;

/**
 * A Runnable holding two objects, chosen by kind. Kind 11 closes the expanded view of an ongoing
 * call (AUTO_CLOSE_NOTI) and leaves the call on the collapsed island.
 * Kind 6 runs the crash reporter's initialisation task that ConditionalFlushTask schedules.
 */
public final class PairRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public PairRunnable(Object first, Object second, int kind) {
        this(kind, first, second);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11:
                AccessibilityService service = (AccessibilityService) first;
                service.selectedIndex = service.notifications.indexOf((NotificationItem) second);
                service.notifyActionDone();
                return;
            case 6:
                // Runs the task provider and completes the source in second with its task's outcome.
                try {
                    ((com.google.android.gms.tasks.Task) ((java.util.concurrent.Callable) first).call()).continueWith(new app.analytics.deferred.GenericDispatcher(this, 6));
                } catch (Exception e) {
                    ((com.google.android.gms.tasks.TaskCompletionSource) second).setException(e);
                }
                return;
            default:
        }
    }
}
