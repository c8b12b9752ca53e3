package app.reactive.internal;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

/**
 * One latch serves Single, Maybe and Completable. onComplete leaves value null, so an empty Maybe
 * or a Completable yields null.
 */
public final class BlockingSingleResultObserver extends CountDownLatch implements SingleObserver, CompletableObserver, MaybeObserver {
    public Object value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean disposed;

    public BlockingSingleResultObserver() {
        super(1);
    }

    /**
     * Stores the value and releases the waiting thread.
     */
    @Override
    public final void onSuccess(Object value) {
        this.value = value;
        countDown();
    }

    /**
     * Stores the error and releases the waiting thread.
     */
    @Override
    public final void onError(Throwable t) {
        this.error = t;
        countDown();
    }

    /**
     * Releases the waiting thread.
     */
    @Override
    public final void onComplete() {
        countDown();
    }

    /**
     * Sets the upstream resource and disposes it if this observer was already disposed.
     */
    @Override
    public final void onSubscribe(Disposable d) {
        upstream = d;
        // If already disposed:
        if (disposed) {
            d.dispose();
        }
    }

    /**
     * Waits for the other thread to call one of the signal methods
     * and returns its value or its fault rethrown.
     * @return the value
     */
    public final Object blockingGet() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                // There is no dispose() method here, so this sets the flag directly. A later
                // onSubscribe then disposes the upstream immediately.
                disposed = true;
                Disposable d = upstream;
                if (d != null) {
                    d.dispose();
                }
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }

        // An error takes precedence over any stored value.
        Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        return value;
    }
}
