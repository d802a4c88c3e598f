/*
 * Hands a value out once: getValue swaps it for null under the object's lock, so of two readers,
 * even on different threads, only one receives it.
 */
package base;

import androidx.annotation.Nullable;

/**
 * A value handed out once: the first getValue() returns it, every later call returns null. Used
 * for one-shot UI events (dialogs, navigation) carried in models that may be delivered again.
 */
public class SingleEvent<T> {

    private T value;

    public SingleEvent(T value) {
        this.value = value;
    }

    public static <T> SingleEvent<T> unit(T value) {
        return new SingleEvent<>(value);
    }

    /**
     * An event whose only content is that it happened.
     */
    public static SingleEvent<Boolean> unit() {
        return new SingleEvent<>(Boolean.TRUE);
    }

    /**
     * An event with nothing to hand out, as if already taken.
     */
    public static <T> SingleEvent<T> nothing() {
        return new SingleEvent<>(null);
    }

    @Nullable
    public synchronized T getValue() {
        T result = value;
        value = null;
        return result;
    }

    @Override
    public String toString() {
        // Reads the field without taking it, so logging an event does not consume it; once taken,
        // it prints as SingleEvent{null}.
        return "SingleEvent{" + value + "}";
    }
}
