/*
 * Delivers one value to one Observer, either directly or through poll when the Observer asks for
 * fusion. The integer state drives both paths. requestFusion sets 8 only if bit 2 of the request
 * is set. emit then parks the value and sets 16, which isEmpty and poll check. poll hands the
 * value out once and sets 32, and dispose sets 4.
 */
package app.reactive.internal;

import io.reactivex.Observer;

public final class ScalarQueueSubscription extends BaseFuseableSubscriber {

    private static final long serialVersionUID = -5502432239815349361L;

    public final Observer downstream;
    public Object value;

    public ScalarQueueSubscription(Observer child) {
        downstream = child;
    }

    @Override
    public final int requestFusion(int requestedMode) {
        if ((requestedMode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final Object poll() {
        if (get() == 16) {
            Object v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final void dispose() {
        set(4);
        value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    public final void emit(Object v) {
        int state = get();
        // Skip when the value is already ready, consumed, emitted or disposed
        if ((state & 0x36) != 0) {
            return;
        }
        if (state == 8) {
            value = v;
            lazySet(16);
        } else {
            lazySet(2);
        }
        Observer observer = downstream;
        observer.onNext(v);
        // onNext may dispose this subscription, and state 4 then suppresses onComplete.
        if (get() != 4) {
            observer.onComplete();
        }
    }
}
