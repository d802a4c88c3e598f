/*
 * Injects ShiftReassignStatusActivity's dependencies in the MembersInjector style. The constructor
 * and create both just hold four providers, and injectMembers resolves them and writes the results
 * into the activity. The preferences manager and Android injector are delegated to
 * BaseDaggerActivity_MembersInjector. Navigation and the status view-model factory are set by this
 * class's static methods.
 */
package co.velrevel.client.activities.supporting.status;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class ShiftReassignStatusActivity_MembersInjector implements MembersInjector<ShiftReassignStatusActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Backs the activity field named navigation, not featureNavigation, through injectNavigation.
   */
  private final Provider<IFeatureNavigation> navigationProvider;

  private final Provider<ShiftReassignStatusViewModel.Factory> factoryProvider;

  public ShiftReassignStatusActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IFeatureNavigation> navigationProvider,
      Provider<ShiftReassignStatusViewModel.Factory> factoryProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShiftReassignStatusActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IFeatureNavigation> navigationProvider,
      Provider<ShiftReassignStatusViewModel.Factory> factoryProvider) {
    return new ShiftReassignStatusActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, navigationProvider, factoryProvider);
  }

  /**
   * Provider get() calls happen here rather than in the constructor, so dependencies are looked up
   * each time an activity instance is injected. The order is base fields, then navigation, then
   * the factory.
   */
  @Override
  public void injectMembers(ShiftReassignStatusActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Can be used alone to set only the navigation field when a caller already holds an
   * IFeatureNavigation.
   */
  public static void injectNavigation(ShiftReassignStatusActivity instance,
      IFeatureNavigation navigation) {
    instance.navigation = navigation;
  }

  /**
   * Direct assignment; any value already in the field is overwritten.
   */
  public static void injectFactory(ShiftReassignStatusActivity instance,
      ShiftReassignStatusViewModel.Factory factory) {
    instance.factory = factory;
  }
}
