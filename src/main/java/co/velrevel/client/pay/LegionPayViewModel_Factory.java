/*
 * Builds LegionPayViewModel objects by combining one LegionPayAssistedModel supplied by the caller
 * with seventeen dependencies taken from javax.inject providers. The constructor, or create,
 * stores the providers once. Each get(model) call then resolves every provider and passes the
 * results, with the model, to newInstance, which calls the view model constructor. newInstance can
 * also be called directly with ready instances, skipping the providers. The factory keeps no state
 * beyond its final provider references, so one factory can serve any number of get calls.
 */
package co.velrevel.client.pay;

import co.velrevel.client.account.repositories.model.LegionPayAssistedModel;
import co.velrevel.client.base.features.IBaseFeatureFactory;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.pay.usecase.ILegionPayTokenUseCase;
import co.velrevel.client.repository.session.ISessionIdProvider;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IApplicationLocaleProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.AppVersionResolver;

import helpers.LegionPrefsManager;
import helpers.internet.IInternetResolver;
import helpers.pendo.PendoTracker;

import javax.inject.Provider;

import utils.AndroidUtils.IAndroidPlatformUtils;
import utils.wrappers.ISerializer;

/**
 * All seventeen fields are final and are set only in the constructor, so an instance never changes
 * after it is built.
 */
public final class LegionPayViewModel_Factory {
  /**
   * Each field holds a provider rather than a resolved object, so nothing is looked up until get
   * runs, and a view model receives whatever each provider returns at that moment.
   */
  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  private final Provider<LegionPrefsManager> legionPrefsManagerProvider;

  private final Provider<IBuildTypeManager> buildTypeManagerProvider;

  /**
   * Despite the missing Provider suffix, this is a Provider<ISessionIdProvider>: calling get() on
   * it yields the ISessionIdProvider that is handed to the view model.
   */
  private final Provider<ISessionIdProvider> sessionIdProvider;

  private final Provider<IAssetFileReader> assetFileReaderProvider;

  private final Provider<IUserIdResolver> userIdResolverProvider;

  private final Provider<IApplicationLocaleProvider> applicationLocaleProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<ILegionPayTokenUseCase> legionPayTokenUseCaseProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<AppVersionResolver> appVersionResolverProvider;

  private final Provider<IConversationFeatureFactory> conversationFeatureFactoryProvider;

  private final Provider<IBaseFeatureFactory> baseFeatureFactoryProvider;

  private final Provider<IInternetResolver> internetResolverProvider;

  private final Provider<IAndroidPlatformUtils> androidPlatformUtilsProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<PendoTracker> pendoTrackerProvider;

  /**
   * Stores the providers without null checks. A null provider only shows up as a
   * NullPointerException when get later calls it.
   */
  public LegionPayViewModel_Factory(
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<IBuildTypeManager> buildTypeManagerProvider,
      Provider<ISessionIdProvider> sessionIdProvider,
      Provider<IAssetFileReader> assetFileReaderProvider,
      Provider<IUserIdResolver> userIdResolverProvider,
      Provider<IApplicationLocaleProvider> applicationLocaleProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<ILegionPayTokenUseCase> legionPayTokenUseCaseProvider,
      Provider<ISerializer> serializerProvider,
      Provider<AppVersionResolver> appVersionResolverProvider,
      Provider<IConversationFeatureFactory> conversationFeatureFactoryProvider,
      Provider<IBaseFeatureFactory> baseFeatureFactoryProvider,
      Provider<IInternetResolver> internetResolverProvider,
      Provider<IAndroidPlatformUtils> androidPlatformUtilsProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<PendoTracker> pendoTrackerProvider) {
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
    this.legionPrefsManagerProvider = legionPrefsManagerProvider;
    this.buildTypeManagerProvider = buildTypeManagerProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.assetFileReaderProvider = assetFileReaderProvider;
    this.userIdResolverProvider = userIdResolverProvider;
    this.applicationLocaleProvider = applicationLocaleProvider;
    this.schedulersProvider = schedulersProvider;
    this.legionPayTokenUseCaseProvider = legionPayTokenUseCaseProvider;
    this.serializerProvider = serializerProvider;
    this.appVersionResolverProvider = appVersionResolverProvider;
    this.conversationFeatureFactoryProvider = conversationFeatureFactoryProvider;
    this.baseFeatureFactoryProvider = baseFeatureFactoryProvider;
    this.internetResolverProvider = internetResolverProvider;
    this.androidPlatformUtilsProvider = androidPlatformUtilsProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.pendoTrackerProvider = pendoTrackerProvider;
  }

