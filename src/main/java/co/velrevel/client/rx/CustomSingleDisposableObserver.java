/*
 * Adapts two RxJava consumers into a DisposableSingleObserver, so subscribeWith returns it as the
 * Disposable to keep. The factories fill in no-op callbacks.
 */
package co.velrevel.client.rx;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * A disposable Single observer made of two callbacks. onlySuccess drops errors, deaf drops both.
 */
public class CustomSingleDisposableObserver<T> extends DisposableSingleObserver<T> {

    private final Consumer<? super T> onSuccess;
    private final Consumer<? super Throwable> onError;

    public CustomSingleDisposableObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public static <T> CustomSingleDisposableObserver<T> onlySuccess(Consumer<? super T> onSuccess) {
        return new CustomSingleDisposableObserver<>(onSuccess, error -> { });
    }

    public static <T> CustomSingleDisposableObserver<T> deaf() {
        return new CustomSingleDisposableObserver<>(value -> { }, error -> { });
    }

    @Override
    public void onSuccess(T t) {
        // Consumer.accept may throw checked exceptions. Exceptions.propagate rethrows runtime ones
        // as they are and wraps checked ones in a RuntimeException, so a failing callback is not
        // swallowed.
        try {
            onSuccess.accept(t);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The same rule applies to the error callback. With onlySuccess or deaf the error is
        // consumed here, so it never reaches RxJava's global error handler.
        try {
            onError.accept(e);
        } catch (Exception ex) {
            throw Exceptions.propagate(ex);
        }
    }
}
