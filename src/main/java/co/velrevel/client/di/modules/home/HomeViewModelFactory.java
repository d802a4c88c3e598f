/*
 * A concrete, injectable BaseViewModelFactory built from the component's view model provider map.
 */
package co.velrevel.client.di.modules.home;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.di.modules.base.BaseViewModelFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates the view models of the home tabs that need no arguments, from the map
 * HomeActivityViewModelModule binds.
 */
public class HomeViewModelFactory extends BaseViewModelFactory {

    @Inject
    HomeViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        super(creators);
    }
}
