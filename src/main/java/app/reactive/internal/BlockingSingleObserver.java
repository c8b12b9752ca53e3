package app.reactive.internal;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

/**
 * The latch counts down once. The first terminal signal releases blockingGet, and later countDown
 * calls have no effect.
 */
public abstract class BlockingSingleObserver extends CountDownLatch implements Observer, Disposable {
    public Object value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean disposed;

    public BlockingSingleObserver() {
        super(1);
    }

    /**
     * Releases the waiting thread.
     */
    @Override
    public final void onComplete() {
        countDown();
    }

    /**
     * Sets the disposable field and calls {@code dispose()} on it
     * if {@link #dispose()} was already called.
     */
    @Override
    public final void onSubscribe(Disposable d) {
        upstream = d;
        // disposed is volatile, so a dispose() that ran before the upstream arrived is seen here,
        // and the late upstream is disposed at once.
        if (disposed) {
            d.dispose();
        }
    }

    /**
     * Marks this observer as disposed and disposes the upstream if it is set.
     */
    @Override
    public final void dispose() {
        disposed = true;
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    /**
     * Waits for the other thread to call one of the signal methods
     * and returns its value or its fault rethrown.
     * @return the value
     */
    public final Object blockingGet() {
        // If a signal has already arrived, this returns without awaiting.
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                // On interrupt, the upstream is cancelled before rethrowing so it stops producing.
                dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }

        // The error is checked first, so when both fields are set the error wins.
        Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        return value;
    }
}
