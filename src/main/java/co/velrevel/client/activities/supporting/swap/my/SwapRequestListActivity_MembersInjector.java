/*
 * Connects SwapRequestListActivity to its dependencies for Dagger. The four providers given to the
 * constructor or to create are stored unresolved. injectMembers then pulls one value from each and
 * writes it into the activity. Base-activity fields go first through
 * BaseDaggerActivity_MembersInjector, then the swap-request view-model factory and feature
 * navigation through the static helpers here.
 */
package co.velrevel.client.activities.supporting.swap.my;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class SwapRequestListActivity_MembersInjector implements MembersInjector<SwapRequestListActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MyShiftSwapRequestViewModel.Factory> factoryProvider;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  /**
   * The factory provider comes third and the navigation provider fourth, matching the order in
   * which injectMembers uses them.
   */
  public SwapRequestListActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyShiftSwapRequestViewModel.Factory> factoryProvider,
      Provider<IFeatureNavigation> featureNavigationProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.featureNavigationProvider = featureNavigationProvider;
  }

  public static MembersInjector<SwapRequestListActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyShiftSwapRequestViewModel.Factory> factoryProvider,
      Provider<IFeatureNavigation> featureNavigationProvider) {
    return new SwapRequestListActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, factoryProvider, featureNavigationProvider);
  }

  /**
   * Each get() runs per injection, so the fields receive whatever the providers return at that
   * moment. A second call reassigns all four.
   */
  @Override
  public void injectMembers(SwapRequestListActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
  }

  public static void injectFactory(SwapRequestListActivity instance,
      MyShiftSwapRequestViewModel.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Writes the field directly with no null check, so featureNavigation must be reachable from this
   * package.
   */
  public static void injectFeatureNavigation(SwapRequestListActivity instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }
}
