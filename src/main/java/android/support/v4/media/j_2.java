package android.support.v4.media;

import com.calvolor.dynamicisland.services.AccessibilityService;

import app.model.NotificationItem;

/**
 * A Runnable holding two objects, chosen by kind. Kind 11 closes the expanded view of an ongoing
 * call (AUTO_CLOSE_NOTI) and leaves the call on the collapsed island.
 * Kind 6 runs the crash reporter's initialisation task that ConditionalFlushTask schedules.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object l;
    public final Object m;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.l = first;
        this.m = second;
    }

    public j_2(Object first, Object second, int kind) {
        this(kind, first, second);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11:
                AccessibilityService service = (AccessibilityService) l;
                service.selectedIndex = service.notifications.indexOf((NotificationItem) m);
                service.notifyActionDone();
                return;
            case 6:
                // Runs the task provider and completes the source in m with its task's outcome.
                try {
                    ((com.google.android.gms.tasks.Task) ((java.util.concurrent.Callable) l).call()).continueWith(new app.analytics.deferred.GenericDispatcher(this, 6));
                } catch (Exception e) {
                    ((com.google.android.gms.tasks.TaskCompletionSource) m).setException(e);
                }
                return;
            default:
        }
    }
}
