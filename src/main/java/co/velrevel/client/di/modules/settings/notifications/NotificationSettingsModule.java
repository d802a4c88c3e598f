/*
 * Adds NotificationUpdateSettingsViewModel to the installing component's class-keyed view model
 * map, so a map-based view model factory there can create it by class.
 */
package co.velrevel.client.di.modules.settings.notifications;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.activities.settings.viewmodel.NotificationUpdateSettingsViewModel;
import co.velrevel.client.di.modules.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** The notification settings screen's view model. */
@Module
public abstract class NotificationSettingsModule {

    @Binds
    @IntoMap
    @ViewModelKey(NotificationUpdateSettingsViewModel.class)
    abstract ViewModel bindViewModel(NotificationUpdateSettingsViewModel viewModel);
}
