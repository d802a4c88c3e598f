/*
 * Creates MyLocationViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving all twelve at construction time. Dagger builds the factory through
 * create, and each get call asks every provider for a value and passes the results to newInstance,
 * which calls the view model constructor directly. The factory keeps no state beyond the
 * providers, so whether two view models share a dependency depends only on how each provider is
 * scoped.
 */
package co.velrevel.client.activities.location;

import co.velrevel.client.account.repositories.ISchedulePreferencesSynchronizer;
import co.velrevel.client.activities.location.repository.ILocationsRemoteRepository;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.schedulepreferences.IUpdateSchedulePreferencesUseCase;
import co.velrevel.client.usecases.IFastLogger;

import dagger.internal.Factory;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

import tabs.home.teammember.view.widgets.clocking.confirmation.IGeoDataProvider;
import tabs.home.teammember.view.widgets.clocking.confirmation.IRuntimePermissionResolver;

import utils.wrappers.ISerializer;

/**
 * Implements Dagger's Factory contract, so the graph only calls get and never sees the view
 * model's constructor.
 */
public final class MyLocationViewModel_Factory implements Factory<MyLocationViewModel> {
  /**
   * Each field is resolved lazily: nothing is requested from a provider until get runs.
   */
  private final Provider<IUltimateBusinessWeekResolver> ultimateBusinessWeekResolverProvider;

  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  private final Provider<LegionPrefsManager> legionPrefsManagerProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<ISchedulePreferencesSynchronizer>
      schedulePreferencesSynchronizerProvider;

  private final Provider<IGeoDataProvider> geoDataProvider;

  private final Provider<IRuntimePermissionResolver> runtimePermissionResolverProvider;

  private final Provider<ILocationsRemoteRepository> locationsRemoteRepositoryProvider;

  private final Provider<IUpdateSchedulePreferencesUseCase>
      updateSchedulePreferencesUseCaseProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<ILegionErrorGenerator> legionErrorGeneratorProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so building the factory cannot fail
   * because a dependency is unavailable.
   */
  public MyLocationViewModel_Factory(
      Provider<IUltimateBusinessWeekResolver> ultimateBusinessWeekResolverProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<ISerializer> serializerProvider,
      Provider<ISchedulePreferencesSynchronizer> schedulePreferencesSynchronizerProvider,
      Provider<IGeoDataProvider> geoDataProvider,
      Provider<IRuntimePermissionResolver> runtimePermissionResolverProvider,
      Provider<ILocationsRemoteRepository> locationsRemoteRepositoryProvider,
      Provider<IUpdateSchedulePreferencesUseCase> updateSchedulePreferencesUseCaseProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<ILegionErrorGenerator> legionErrorGeneratorProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    this.ultimateBusinessWeekResolverProvider = ultimateBusinessWeekResolverProvider;
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
    this.legionPrefsManagerProvider = legionPrefsManagerProvider;
    this.serializerProvider = serializerProvider;
    this.schedulePreferencesSynchronizerProvider = schedulePreferencesSynchronizerProvider;
    this.geoDataProvider = geoDataProvider;
    this.runtimePermissionResolverProvider = runtimePermissionResolverProvider;
    this.locationsRemoteRepositoryProvider = locationsRemoteRepositoryProvider;
    this.updateSchedulePreferencesUseCaseProvider = updateSchedulePreferencesUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.legionErrorGeneratorProvider = legionErrorGeneratorProvider;
    this.fastLoggerProvider = fastLoggerProvider;
  }

  /**
   * Returns a new view model on every call, because newInstance always calls the constructor. Any
   * sharing comes from the providers, not from this method.
   */
  @Override
  public MyLocationViewModel get() {
    // The providers are read in the same order as the constructor parameters, from the business
    // week resolver to the logger. Reordering them here would pass the wrong dependency to any two
    // parameters of the same type.
    return newInstance(ultimateBusinessWeekResolverProvider.get(), stringResourcesResolverProvider.get(), legionPrefsManagerProvider.get(), serializerProvider.get(), schedulePreferencesSynchronizerProvider.get(), geoDataProvider.get(), runtimePermissionResolverProvider.get(), locationsRemoteRepositoryProvider.get(), updateSchedulePreferencesUseCaseProvider.get(), schedulersProvider.get(), legionErrorGeneratorProvider.get(), fastLoggerProvider.get());
  }

  /**
   * Static entry point the generated component uses. It is equal to calling the constructor and
   * exists so callers need not know the concrete class.
   */
  public static MyLocationViewModel_Factory create(
      Provider<IUltimateBusinessWeekResolver> ultimateBusinessWeekResolverProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<ISerializer> serializerProvider,
      Provider<ISchedulePreferencesSynchronizer> schedulePreferencesSynchronizerProvider,
      Provider<IGeoDataProvider> geoDataProvider,
      Provider<IRuntimePermissionResolver> runtimePermissionResolverProvider,
      Provider<ILocationsRemoteRepository> locationsRemoteRepositoryProvider,
      Provider<IUpdateSchedulePreferencesUseCase> updateSchedulePreferencesUseCaseProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<ILegionErrorGenerator> legionErrorGeneratorProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    return new MyLocationViewModel_Factory(ultimateBusinessWeekResolverProvider, stringResourcesResolverProvider, legionPrefsManagerProvider, serializerProvider, schedulePreferencesSynchronizerProvider, geoDataProvider, runtimePermissionResolverProvider, locationsRemoteRepositoryProvider, updateSchedulePreferencesUseCaseProvider, schedulersProvider, legionErrorGeneratorProvider, fastLoggerProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without any
   * Provider, for example a parent factory or a test.
   */
  public static MyLocationViewModel newInstance(
      IUltimateBusinessWeekResolver ultimateBusinessWeekResolver,
      IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
      ISerializer serializer, ISchedulePreferencesSynchronizer schedulePreferencesSynchronizer,
      IGeoDataProvider geoDataProvider,
      IRuntimePermissionResolver runtimePermissionResolver,
      ILocationsRemoteRepository locationsRemoteRepository,
      IUpdateSchedulePreferencesUseCase updateSchedulePreferencesUseCase,
      ISchedulersProvider schedulersProvider, ILegionErrorGenerator legionErrorGenerator,
      IFastLogger fastLogger) {
    // Arguments go straight to the constructor in declaration order; a change to the view model's
    // parameter list must be mirrored here and in get.
    return new MyLocationViewModel(ultimateBusinessWeekResolver, stringResourcesResolver, legionPrefsManager, serializer, schedulePreferencesSynchronizer, geoDataProvider, runtimePermissionResolver, locationsRemoteRepository, updateSchedulePreferencesUseCase, schedulersProvider, legionErrorGenerator, fastLogger);
  }
}
