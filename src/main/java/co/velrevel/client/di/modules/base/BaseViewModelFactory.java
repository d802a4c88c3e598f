/*
 * Base for factories that look up the requested class in a map of providers and return what that
 * provider yields.
 */
package co.velrevel.client.di.modules.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates a screen's view models from the map of providers its module binds (keyed with
 * ViewModelKey). Each create call asks the provider again, so ViewModelProvider alone decides how
 * long an instance lives.
 */
public abstract class BaseViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Stored as passed in, without a copy; keys are exact ViewModel classes.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    protected BaseViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This is an exact-key lookup, so asking for a superclass or subclass of a bound view
        // model gets null here and fails below.
        final Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("No view model bound for " + modelClass);
        }
        // The unchecked cast holds only if each entry's provider yields an instance of its key
        // class. A mismatched binding shows up as a ClassCastException in the caller.
        return (T) creator.get();
    }
}
