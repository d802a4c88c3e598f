/*
 * Builds WorkerAvailabilityRepository objects from eleven dependencies. The constructor only
 * stores one Provider per dependency, and nothing is resolved until get(). At that point get()
 * pulls one value from every provider and passes them to newInstance, which is the single place
 * that calls the repository constructor. create is a static alternative to the constructor, and
 * newInstance can be called directly when the dependencies are already in hand.
 */
package co.velrevel.client.features.availability.widget.repository;

import co.velrevel.client.account.repositories.ISchedulePreferencesSynchronizer;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider;
import co.velrevel.client.repository.schedule.WeeklySchedulePreferencesRepository;
import co.velrevel.client.repository.shift.implementation.UltimateBusinessWeekResolver;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import dagger.internal.Factory;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, so a dependency graph can hold this object and call get() whenever
 * it needs a repository. Whether each call receives shared or fresh dependencies is decided by the
 * providers, not here.
 */
public final class WorkerAvailabilityRepository_Factory implements Factory<WorkerAvailabilityRepository> {
  /**
   * The fields hold providers rather than values, so each dependency is looked up on every get()
   * call instead of once at construction. All fields are final and set once in the constructor.
   */
  private final Provider<UltimateBusinessWeekResolver> ultimateBusinessWeekResolverProvider;

  private final Provider<IUserIdResolver> userIdResolverProvider;

  private final Provider<LegionService> legionServiceProvider;

  private final Provider<ISchedulePreferencesSynchronizer> schedulePreferencesSynchronizerProvider;

  private final Provider<WeeklySchedulePreferencesRepository> weeklySchedulePreferencesRepositoryProvider;

  private final Provider<ICalendarProvider> calendarProvider;

  private final Provider<IColorResolver> colorResolverProvider;

  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  private final Provider<LegionPrefsManager> legionPrefsManagerProvider;

  private final Provider<IChunksProvider> chunksProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  /**
   * Only stores the providers without calling them. A null provider is therefore not noticed here;
   * it fails with a NullPointerException on the first get().
   */
  public WorkerAvailabilityRepository_Factory(
      Provider<UltimateBusinessWeekResolver> ultimateBusinessWeekResolverProvider,
      Provider<IUserIdResolver> userIdResolverProvider,
      Provider<LegionService> legionServiceProvider,
      Provider<ISchedulePreferencesSynchronizer> schedulePreferencesSynchronizerProvider,
      Provider<WeeklySchedulePreferencesRepository> weeklySchedulePreferencesRepositoryProvider,
      Provider<ICalendarProvider> calendarProvider,
      Provider<IColorResolver> colorResolverProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<IChunksProvider> chunksProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    this.ultimateBusinessWeekResolverProvider = ultimateBusinessWeekResolverProvider;
    this.userIdResolverProvider = userIdResolverProvider;
    this.legionServiceProvider = legionServiceProvider;
    this.schedulePreferencesSynchronizerProvider = schedulePreferencesSynchronizerProvider;
    this.weeklySchedulePreferencesRepositoryProvider = weeklySchedulePreferencesRepositoryProvider;
    this.calendarProvider = calendarProvider;
    this.colorResolverProvider = colorResolverProvider;
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
    this.legionPrefsManagerProvider = legionPrefsManagerProvider;
    this.chunksProvider = chunksProvider;
    this.fastLoggerProvider = fastLoggerProvider;
  }

  @Override
  public WorkerAvailabilityRepository get() {
    // Asks each provider once per invocation, in constructor-parameter order. The eleven types are
    // all distinct, so passing them out of order would not compile. Two get() calls produce two
    // separate repository objects.
    return newInstance(ultimateBusinessWeekResolverProvider.get(), userIdResolverProvider.get(), legionServiceProvider.get(), schedulePreferencesSynchronizerProvider.get(), weeklySchedulePreferencesRepositoryProvider.get(), calendarProvider.get(), colorResolverProvider.get(), stringResourcesResolverProvider.get(), legionPrefsManagerProvider.get(), chunksProvider.get(), fastLoggerProvider.get());
  }

  /**
   * Static factory that only wraps the constructor. Its parameter order must match the
   * constructor's, which is the same order as the field list.
   */
  public static WorkerAvailabilityRepository_Factory create(
      Provider<UltimateBusinessWeekResolver> ultimateBusinessWeekResolverProvider,
      Provider<IUserIdResolver> userIdResolverProvider,
      Provider<LegionService> legionServiceProvider,
      Provider<ISchedulePreferencesSynchronizer> schedulePreferencesSynchronizerProvider,
      Provider<WeeklySchedulePreferencesRepository> weeklySchedulePreferencesRepositoryProvider,
      Provider<ICalendarProvider> calendarProvider,
      Provider<IColorResolver> colorResolverProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<IChunksProvider> chunksProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    return new WorkerAvailabilityRepository_Factory(ultimateBusinessWeekResolverProvider, userIdResolverProvider, legionServiceProvider, schedulePreferencesSynchronizerProvider, weeklySchedulePreferencesRepositoryProvider, calendarProvider, colorResolverProvider, stringResourcesResolverProvider, legionPrefsManagerProvider, chunksProvider, fastLoggerProvider);
  }

  /**
   * Path to the repository constructor that skips providers entirely. Because get() also routes
   * through here, a change to the repository's constructor only needs updating in this one call.
   */
  public static WorkerAvailabilityRepository newInstance(
      UltimateBusinessWeekResolver ultimateBusinessWeekResolver, IUserIdResolver userIdResolver,
      LegionService legionService,
      ISchedulePreferencesSynchronizer schedulePreferencesSynchronizer,
      WeeklySchedulePreferencesRepository weeklySchedulePreferencesRepository,
      ICalendarProvider calendarProvider, IColorResolver colorResolver,
      IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
      IChunksProvider chunksProvider, IFastLogger fastLogger) {
    // Every value, including any null passed in, reaches the constructor unchanged.
    return new WorkerAvailabilityRepository(ultimateBusinessWeekResolver, userIdResolver, legionService, schedulePreferencesSynchronizer, weeklySchedulePreferencesRepository, calendarProvider, colorResolver, stringResourcesResolver, legionPrefsManager, chunksProvider, fastLogger);
  }
}
