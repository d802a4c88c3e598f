/*
 * Adds SettingsViewModel to the class-keyed view model map of the component that installs this
 * module, so any map-based factory there can create it by class.
 */
package co.velrevel.client.di.modules.settings;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.activities.settings.viewmodel.SettingsViewModel;
import co.velrevel.client.di.modules.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** The settings screen's view model (the worker launcher it starts the calendar sync with is app-wide). */
@Module
public abstract class SettingsModule {

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel.class)
    abstract ViewModel bindSettingsViewModel(SettingsViewModel viewModel);
}
