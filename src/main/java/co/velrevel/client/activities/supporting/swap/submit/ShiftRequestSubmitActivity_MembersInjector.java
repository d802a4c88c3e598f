/*
 * Sets up ShiftRequestSubmitActivity's injected fields through Dagger's MembersInjector. Providers
 * are captured at construction and only dereferenced inside injectMembers. That method first fills
 * the inherited preferences-manager and Android-injector fields through
 * BaseDaggerActivity_MembersInjector. It then sets the feature navigation and submit view-model
 * factory through the static setters. Because those setters assign fields directly, the target
 * fields cannot be private.
 */
package co.velrevel.client.activities.supporting.swap.submit;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class ShiftRequestSubmitActivity_MembersInjector implements MembersInjector<ShiftRequestSubmitActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  private final Provider<ShiftRequestSubmitViewModel.Factory> factoryProvider;

  public ShiftRequestSubmitActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<ShiftRequestSubmitViewModel.Factory> factoryProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.featureNavigationProvider = featureNavigationProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShiftRequestSubmitActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<ShiftRequestSubmitViewModel.Factory> factoryProvider) {
    return new ShiftRequestSubmitActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, featureNavigationProvider, factoryProvider);
  }

  /**
   * Runs the four assignments in a fixed order with one get() per provider. Calling it again
   * replaces every field, and a null provider throws NullPointerException at this point rather
   * than earlier.
   */
  @Override
  public void injectMembers(ShiftRequestSubmitActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so a single dependency can be assigned without building the whole injector.
   */
  public static void injectFeatureNavigation(ShiftRequestSubmitActivity instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }

  /**
   * Stores the factory as passed, including null.
   */
  public static void injectFactory(ShiftRequestSubmitActivity instance,
      ShiftRequestSubmitViewModel.Factory factory) {
    instance.factory = factory;
  }
}
