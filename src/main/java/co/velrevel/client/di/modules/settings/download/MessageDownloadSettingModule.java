/*
 * Adds MessageDownloadUpdateSettingViewModel to the installing component's class-keyed view model
 * map. Dagger rejects the build if another installed module contributes the same class key.
 */
package co.velrevel.client.di.modules.settings.download;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.activities.settings.viewmodel.MessageDownloadUpdateSettingViewModel;
import co.velrevel.client.di.modules.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** The message download setting screen's view model. */
@Module
public abstract class MessageDownloadSettingModule {

    @Binds
    @IntoMap
    @ViewModelKey(MessageDownloadUpdateSettingViewModel.class)
    abstract ViewModel bindViewModel(MessageDownloadUpdateSettingViewModel viewModel);
}
