/*
 * Fills the dependency fields of SelectYourShiftToCoverActivity through Dagger's MembersInjector
 * contract. The four providers are only stored at construction. Later, injectMembers calls get()
 * on each one. It hands the preferences manager and Android injector to the base-activity
 * injector, then sets the navigation and view-model factory fields through this class's own static
 * setters. Those setters assign the fields directly, so the fields must be visible from this
 * package.
 */
package co.velrevel.client.activities.supporting.cover;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class SelectYourShiftToCoverActivity_MembersInjector implements MembersInjector<SelectYourShiftToCoverActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  private final Provider<CoverRequestViewModel.Factory> factoryProvider;

  public SelectYourShiftToCoverActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<CoverRequestViewModel.Factory> factoryProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.featureNavigationProvider = featureNavigationProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory with the same arguments and effect as the constructor.
   */
  public static MembersInjector<SelectYourShiftToCoverActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<CoverRequestViewModel.Factory> factoryProvider) {
    return new SelectYourShiftToCoverActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, featureNavigationProvider, factoryProvider);
  }

  /**
   * Base-class fields are set before subclass fields, and each get() runs at injection time. A
   * second call to this method overwrites all four fields with whatever the providers return then.
   * A null provider fails here with NullPointerException, not at construction.
   */
  @Override
  public void injectMembers(SelectYourShiftToCoverActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Plain field write with no null check; it can be used on its own to set just this one
   * dependency.
   */
  public static void injectFeatureNavigation(SelectYourShiftToCoverActivity instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }

  public static void injectFactory(SelectYourShiftToCoverActivity instance,
      CoverRequestViewModel.Factory factory) {
    instance.factory = factory;
  }
}
