/*
 * Same shape as AssistedViewModelProviderFactory.Factory: a single create method that takes the
 * screen's arguments.
 */
package co.velrevel.client.base;

import androidx.lifecycle.ViewModel;

/**
 * Creates a view model from its per-screen arguments; Dagger's @AssistedFactory interfaces of the
 * view models extend it.
 */
public interface CustomViewModelFactory<VM extends ViewModel, A> {

    VM create(A arguments);
}
