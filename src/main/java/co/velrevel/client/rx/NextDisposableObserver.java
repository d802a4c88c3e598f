package co.velrevel.client.rx;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

/**
 * A disposable Observable observer of each next value; errors go to the second callback (dropped
 * when there is none), completion is ignored.
 */
public class NextDisposableObserver<T> extends DisposableObserver<T> {

    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;

    public NextDisposableObserver(Consumer<? super T> onNext) {
        this(onNext, error -> { });
    }

    public NextDisposableObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onNext(T t) {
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
