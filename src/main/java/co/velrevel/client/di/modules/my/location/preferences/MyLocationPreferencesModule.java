/*
 * Wires the my locations screen by binding its remote repository, the device geo data provider
 * under the REAL name, the permission resolver, schedule preference sync, the update use case and
 * the bundle processor. It then supplies two single-model factories: an unqualified one for
 * MyLocationViewModel and an ONBOARDING-named one for MyHomeLocationViewModel. The three fragments
 * get injectors whose bindings come from the component that installs this module.
 */
package co.velrevel.client.di.modules.my.location.preferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.account.repositories.ISchedulePreferencesSynchronizer;
import co.velrevel.client.account.repositories.SchedulePreferencesSynchronizer;
import co.velrevel.client.activities.location.MyLocationViewModel;
import co.velrevel.client.activities.location.MyLocationsFragment;
import co.velrevel.client.activities.location.repository.ILocationsRemoteRepository;
import co.velrevel.client.activities.location.repository.LocationsRemoteRepository;
import co.velrevel.client.di.modules.LegionApplicationModule;
import co.velrevel.client.fragments.MyHomeLocationFragment;
import co.velrevel.client.preferences.locations.BrandNewLocationsFragment;
import co.velrevel.client.schedulepreferences.IUpdateSchedulePreferencesUseCase;
import co.velrevel.client.schedulepreferences.UpdateSchedulePreferencesUseCase;
import co.velrevel.client.viewmodel.MyHomeLocationViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import javax.inject.Named;
import javax.inject.Provider;

import tabs.home.teammember.view.widgets.clocking.confirmation.DeviceGeoDataProvider;
import tabs.home.teammember.view.widgets.clocking.confirmation.IGeoDataProvider;
import tabs.home.teammember.view.widgets.clocking.confirmation.IRuntimePermissionResolver;
import tabs.home.teammember.view.widgets.clocking.confirmation.RuntimePermissionResolver;

import utils.AndroidUtils.BundleProcessor;
import utils.AndroidUtils.IBundleProcessor;

/** The my locations screen: its view models, what they call, and its fragments. */
@Module
public abstract class MyLocationPreferencesModule {

    @Binds
    abstract ILocationsRemoteRepository bindLocationsRemoteRepository(LocationsRemoteRepository repository);

    @Binds
    @Named("REAL")
    abstract IGeoDataProvider bindGeoDataProvider(DeviceGeoDataProvider provider);

    @Binds
    abstract IRuntimePermissionResolver bindRuntimePermissionResolver(RuntimePermissionResolver resolver);

    @Binds
    abstract ISchedulePreferencesSynchronizer bindSchedulePreferencesSynchronizer(SchedulePreferencesSynchronizer synchronizer);

    @Binds
    abstract IUpdateSchedulePreferencesUseCase bindUpdateSchedulePreferencesUseCase(UpdateSchedulePreferencesUseCase useCase);

    @Binds
    abstract IBundleProcessor bindBundleProcessor(BundleProcessor bundleProcessor);

    @Provides
    static ViewModelProvider.Factory provideViewModelFactory(Provider<MyLocationViewModel> myLocation) {
        return factory(myLocation);
    }

    /**
     * The qualifier lets this second Factory coexist with the unqualified one above; without it
     * Dagger would report a duplicate binding.
     */
    @Provides
    @Named(LegionApplicationModule.ONBOARDING)
    static ViewModelProvider.Factory provideOnboardingViewModelFactory(Provider<MyHomeLocationViewModel> myHomeLocation) {
        return factory(myHomeLocation);
    }

    /**
     * Both factories come from here, and unlike BaseViewModelFactory, no class-to-provider map is
     * consulted.
     */
    private static ViewModelProvider.Factory factory(Provider<? extends ViewModel> provider) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // modelClass is ignored and the provider's view model is returned cast to T, so
                // each factory should be asked only for its own class. Asking the unqualified one
                // for MyHomeLocationViewModel compiles, but fails with a ClassCastException once
                // the result is used as that class.
                return (T) provider.get();
            }
        };
    }

    /**
     * Each injector is a subcomponent of the installing component, so the fragment sees both
     * factories and the bindings above.
     */
    @ContributesAndroidInjector
    abstract MyLocationsFragment bindMyLocationsFragment();

    @ContributesAndroidInjector
    abstract MyHomeLocationFragment bindMyHomeLocationFragment();

    @ContributesAndroidInjector
    abstract BrandNewLocationsFragment bindBrandNewLocationsFragment();
}
