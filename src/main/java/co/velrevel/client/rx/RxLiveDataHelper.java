/*
 * The holder owns the LiveData, and this class only feeds it. It keeps one Disposable, so each
 * process call or onCleared stops the previous subscription before that subscription can publish.
 */
package co.velrevel.client.rx;

import androidx.lifecycle.LiveData;

import co.velrevel.client.activities.supporting.common.ModelHolder;
import co.velrevel.client.usecases.IFastLogger;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * Runs a data source on the io scheduler and publishes its result through a model holder on the
 * ui scheduler; a new source replaces the one still running. A failure is logged and keeps the
 * model as it was.
 */
public class RxLiveDataHelper<T> {

    private final ModelHolder<T> modelHolder;
    private final ISchedulersProvider schedulersProvider;
    private final IFastLogger fastLogger;
    private Disposable disposable;

    public RxLiveDataHelper(ModelHolder<T> modelHolder, ISchedulersProvider schedulersProvider, IFastLogger fastLogger) {
        this.modelHolder = modelHolder;
        this.schedulersProvider = schedulersProvider;
        this.fastLogger = fastLogger;
    }

    public LiveData<T> getLiveData() {
        return modelHolder.getModelLiveData();
    }

    public void process(Single<T> dataSource) {
        // Disposing before subscribing means an older, slower source can never overwrite a newer
        // result.
        Extensions.disposeIt(disposable);
        // The new model replaces the old one outright: the old model passed to the updater is
        // ignored, and both callbacks run on the ui scheduler.
        disposable = dataSource
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        model -> modelHolder.updateAndPublish(oldModel -> model),
                        throwable -> fastLogger.log(this, "process", throwable)
                ));
    }

    /**
     * Call this when the owner is cleared, so a pending source cannot publish afterwards.
     */
    public void onCleared() {
        Extensions.disposeIt(disposable);
    }
}
