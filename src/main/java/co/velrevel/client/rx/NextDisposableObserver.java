/*
 * Wraps item and error consumers into a DisposableObserver for subscribeWith. Completion is
 * ignored, so only items and failures reach the caller.
 */
package co.velrevel.client.rx;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

/**
 * An observer of each item and of the error (dropped when no callback is given); the end of the
 * stream needs nothing.
 */
public class NextDisposableObserver<T> extends DisposableObserver<T> {

    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;

    public NextDisposableObserver(Consumer<? super T> onNext) {
        // The one-argument form consumes errors silently, so they never go to RxJava's global
        // handler.
        this(onNext, error -> { });
    }

    public NextDisposableObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onNext(T t) {
        // Exceptions thrown by the callback are rethrown unchecked via Exceptions.propagate.
        try {
            onNext.accept(t);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            onError.accept(e);
        } catch (Exception ex) {
            throw Exceptions.propagate(ex);
        }
    }

    @Override
    public void onComplete() {
    }
}
