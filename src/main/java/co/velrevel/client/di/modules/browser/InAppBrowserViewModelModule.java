/*
 * Adds InAppBrowserViewModel to the view model provider map of the component that installs this
 * module. It builds no factory itself, so that component has to provide one.
 */
package co.velrevel.client.di.modules.browser;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.browser.InAppBrowserViewModel;
import co.velrevel.client.di.modules.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** The in-app browser's view model. */
@Module
public abstract class InAppBrowserViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(InAppBrowserViewModel.class)
    abstract ViewModel bindInAppBrowserViewModel(InAppBrowserViewModel viewModel);
}
