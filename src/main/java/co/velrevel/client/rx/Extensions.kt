/*
 * Null-safe Rx helpers and a debug thread check. JvmName lets Java call them as
 * Extensions.disposeIt(...).
 */
@file:JvmName("Extensions")

package co.velrevel.client.rx

import android.os.Looper
import android.util.Log
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

/**
 * Disposes this disposable unless it is null or already disposed.
 */
fun Disposable?.disposeIt() {
    if (this != null && !isDisposed) {
        dispose()
    }
}

/**
 * Emits the value unless the subscriber has gone away.
 */
fun <T : Any> SingleEmitter<T>.emitSuccess(value: T) {
    if (!isDisposed) {
        onSuccess(value)
    }
}

/**
 * Emits the error unless the subscriber has gone away (an error after disposal would otherwise
 * end up as an undeliverable-error crash).
 */
fun <T> SingleEmitter<T>.emitError(error: Throwable) {
    // tryOnError returns false and drops the error when the emitter is disposed.
    tryOnError(error)
}

/**
 * In debug builds, logs which thread the caller runs on (main or a worker).
 */
fun checkThread(isDebug: Boolean) {
    if (isDebug) {
        // Looper.myLooper() is null on threads without a looper, so those threads log as not main.
        val isMain = Looper.myLooper() == Looper.getMainLooper()
        Log.d("checkThread", "${Thread.currentThread().name} (main: $isMain)")
    }
}
