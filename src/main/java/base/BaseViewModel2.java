/*
 * Keeps screen state in one MutableLiveData. Subclasses read getCurrentModel, build a changed copy
 * and publish it with setUpdatedModel.
 */
package base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

/**
 * A view model whose screen state is one model object: the current model (the default until one
 * is set) is copied, changed and set again.
 */
public abstract class BaseViewModel2<M> extends BaseViewModel {

    private final MutableLiveData<M> model = new MutableLiveData<>();

    protected BaseViewModel2(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager) {
        super(stringResourcesResolver, legionPrefsManager);
    }

    public LiveData<M> getModel() {
        return model;
    }

    protected M getCurrentModel() {
        final M current = model.getValue();
        // getDefaultModel runs on every read until a first model is set, and its result is not
        // stored, so getModel's value stays null until then.
        return current != null ? current : getDefaultModel();
    }

    protected void setUpdatedModel(M updated) {
        // Uses setValue, so updates must come from the main thread; every call notifies observers,
        // even when the same object is set again.
        model.setValue(updated);
    }

    protected abstract M getDefaultModel();

    /**
     * Accepts null for a subscription that was never started.
     */
    protected static void disposeIt(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
