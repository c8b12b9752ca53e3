package app.reactive.internal;

/**
 * Consumers may only poll this queue, so offer always throws.
 */
public abstract class NoOfferQueueBase implements fusion.QueueDisposable {

    @Override
    public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
