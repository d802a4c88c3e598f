/*
 * Adds FeatureEnablementViewModel to the view model provider map. The factory that reads the map
 * must come from the component installing this module.
 */
package co.velrevel.client.di.modules.featureEnablement;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.fragments.featureEnablement.FeatureEnablementViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** The feature enablement page's view model. */
@Module
public abstract class FeatureEnablementViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(FeatureEnablementViewModel.class)
    abstract ViewModel bindFeatureEnablementViewModel(FeatureEnablementViewModel viewModel);
}
