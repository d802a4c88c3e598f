/*
 * Sets the injected fields of a FeatureCoverageActivity. injectMembers reads one value from each
 * of its four providers. The first two go to BaseDaggerActivity_MembersInjector for the inherited
 * preferences manager and Android injector. The last two become the activity's own navigation and
 * view-model factory, written through the static helpers here. create is a static alternative to
 * the constructor.
 */
package co.velrevel.client.features.coverage;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.features.coverage.viewmodel.FeatureCoverageViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class FeatureCoverageActivity_MembersInjector implements MembersInjector<FeatureCoverageActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IFeatureNavigation> navigationProvider;

  private final Provider<FeatureCoverageViewModel.Factory> factoryProvider;

  /**
   * Stores the providers only. A null provider fails with a NullPointerException on the first
   * injectMembers call, not here.
   */
  public FeatureCoverageActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IFeatureNavigation> navigationProvider,
      Provider<FeatureCoverageViewModel.Factory> factoryProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<FeatureCoverageActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IFeatureNavigation> navigationProvider,
      Provider<FeatureCoverageViewModel.Factory> factoryProvider) {
    return new FeatureCoverageActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, navigationProvider, factoryProvider);
  }

  @Override
  public void injectMembers(FeatureCoverageActivity instance) {
    // Inherited fields are filled before the activity's own, in the same order the other injectors
    // use. Each call re-queries every provider, so repeated injection overwrites the fields.
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectNavigation(FeatureCoverageActivity instance, IFeatureNavigation navigation) {
    instance.navigation = navigation;
  }

  /**
   * Writes directly to the factory field, so that field must not be private. The value, including
   * null, is stored unchanged.
   */
  public static void injectFactory(FeatureCoverageActivity instance,
      FeatureCoverageViewModel.Factory factory) {
    instance.factory = factory;
  }
}
