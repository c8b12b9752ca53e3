/*
 * Base for fused queue views whose two offer overloads always throw UnsupportedOperationException;
 * subclasses implement the other QueueDisposable methods.
 */
package app.reactive.internal;

public abstract class NoOfferQueueBase implements io.reactivex.internal.fuseable.QueueDisposable {

    @Override
    public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
