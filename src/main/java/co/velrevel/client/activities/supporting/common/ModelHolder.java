/*
 * Keeps a screen model in a MutableLiveData and falls back to a DefaultModelProvider whenever no
 * value is held. Changes go through publish, either directly or through updateAndPublish, which
 * builds the next model from the current one. Each published value reaches both the LiveData
 * observers and at most one Subscriber. setValue is used throughout, so every call that stores a
 * value must run on the main thread.
 */
package co.velrevel.client.activities.supporting.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds one screen model: its current value (the default one until a first update) and the
 * LiveData the screen observes. Updates are made on the main thread.
 */
public class ModelHolder<T> {

    /**
     * Builds the next model from the current one.
     */
    public interface Updater<T> {
        T update(T currentModel);
    }

    /**
     * Told of each model published, besides the LiveData.
     */
    public interface Subscriber<T> {
        void onModel(T model);
    }

    private final DefaultModelProvider<T> defaultModelProvider;
    private final MutableLiveData<T> modelLiveData = new MutableLiveData<>();
    @Nullable
    private Subscriber<T> subscriber;

    public ModelHolder(@NonNull DefaultModelProvider<T> defaultModelProvider) {
        this.defaultModelProvider = defaultModelProvider;
    }

    /**
     * Seeded with the default model, so a first observer gets it before any update.
     */
    public LiveData<T> getModelLiveData() {
        if (modelLiveData.getValue() == null) {
            modelLiveData.setValue(defaultModelProvider.getDefaultModel());
        }
        return modelLiveData;
    }

    public T getCurrentModel() {
        T current = modelLiveData.getValue();
        // The default is built afresh each time and never stored here, so a published null model
        // also reads back as the default.
        return current != null ? current : defaultModelProvider.getDefaultModel();
    }

    public void updateAndPublish(@NonNull Updater<T> updater) {
        publish(updater.update(getCurrentModel()));
    }

    public void publish(T model) {
        modelLiveData.setValue(model);
        if (subscriber != null) {
            subscriber.onModel(model);
        }
    }

    /**
     * The subscriber is handed the current model at once, then each one published.
     */
    public void subscribe(@NonNull Subscriber<T> subscriber) {
        this.subscriber = subscriber;
        subscriber.onModel(getCurrentModel());
    }

    public void unsubscribe() {
        subscriber = null;
    }
}
