/*
 * Gives fusable subscriptions an AtomicInteger to hold their state, while both offer overloads
 * always throw UnsupportedOperationException; subclasses supply the remaining QueueDisposable
 * methods.
 */
package app.reactive.internal;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseFuseableSubscriber extends AtomicInteger implements io.reactivex.internal.fuseable.QueueDisposable {

    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
