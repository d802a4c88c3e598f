/*
 * Sets three dependency fields of a SubscriptionSuccessActivity from providers kept since
 * construction. On each injectMembers call, the preferences manager and Android injector go
 * through BaseDaggerActivity_MembersInjector's helpers, and then the location repository is
 * written through the static setter below. That setter can also be called alone to set only the
 * repository.
 */
package co.velrevel.client.activities;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.repository.ILocationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class SubscriptionSuccessActivity_MembersInjector implements MembersInjector<SubscriptionSuccessActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  /**
   * Keeps the three providers as given; a null one causes a NullPointerException only once
   * injectMembers calls get on it.
   */
  public SubscriptionSuccessActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ILocationRepository> locationRepositoryProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<SubscriptionSuccessActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ILocationRepository> locationRepositoryProvider) {
    return new SubscriptionSuccessActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionSuccessActivity instance) {
    // Base-class fields come first, then the repository declared on the activity; each provider is
    // read once per call.
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  public static void injectLocationRepository(SubscriptionSuccessActivity instance,
      ILocationRepository locationRepository) {
    // The value is written straight into the field, null included; a null instance throws
    // NullPointerException.
    instance.locationRepository = locationRepository;
  }
}
