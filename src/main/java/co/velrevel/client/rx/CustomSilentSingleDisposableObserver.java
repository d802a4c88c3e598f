/*
 * A fixed pair of no-op callbacks. The private constructor leaves deaf() as the only way to get
 * one, and this deaf() hides the parent's.
 */
package co.velrevel.client.rx;

/**
 * A Single observer that ignores both the value and the error: for work that is only fired and
 * kept for disposal.
 */
public class CustomSilentSingleDisposableObserver<T> extends CustomSingleDisposableObserver<T> {

    private CustomSilentSingleDisposableObserver() {
        super(value -> { }, error -> { });
    }

    public static <T> CustomSilentSingleDisposableObserver<T> deaf() {
        return new CustomSilentSingleDisposableObserver<>();
    }
}
