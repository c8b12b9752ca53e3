/*
 * Turns every Observer signal into a NotificationLite entry on the blocking queue passed in, so
 * another thread can drain them in arrival order. The object itself holds the upstream Disposable:
 * onSubscribe stores it once through DisposableHelper.setOnce, and dispose swaps in the DISPOSED
 * marker that isDisposed checks.
 */
package app.reactive.internal;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class NotificationQueueObserver extends AtomicReference implements Observer, Disposable {

    private static final long serialVersionUID = -4875965440900746268L;

    public static final Object TERMINATED = new Object();
    public final Queue queue;

    public NotificationQueueObserver(LinkedBlockingQueue linkedBlockingQueue) {
        queue = linkedBlockingQueue;
    }

    @Override
    public final void onComplete() {
        queue.offer(NotificationLite.complete());
    }

    @Override
    public final void onError(Throwable e) {
        queue.offer(NotificationLite.error(e));
    }

    @Override
    public final void onNext(Object value) {
        queue.offer(NotificationLite.next(value));
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void dispose() {
        // DisposableHelper.dispose returns true only for the call that actually disposed, so the
        // TERMINATED marker is queued at most once, letting a queue reader see the end.
        if (DisposableHelper.dispose(this)) {
            Object o = TERMINATED;
            queue.offer(o);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
