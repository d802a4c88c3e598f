/*
 * ViewModelProvider.Factory that builds a view model from its own assisted factory and fixed
 * arguments. The provider calls create only when the owner has no cached view model, so the
 * instance lasts through configuration changes.
 */
package co.velrevel.client.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A ViewModelProvider factory that builds its view model from an assisted factory and the screen's
 * arguments, so the view model is created once per owner and kept across configuration changes.
 */
public class AssistedViewModelProviderFactory<VM extends ViewModel, A> implements ViewModelProvider.Factory {

    public interface Factory<VM extends ViewModel, A> {
        VM create(A arguments);
    }

    private final Factory<VM, A> factory;
    private final A arguments;

    public AssistedViewModelProviderFactory(Factory<VM, A> factory, A arguments) {
        this.factory = factory;
        this.arguments = arguments;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Runs the assisted factory on every call. Caching is left to ViewModelProvider.
        VM viewModel = factory.create(arguments);
        // With generic erasure, the cast on the return line would not fail here. A wrong class
        // would only surface later, at the caller, so the check throws at this point instead.
        if (!modelClass.isInstance(viewModel)) {
            throw new IllegalArgumentException(viewModel + " is not a " + modelClass.getName());
        }
        return (T) viewModel;
    }
}
