/*
 * Sets the dependency fields of a LocationDetailActivity from seven providers. The constructor or
 * create stores the providers, and each injectMembers call reads one value from every provider and
 * writes it onto the given activity. Two fields are set through
 * BaseDaggerActivity_MembersInjector's helpers, and the other five through the static inject
 * methods below. Those one-field methods are public, so other code can set a single field directly
 * without going through the providers.
 */
package co.velrevel.client.activities;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.fragments.preference.work.NewWorkPreferenceViewModel;
import co.velrevel.client.repository.ILocationRepository;
import co.velrevel.client.usecases.IUserIdResolver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;
import helpers.permissions.IPermissionResolver;

import javax.inject.Provider;

import utils.AndroidUtils.IIntentProcessor;

public final class LocationDetailActivity_MembersInjector implements MembersInjector<LocationDetailActivity> {
  /**
   * Providers are held instead of values, so every injectMembers call asks each one for a value
   * again; whether that yields a new object or a shared one depends on the binding behind the
   * provider.
   */
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NewWorkPreferenceViewModel.Factory> factoryProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<IUserIdResolver> userIdResolverProvider;

  private final Provider<IPermissionResolver> permissionResolverProvider;

  private final Provider<IIntentProcessor> intentProcessorProvider;

  public LocationDetailActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NewWorkPreferenceViewModel.Factory> factoryProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IUserIdResolver> userIdResolverProvider,
      Provider<IPermissionResolver> permissionResolverProvider,
      Provider<IIntentProcessor> intentProcessorProvider) {
    // Providers are stored as given with no null check, so a null provider only shows up later as
    // a NullPointerException when injectMembers calls get on it.
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userIdResolverProvider = userIdResolverProvider;
    this.permissionResolverProvider = permissionResolverProvider;
    this.intentProcessorProvider = intentProcessorProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<LocationDetailActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NewWorkPreferenceViewModel.Factory> factoryProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IUserIdResolver> userIdResolverProvider,
      Provider<IPermissionResolver> permissionResolverProvider,
      Provider<IIntentProcessor> intentProcessorProvider) {
    return new LocationDetailActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, factoryProvider, locationRepositoryProvider, userIdResolverProvider, permissionResolverProvider, intentProcessorProvider);
  }

  @Override
  public void injectMembers(LocationDetailActivity instance) {
    // The base-class fields are written first through the base injector's helpers, then the fields
    // declared on the activity itself, following the class hierarchy.
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each provider's get is called exactly once per injectMembers call, so one injection never
    // mixes two values from the same provider.
    injectFactory(instance, factoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectUserIdResolver(instance, userIdResolverProvider.get());
    injectPermissionResolver(instance, permissionResolverProvider.get());
    injectIntentProcessor(instance, intentProcessorProvider.get());
  }

  public static void injectFactory(LocationDetailActivity instance,
      NewWorkPreferenceViewModel.Factory factory) {
    // A plain field write, so the field must be reachable from this package; a null instance
    // throws NullPointerException, while a null value is stored without complaint.
    instance.factory = factory;
  }

  public static void injectLocationRepository(LocationDetailActivity instance,
      ILocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectUserIdResolver(LocationDetailActivity instance,
      IUserIdResolver userIdResolver) {
    instance.userIdResolver = userIdResolver;
  }

  public static void injectPermissionResolver(LocationDetailActivity instance,
      IPermissionResolver permissionResolver) {
    instance.permissionResolver = permissionResolver;
  }

  public static void injectIntentProcessor(LocationDetailActivity instance,
      IIntentProcessor intentProcessor) {
    instance.intentProcessor = intentProcessor;
  }
}
