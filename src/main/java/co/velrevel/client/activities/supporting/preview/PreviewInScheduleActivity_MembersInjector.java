/*
 * Supplies PreviewInScheduleActivity with its preferences manager, Android injector, root
 * view-model factory and string-resources resolver. Construction only keeps the four providers,
 * and nothing is resolved until injectMembers runs. That method asks each provider in turn, routes
 * the first two values through the base-activity injector and sets the last two through the static
 * setters below.
 */
package co.velrevel.client.activities.supporting.preview;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class PreviewInScheduleActivity_MembersInjector implements MembersInjector<PreviewInScheduleActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreviewInScheduleRootViewModel.Factory> factoryProvider;

  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  public PreviewInScheduleActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreviewInScheduleRootViewModel.Factory> factoryProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
  }

  public static MembersInjector<PreviewInScheduleActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreviewInScheduleRootViewModel.Factory> factoryProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider) {
    return new PreviewInScheduleActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, factoryProvider, stringResourcesResolverProvider);
  }

  /**
   * The inherited BaseDaggerActivity fields go first, then the factory, then the resolver. Each
   * provider is queried once per call, so repeated injection replaces earlier values.
   */
  @Override
  public void injectMembers(PreviewInScheduleActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectStringResourcesResolver(instance, stringResourcesResolverProvider.get());
  }

  /**
   * Assigns the field with no check, so a null factory is stored as given. The static form lets
   * one field be set without a full injector instance.
   */
  public static void injectFactory(PreviewInScheduleActivity instance,
      PreviewInScheduleRootViewModel.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Same direct write for the resolver, which needs stringResourcesResolver to be accessible from
   * this package.
   */
  public static void injectStringResourcesResolver(PreviewInScheduleActivity instance,
      IStringResourcesResolver stringResourcesResolver) {
    instance.stringResourcesResolver = stringResourcesResolver;
  }
}
