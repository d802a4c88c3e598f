/*
 * Constructs ConfigTemplateRepository from five dependencies, each held as a Provider: the
 * LegionService, an error generator, platform utilities, the prefs manager and a logger. The
 * constructor and create only store these providers, and nothing is resolved until get. get pulls
 * one value from each provider and hands them to newInstance in the repository constructor's
 * parameter order. Because the providers are read on every call, each get yields a new repository,
 * while the dependencies it receives follow their own providers' scoping.
 */
package co.velrevel.client.repository.config.template;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;

import dagger.internal.Factory;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

import utils.AndroidUtils.AndroidPlatformUtils;

public final class ConfigTemplateRepository_Factory implements Factory<ConfigTemplateRepository> {
  private final Provider<LegionService> legionServiceProvider;

  private final Provider<ILegionErrorGenerator> legionErrorGeneratorProvider;

  private final Provider<AndroidPlatformUtils> androidPlatformUtilsProvider;

  private final Provider<LegionPrefsManager> legionPrefsManagerProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  /**
   * No null checks are made here, so a null provider only fails with a NullPointerException once
   * get is called.
   */
  public ConfigTemplateRepository_Factory(Provider<LegionService> legionServiceProvider,
      Provider<ILegionErrorGenerator> legionErrorGeneratorProvider,
      Provider<AndroidPlatformUtils> androidPlatformUtilsProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    this.legionServiceProvider = legionServiceProvider;
    this.legionErrorGeneratorProvider = legionErrorGeneratorProvider;
    this.androidPlatformUtilsProvider = androidPlatformUtilsProvider;
    this.legionPrefsManagerProvider = legionPrefsManagerProvider;
    this.fastLoggerProvider = fastLoggerProvider;
  }

  @Override
  public ConfigTemplateRepository get() {
    return newInstance(
        legionServiceProvider.get(),
        legionErrorGeneratorProvider.get(),
        androidPlatformUtilsProvider.get(),
        legionPrefsManagerProvider.get(),
        fastLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static ConfigTemplateRepository_Factory create(
      Provider<LegionService> legionServiceProvider,
      Provider<ILegionErrorGenerator> legionErrorGeneratorProvider,
      Provider<AndroidPlatformUtils> androidPlatformUtilsProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    return new ConfigTemplateRepository_Factory(
        legionServiceProvider,
        legionErrorGeneratorProvider,
        androidPlatformUtilsProvider,
        legionPrefsManagerProvider,
        fastLoggerProvider);
  }

  /**
   * Builds the repository from already-resolved values, skipping the providers entirely. The
   * arguments pass straight through in the order the constructor expects.
   */
  public static ConfigTemplateRepository newInstance(LegionService legionService,
      ILegionErrorGenerator legionErrorGenerator, AndroidPlatformUtils androidPlatformUtils,
      LegionPrefsManager legionPrefsManager, IFastLogger fastLogger) {
    return new ConfigTemplateRepository(
        legionService, legionErrorGenerator, androidPlatformUtils, legionPrefsManager, fastLogger);
  }
}
