/*
 * Adds ProfileViewModel to the component's multibound view model map, so a map-based factory in
 * the installing component can create it. A second entry with the same key fails Dagger's build.
 */
package co.velrevel.client.di.modules.settings;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.profilemanagement.ProfileViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** The profile settings screen's view model: the profile page's. */
@Module
public abstract class LegionProfileSettingsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel.class)
    abstract ViewModel bindProfileViewModel(ProfileViewModel viewModel);
}
