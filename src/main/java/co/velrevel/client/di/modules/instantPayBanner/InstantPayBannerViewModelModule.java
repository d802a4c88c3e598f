/*
 * Puts InstantPayBannerViewModel into the component's class-to-provider view model map and builds
 * an unqualified ViewModelProvider.Factory over that whole map. The factory can therefore create
 * any view model that another installed module also keys into the same map.
 */
package co.velrevel.client.di.modules.instantPayBanner;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.fragments.instantPayBanner.InstantPayBannerViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import java.util.Map;

import javax.inject.Provider;

/** The instant pay banner's view model. */
@Module
public abstract class InstantPayBannerViewModelModule {

    @Provides
    static ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        // The empty braces create an anonymous subclass of BaseViewModelFactory around the
        // injected map.
        return new BaseViewModelFactory(creators) { };
    }

    @Binds
    @IntoMap
    @ViewModelKey(InstantPayBannerViewModel.class)
    abstract ViewModel bindInstantPayBannerViewModel(InstantPayBannerViewModel viewModel);
}
