/*
 * Supplies, under the AVAILABILITY name, a ViewModelProvider.Factory that ignores the class it is
 * asked for and always returns what the injected Provider of AvailabilityRequestViewModel yields.
 */
package co.velrevel.client.di.modules;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.viewmodel.AvailabilityRequestViewModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Provider;

/** The view model factory of the availability change requests list. */
@Module
public class AvailabilityRequestListModule {

    @Provides
    @Named(LegionApplicationModule.AVAILABILITY)
    ViewModelProvider.Factory provideAvailabilityFactory(Provider<AvailabilityRequestViewModel> provider) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Callers must ask for AvailabilityRequestViewModel or a supertype of it. Any
                // other class still gets this view model, and the unchecked cast fails with
                // ClassCastException where the result is used. ViewModelProvider calls create only
                // when it holds no model for the key, so each stored model costs one
                // provider.get().
                return (T) provider.get();
            }
        };
    }
}
