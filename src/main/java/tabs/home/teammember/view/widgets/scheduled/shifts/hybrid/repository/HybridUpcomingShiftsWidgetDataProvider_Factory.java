/*
 * Builds HybridUpcomingShiftsWidgetDataProvider instances for Dagger by holding one
 * javax.inject.Provider for each of its eleven dependencies. The static create method wraps those
 * providers in a factory, and each get() call resolves every provider and passes the results to
 * newInstance. newInstance runs the data provider's constructor directly, so it also works when
 * the dependencies are already in hand. The factory only stores the providers, and nothing is
 * resolved until get() runs.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.repository;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.base.interfaces.IWeekStartDayResolver;
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider;
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository;
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.ICalendarWeekMapper;
import co.velrevel.client.usecases.IFastLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tabs.home.teammember.view.widgets.scheduled.repositories.IScheduledTimeOffRepository;
import tabs.home.teammember.view.widgets.scheduled.repositories.IScheduledTimeOffRequestRepository;

public final class HybridUpcomingShiftsWidgetDataProvider_Factory implements Factory<HybridUpcomingShiftsWidgetDataProvider> {
  /**
   * Each field keeps a Provider rather than a resolved value, so no dependency is looked up until
   * get() runs. The eleven fields line up, in order, with the constructor parameters of
   * HybridUpcomingShiftsWidgetDataProvider.
   */
  private final Provider<IScheduleRoleConfigRepository> scheduleRoleConfigRepositoryProvider;

  private final Provider<IWeekStartDayResolver> weekStartDayResolverProvider;

  private final Provider<ILegionErrorGenerator> legionErrorGeneratorProvider;

  private final Provider<LegionService> legionServiceProvider;

  /**
   * Unlike the other fields, this name has no extra "Provider" suffix: it is a Provider of
   * ICalendarProvider, so calendarProvider.get() returns the ICalendarProvider itself.
   */
  private final Provider<ICalendarProvider> calendarProvider;

  private final Provider<ICalendarWeekMapper> calendarWeekMapperProvider;

  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  private final Provider<IScheduledTimeOffRepository> scheduledTimeOffRepositoryProvider;

  private final Provider<IScheduledTimeOffRequestRepository> scheduledTimeOffRequestRepositoryProvider;

  private final Provider<IUltimateBusinessWeekResolver> ultimateBusinessWeekResolverProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory cannot fail because
   * a dependency is unavailable. No argument is checked for null here; a null provider only shows
   * up as an exception inside get().
   */
  public HybridUpcomingShiftsWidgetDataProvider_Factory(
      Provider<IScheduleRoleConfigRepository> scheduleRoleConfigRepositoryProvider,
      Provider<IWeekStartDayResolver> weekStartDayResolverProvider,
      Provider<ILegionErrorGenerator> legionErrorGeneratorProvider,
      Provider<LegionService> legionServiceProvider, Provider<ICalendarProvider> calendarProvider,
      Provider<ICalendarWeekMapper> calendarWeekMapperProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<IScheduledTimeOffRepository> scheduledTimeOffRepositoryProvider,
      Provider<IScheduledTimeOffRequestRepository> scheduledTimeOffRequestRepositoryProvider,
      Provider<IUltimateBusinessWeekResolver> ultimateBusinessWeekResolverProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    this.scheduleRoleConfigRepositoryProvider = scheduleRoleConfigRepositoryProvider;
    this.weekStartDayResolverProvider = weekStartDayResolverProvider;
    this.legionErrorGeneratorProvider = legionErrorGeneratorProvider;
    this.legionServiceProvider = legionServiceProvider;
    this.calendarProvider = calendarProvider;
    this.calendarWeekMapperProvider = calendarWeekMapperProvider;
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
    this.scheduledTimeOffRepositoryProvider = scheduledTimeOffRepositoryProvider;
    this.scheduledTimeOffRequestRepositoryProvider = scheduledTimeOffRequestRepositoryProvider;
    this.ultimateBusinessWeekResolverProvider = ultimateBusinessWeekResolverProvider;
    this.fastLoggerProvider = fastLoggerProvider;
  }

  @Override
  public HybridUpcomingShiftsWidgetDataProvider get() {
    // Java evaluates the arguments left to right, so the providers are resolved once each per call
    // in declared order, starting with the role config repository and ending with the logger. If
    // any provider throws, the later ones are never called and no data provider is created. Each
    // call builds a new HybridUpcomingShiftsWidgetDataProvider; whether the injected dependencies
    // are shared between instances depends on the providers.
    return newInstance(scheduleRoleConfigRepositoryProvider.get(), weekStartDayResolverProvider.get(), legionErrorGeneratorProvider.get(), legionServiceProvider.get(), calendarProvider.get(), calendarWeekMapperProvider.get(), stringResourcesResolverProvider.get(), scheduledTimeOffRepositoryProvider.get(), scheduledTimeOffRequestRepositoryProvider.get(), ultimateBusinessWeekResolverProvider.get(), fastLoggerProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same eleven providers in the same order.
   * Wiring code uses it to get a factory without calling new.
   */
  public static HybridUpcomingShiftsWidgetDataProvider_Factory create(
      Provider<IScheduleRoleConfigRepository> scheduleRoleConfigRepositoryProvider,
      Provider<IWeekStartDayResolver> weekStartDayResolverProvider,
      Provider<ILegionErrorGenerator> legionErrorGeneratorProvider,
      Provider<LegionService> legionServiceProvider, Provider<ICalendarProvider> calendarProvider,
      Provider<ICalendarWeekMapper> calendarWeekMapperProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<IScheduledTimeOffRepository> scheduledTimeOffRepositoryProvider,
      Provider<IScheduledTimeOffRequestRepository> scheduledTimeOffRequestRepositoryProvider,
      Provider<IUltimateBusinessWeekResolver> ultimateBusinessWeekResolverProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    return new HybridUpcomingShiftsWidgetDataProvider_Factory(scheduleRoleConfigRepositoryProvider, weekStartDayResolverProvider, legionErrorGeneratorProvider, legionServiceProvider, calendarProvider, calendarWeekMapperProvider, stringResourcesResolverProvider, scheduledTimeOffRepositoryProvider, scheduledTimeOffRequestRepositoryProvider, ultimateBusinessWeekResolverProvider, fastLoggerProvider);
  }

  /**
   * Skips the providers entirely: the caller supplies ready dependency objects, and the data
   * provider is built from exactly those.
   */
  public static HybridUpcomingShiftsWidgetDataProvider newInstance(
      IScheduleRoleConfigRepository scheduleRoleConfigRepository,
      IWeekStartDayResolver weekStartDayResolver,
      ILegionErrorGenerator legionErrorGenerator, LegionService legionService,
      ICalendarProvider calendarProvider, ICalendarWeekMapper calendarWeekMapper,
      IStringResourcesResolver stringResourcesResolver,
      IScheduledTimeOffRepository scheduledTimeOffRepository,
      IScheduledTimeOffRequestRepository scheduledTimeOffRequestRepository,
      IUltimateBusinessWeekResolver ultimateBusinessWeekResolver, IFastLogger fastLogger) {
    // Arguments are passed through in the same order as the data provider's constructor
    // parameters. Adding, removing or reordering a dependency means updating the fields,
    // constructor, create, get and this call together.
    return new HybridUpcomingShiftsWidgetDataProvider(scheduleRoleConfigRepository, weekStartDayResolver, legionErrorGenerator, legionService, calendarProvider, calendarWeekMapper, stringResourcesResolver, scheduledTimeOffRepository, scheduledTimeOffRequestRepository, ultimateBusinessWeekResolver, fastLogger);
  }
}
