/*
 * Sets the injected fields of a CalendarWeekSelectorActivity from three providers. injectMembers
 * first fills the preferences manager and Android injector through BaseDaggerActivity's injector.
 * It then sets the activity's own calendar model builder through the static helper below.
 */
package co.velrevel.client.features.calendarweekselector;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.ui.views.calendar.LegionCalendarModelBuilder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class CalendarWeekSelectorActivity_MembersInjector implements MembersInjector<CalendarWeekSelectorActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LegionCalendarModelBuilder> legionCalendarModelBuilderProvider;

  /**
   * Holds the providers unresolved. Each one is queried only inside injectMembers, once per call.
   */
  public CalendarWeekSelectorActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LegionCalendarModelBuilder> legionCalendarModelBuilderProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.legionCalendarModelBuilderProvider = legionCalendarModelBuilderProvider;
  }

  public static MembersInjector<CalendarWeekSelectorActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LegionCalendarModelBuilder> legionCalendarModelBuilderProvider) {
    return new CalendarWeekSelectorActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, legionCalendarModelBuilderProvider);
  }

  @Override
  public void injectMembers(CalendarWeekSelectorActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLegionCalendarModelBuilder(instance, legionCalendarModelBuilderProvider.get());
  }

  /**
   * Static, so this one field can be set without a provider or an injector instance. The direct
   * assignment means legionCalendarModelBuilder must be visible from this package.
   */
  public static void injectLegionCalendarModelBuilder(CalendarWeekSelectorActivity instance,
      LegionCalendarModelBuilder legionCalendarModelBuilder) {
    instance.legionCalendarModelBuilder = legionCalendarModelBuilder;
  }
}
