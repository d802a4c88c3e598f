/*
 * Exposes the module's provideDataCenterVariablesRepository as a Dagger Factory. It keeps
 * providers for the prefs manager, Moshi and logger and resolves them only when get() runs, in
 * that order, then passes them with the module to the static helper. The helper calls the module
 * method and throws NullPointerException if it returns null. Each get() makes a new repository;
 * any single-instance behaviour comes from how the component wraps this factory.
 */
package co.velrevel.client.di.modules;

import co.velrevel.client.services.DataCenterVariablesRepository;
import co.velrevel.client.usecases.IFastLogger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class LegionApplicationModule_ProvideDataCenterVariablesRepositoryFactory implements Factory<DataCenterVariablesRepository> {
  private final LegionApplicationModule module;

  private final Provider<LegionPrefsManager> legionPrefsManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  public LegionApplicationModule_ProvideDataCenterVariablesRepositoryFactory(
      LegionApplicationModule module, Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<Moshi> moshiProvider, Provider<IFastLogger> fastLoggerProvider) {
    this.module = module;
    this.legionPrefsManagerProvider = legionPrefsManagerProvider;
    this.moshiProvider = moshiProvider;
    this.fastLoggerProvider = fastLoggerProvider;
  }

  @Override
  public DataCenterVariablesRepository get() {
    return provideDataCenterVariablesRepository(module, legionPrefsManagerProvider.get(), moshiProvider.get(), fastLoggerProvider.get());
  }

  public static LegionApplicationModule_ProvideDataCenterVariablesRepositoryFactory create(
      LegionApplicationModule module, Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<Moshi> moshiProvider, Provider<IFastLogger> fastLoggerProvider) {
    return new LegionApplicationModule_ProvideDataCenterVariablesRepositoryFactory(module, legionPrefsManagerProvider, moshiProvider, fastLoggerProvider);
  }

  public static DataCenterVariablesRepository provideDataCenterVariablesRepository(
      LegionApplicationModule instance, LegionPrefsManager legionPrefsManager, Moshi legionMoshi,
      IFastLogger fastLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataCenterVariablesRepository(legionPrefsManager, legionMoshi, fastLogger));
  }
}
