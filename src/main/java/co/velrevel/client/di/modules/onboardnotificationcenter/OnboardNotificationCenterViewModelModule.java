/*
 * Builds the ONBOARD_NOTIFICATION_CENTER-named view model factory, whose one-entry map knows only
 * OnboardNotificationCenterViewModel.
 */
package co.velrevel.client.di.modules.onboardnotificationcenter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.fragments.onboardingnotificationcenter.OnboardNotificationCenterViewModel;

import java.util.Collections;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;

/** The onboarding notification center's view model factory. */
@Module
public abstract class OnboardNotificationCenterViewModelModule {

    @Provides
    @Named("ONBOARD_NOTIFICATION_CENTER")
    static ViewModelProvider.Factory provideViewModelFactory(Provider<OnboardNotificationCenterViewModel> viewModel) {
        // viewModel::get adapts the typed provider to Provider<ViewModel>, and the explicit map
        // type arguments match the factory constructor. Dagger's provider runs only when the
        // factory asks for the entry.
        return new BaseViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                OnboardNotificationCenterViewModel.class, viewModel::get)) { };
    }
}
