/*
 * Wraps either a mapped value or the exception that stopped the mapping. Each factory sets one
 * field and leaves the other null, so a null result passed to create(T) leaves both fields null.
 */
package co.velrevel.client.timeoff.implementations;

import androidx.annotation.Nullable;

/**
 * The outcome of mapping one record: the mapped object, or the exception that stopped it, so a
 * list can keep the records that map and report the others.
 */
public final class Mapping<T> {

    @Nullable
    private final T result;
    @Nullable
    private final Exception exception;

    private Mapping(@Nullable T result, @Nullable Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Mapping<T> create(T result) {
        return new Mapping<>(result, null);
    }

    public static <T> Mapping<T> create(Exception exception) {
        return new Mapping<>(null, exception);
    }

    @Nullable
    public T getResult() {
        return result;
    }

    @Nullable
    public Exception getException() {
        return exception;
    }
}