  /**
   * Resolves all seventeen providers on every call, so two calls yield two view models whose
   * dependencies are shared or fresh according to how each provider is bound. The model is passed
   * through as the first constructor argument and is never kept in the factory.
   */
  public LegionPayViewModel get(LegionPayAssistedModel model) {
    // Providers are resolved left to right as the arguments are evaluated. If one throws, the
    // exception leaves get, no view model is created, and providers already resolved are not
    // rolled back.
    return newInstance(model, stringResourcesResolverProvider.get(), legionPrefsManagerProvider.get(), buildTypeManagerProvider.get(), sessionIdProvider.get(), assetFileReaderProvider.get(), userIdResolverProvider.get(), applicationLocaleProvider.get(), schedulersProvider.get(), legionPayTokenUseCaseProvider.get(), serializerProvider.get(), appVersionResolverProvider.get(), conversationFeatureFactoryProvider.get(), baseFeatureFactoryProvider.get(), internetResolverProvider.get(), androidPlatformUtilsProvider.get(), fastLoggerProvider.get(), pendoTrackerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Nothing is cached, so each create call returns a
   * separate factory around the same provider objects.
   */
  public static LegionPayViewModel_Factory create(
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<IBuildTypeManager> buildTypeManagerProvider,
      Provider<ISessionIdProvider> sessionIdProvider,
      Provider<IAssetFileReader> assetFileReaderProvider,
      Provider<IUserIdResolver> userIdResolverProvider,
      Provider<IApplicationLocaleProvider> applicationLocaleProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<ILegionPayTokenUseCase> legionPayTokenUseCaseProvider,
      Provider<ISerializer> serializerProvider,
      Provider<AppVersionResolver> appVersionResolverProvider,
      Provider<IConversationFeatureFactory> conversationFeatureFactoryProvider,
      Provider<IBaseFeatureFactory> baseFeatureFactoryProvider,
      Provider<IInternetResolver> internetResolverProvider,
      Provider<IAndroidPlatformUtils> androidPlatformUtilsProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<PendoTracker> pendoTrackerProvider) {
    return new LegionPayViewModel_Factory(stringResourcesResolverProvider, legionPrefsManagerProvider, buildTypeManagerProvider, sessionIdProvider, assetFileReaderProvider, userIdResolverProvider, applicationLocaleProvider, schedulersProvider, legionPayTokenUseCaseProvider, serializerProvider, appVersionResolverProvider, conversationFeatureFactoryProvider, baseFeatureFactoryProvider, internetResolverProvider, androidPlatformUtilsProvider, fastLoggerProvider, pendoTrackerProvider);
  }

  /**
   * Resolves nothing itself. It forwards its eighteen arguments, model first, to the
   * LegionPayViewModel constructor in the same order, so a change to that constructor's parameters
   * has to be mirrored here, in get, and in the field and provider lists.
   */
  public static LegionPayViewModel newInstance(LegionPayAssistedModel model,
      IStringResourcesResolver stringResourcesResolver, LegionPrefsManager prefsManager,
      IBuildTypeManager buildTypeManager, ISessionIdProvider sessionIdProvider,
      IAssetFileReader assetFileReader, IUserIdResolver userIdResolver,
      IApplicationLocaleProvider applicationLocaleProvider, ISchedulersProvider schedulersProvider,
      ILegionPayTokenUseCase legionPayTokenUseCase, ISerializer serializer,
      AppVersionResolver appVersionResolver,
      IConversationFeatureFactory conversationFeatureFactory, IBaseFeatureFactory baseFeatureFactory,
      IInternetResolver internetResolver, IAndroidPlatformUtils androidPlatformUtils,
      IFastLogger fastLogger, PendoTracker pendoTracker) {
    return new LegionPayViewModel(model, stringResourcesResolver, prefsManager, buildTypeManager, sessionIdProvider, assetFileReader, userIdResolver, applicationLocaleProvider, schedulersProvider, legionPayTokenUseCase, serializer, appVersionResolver, conversationFeatureFactory, baseFeatureFactory, internetResolver, androidPlatformUtils, fastLogger, pendoTracker);
  }
}
