/*
 * Puts ActivitiesViewModel into the view model provider map and builds a ViewModelProvider.Factory
 * over that map.
 */
package co.velrevel.client.di.modules.activities;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.activity.ActivitiesViewModel;
import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view models of the activities list, created from their providers.
 */
@Module
public abstract class ActivitiesViewModelsModule {

    @Provides
    static ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        // BaseViewModelFactory is abstract with a protected constructor, so an empty anonymous
        // subclass is used. The map holds every @IntoMap view model binding visible in the
        // component.
        return new BaseViewModelFactory(creators) { };
    }

    @Binds
    @IntoMap
    @ViewModelKey(ActivitiesViewModel.class)
    abstract ViewModel bindActivitiesViewModel(ActivitiesViewModel viewModel);
}
