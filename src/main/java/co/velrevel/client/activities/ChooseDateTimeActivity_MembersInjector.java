/*
 * Fills a ChooseDateTimeActivity's injected fields from five providers, which the constructor or
 * create stores. On every call, injectMembers pulls one value from each provider. It hands the
 * prefs manager and Android injector to the base activity's injector. It then writes the user-id
 * resolver, the string-resources resolver and the calendar model builder straight into the
 * activity's fields through the static inject methods. Nothing is cached between calls, so whether
 * two activities share an instance depends only on how each provider is scoped.
 */
package co.velrevel.client.activities;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.ui.views.calendar.LegionCalendarModelBuilder;
import co.velrevel.client.usecases.IUserIdResolver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseDateTimeActivity_MembersInjector implements MembersInjector<ChooseDateTimeActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IUserIdResolver> userIdResolverProvider;

  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  private final Provider<LegionCalendarModelBuilder> legionCalendarModelBuilderProvider;

  public ChooseDateTimeActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserIdResolver> userIdResolverProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<LegionCalendarModelBuilder> legionCalendarModelBuilderProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.userIdResolverProvider = userIdResolverProvider;
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
    this.legionCalendarModelBuilderProvider = legionCalendarModelBuilderProvider;
  }

  // Same as the constructor. The five providers have distinct generic types, so passing them in a
  // wrong order fails to compile.
  public static MembersInjector<ChooseDateTimeActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserIdResolver> userIdResolverProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<LegionCalendarModelBuilder> legionCalendarModelBuilderProvider) {
    return new ChooseDateTimeActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, userIdResolverProvider, stringResourcesResolverProvider, legionCalendarModelBuilderProvider);
  }

  // Inherited fields are filled first, then this activity's three fields in declaration order. If
  // any provider's get throws, the fields after it stay unset.
  @Override
  public void injectMembers(ChooseDateTimeActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserIdResolver(instance, userIdResolverProvider.get());
    injectStringResourcesResolver(instance, stringResourcesResolverProvider.get());
    injectLegionCalendarModelBuilder(instance, legionCalendarModelBuilderProvider.get());
  }

  // Each static setter writes one field directly and keeps no state, so the activity's fields must
  // be reachable from this package.
  public static void injectUserIdResolver(ChooseDateTimeActivity instance,
      IUserIdResolver userIdResolver) {
    instance.userIdResolver = userIdResolver;
  }

  public static void injectStringResourcesResolver(ChooseDateTimeActivity instance,
      IStringResourcesResolver stringResourcesResolver) {
    instance.stringResourcesResolver = stringResourcesResolver;
  }

  public static void injectLegionCalendarModelBuilder(ChooseDateTimeActivity instance,
      LegionCalendarModelBuilder legionCalendarModelBuilder) {
    instance.legionCalendarModelBuilder = legionCalendarModelBuilder;
  }
}
