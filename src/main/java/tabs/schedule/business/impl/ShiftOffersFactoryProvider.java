/*
 * Supplies a view model factory built over the injected map from view model classes to their
 * providers. Each call makes a new anonymous BaseViewModelFactory subclass over the same map. A
 * factory only creates view models that are missing from its store; view models already stored are
 * returned as they are.
 */
package tabs.schedule.business.impl;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.di.modules.base.BaseViewModelFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import tabs.schedule.business.IShiftOffersFactoryProvider;

/**
 * The factory of the view models bound in the screen's map (the page's own view model is already
 * in its store, so the sheet gets that one).
 */
public class ShiftOffersFactoryProvider implements IShiftOffersFactoryProvider {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    ShiftOffersFactoryProvider(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return new BaseViewModelFactory(creators) {
        };
    }
}
