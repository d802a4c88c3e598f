/*
 * Puts the two announcement view models into the provider map and wraps that map in a
 * ViewModelProvider.Factory for this component.
 */
package co.velrevel.client.di.modules.announcements;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.announcement.features.viewer.gfe.ViewAnnouncementViewModel;
import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.fragments.announcement.AnnouncementViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view models of the announcement screen, created from their providers.
 */
@Module
public abstract class AnnouncementViewModelsModule {

    @Provides
    static ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        // An anonymous subclass is needed because the base constructor is protected. A create call
        // for a class not in the map throws IllegalArgumentException.
        return new BaseViewModelFactory(creators) { };
    }

    @Binds
    @IntoMap
    @ViewModelKey(AnnouncementViewModel.class)
    abstract ViewModel bindAnnouncementViewModel(AnnouncementViewModel viewModel);

    /**
     * Lookup is by exact class, so a subclass of either key class would not be found by the
     * factory.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ViewAnnouncementViewModel.class)
    abstract ViewModel bindViewAnnouncementViewModel(ViewAnnouncementViewModel viewModel);
}
