/*
 * Wraps backend calls so each is created lazily, run on the io scheduler and answered on the ui
 * scheduler. Every public form funnels into run. The returned Disposable belongs to the caller,
 * who disposes it to drop a pending result.
 */
package co.velrevel.client.fragments.preference.work

import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.usecases.IFastLogger
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/**
 * Runs a backend call on the io scheduler and hands its result to the ui scheduler. The forms
 * taking Java functional types log errors; the Kotlin forms either take an error callback or log.
 */
class RxAndroidHelper(
    private val schedulersProvider: ISchedulersProvider,
    fastLogger: IFastLogger
) {

    /**
     * A logger derived with this helper as its context, used only by logError.
     */
    private val fastLogger: IFastLogger = fastLogger.with(this)

    fun <T : Any> backendInteraction(
        backendCall: Callable<Single<T>>,
        onResult: Consumer<T>
    ): Disposable = run(Single.defer(backendCall), { onResult.accept(it) }, ::logError)

    fun <T : Any> backendInteraction(
        backendCall: () -> Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable = run(Single.defer { backendCall() }, onSuccess, onError)

    /**
     * The function is applied to requestModel only at subscription time, on the io scheduler;
     * failures are only logged.
     */
    fun <I : Any, T : Any> backendInteraction(
        requestModel: I,
        inputArgumentBackendInteractionFunction: Function<I, Single<T>>,
        onBackendActionCompleted: Consumer<T>
    ): Disposable = run(
        Single.defer { inputArgumentBackendInteractionFunction.apply(requestModel) },
        { onBackendActionCompleted.accept(it) },
        ::logError
    )

    fun <I : Any, T : Any> backendInteraction(
        workInput: I,
        backendInteractionOnBackground: (I) -> Single<T>,
        backendResultProcessingOnForeground: (T) -> Unit
    ): Disposable = run(
        Single.defer { backendInteractionOnBackground(workInput) },
        backendResultProcessingOnForeground,
        ::logError
    )

    /**
     * Both callbacks run on the ui scheduler, and every failure reaches onError instead of
     * escaping the chain.
     */
    private fun <T : Any> run(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        source
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ onSuccess(it) }, { onError(it) })

    private fun logError(error: Throwable) {
        fastLogger.log(this, "backendInteraction failed", error)
    }
}
