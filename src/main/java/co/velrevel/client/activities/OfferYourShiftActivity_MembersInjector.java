/*
 * Sets the dependency fields of an OfferYourShiftActivity from four providers held since
 * construction. Each injectMembers call takes one value from every provider, passes the
 * preferences manager and Android injector to BaseDaggerActivity_MembersInjector's helpers, and
 * then stores the calendar week mapper and string resolver through this class's own static
 * setters. Those setters can also be called alone to set one field.
 */
package co.velrevel.client.activities;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.usecases.ICalendarWeekMapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class OfferYourShiftActivity_MembersInjector implements MembersInjector<OfferYourShiftActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ICalendarWeekMapper> calendarWeekMapperProvider;

  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  /**
   * No null checks happen here; a null provider fails with NullPointerException only when
   * injectMembers reaches its get call.
   */
  public OfferYourShiftActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ICalendarWeekMapper> calendarWeekMapperProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.calendarWeekMapperProvider = calendarWeekMapperProvider;
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
  }

  public static MembersInjector<OfferYourShiftActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ICalendarWeekMapper> calendarWeekMapperProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider) {
    return new OfferYourShiftActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, calendarWeekMapperProvider, stringResourcesResolverProvider);
  }

  @Override
  public void injectMembers(OfferYourShiftActivity instance) {
    // Inherited fields are filled before the activity's own two, each from a single get call on
    // its provider.
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCalendarWeekMapper(instance, calendarWeekMapperProvider.get());
    injectStringResourcesResolver(instance, stringResourcesResolverProvider.get());
  }

  public static void injectCalendarWeekMapper(OfferYourShiftActivity instance,
      ICalendarWeekMapper calendarWeekMapper) {
    // Assigns the field directly with the value as given, null included; a null instance throws
    // NullPointerException.
    instance.calendarWeekMapper = calendarWeekMapper;
  }

  public static void injectStringResourcesResolver(OfferYourShiftActivity instance,
      IStringResourcesResolver stringResourcesResolver) {
    instance.stringResourcesResolver = stringResourcesResolver;
  }
}
