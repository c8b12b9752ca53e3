/*
 * Captures an item for a thread blocked in the inherited blockingGet. Mode 0 keeps the first item,
 * disposes upstream and releases at once, keeping an error only if no item came first; other modes
 * keep the latest item until completion, and an error discards it.
 */
package app.reactive.internal;

public final class BlockingFirstObserver extends BlockingSingleObserver {
    public final int mode;

    public BlockingFirstObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onError(Throwable t) {
        if (mode != 0) {
            value = null;
            error = t;
            countDown();
        } else {
            if (value == null) {
                error = t;
            }
            countDown();
        }
    }

    @Override
    public final void onNext(Object t) {
        if (mode != 0) {
            value = t;
        } else {
            if (value == null) {
                value = t;
                upstream.dispose();
                countDown();
            }
        }
    }
}
