/*
 * Turns the module's provideDataCenterHandler into a Dagger Factory<DataCenterHandler>. The
 * providers for the repository, serializer and logger are stored at construction but resolved only
 * inside get(), so creating the factory builds none of them. get() resolves them in parameter
 * order and hands them to the static helper, which calls the module and rejects a null result;
 * nothing is cached here.
 */
package co.velrevel.client.di.modules;

import co.velrevel.client.services.DataCenterHandler;
import co.velrevel.client.services.DataCenterVariablesRepository;
import co.velrevel.client.usecases.IFastLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import utils.wrappers.ISerializer;

public final class LegionApplicationModule_ProvideDataCenterHandlerFactory implements Factory<DataCenterHandler> {
  private final LegionApplicationModule module;

  private final Provider<DataCenterVariablesRepository> dataCenterVariablesRepositoryProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  public LegionApplicationModule_ProvideDataCenterHandlerFactory(LegionApplicationModule module,
      Provider<DataCenterVariablesRepository> dataCenterVariablesRepositoryProvider,
      Provider<ISerializer> serializerProvider, Provider<IFastLogger> fastLoggerProvider) {
    this.module = module;
    this.dataCenterVariablesRepositoryProvider = dataCenterVariablesRepositoryProvider;
    this.serializerProvider = serializerProvider;
    this.fastLoggerProvider = fastLoggerProvider;
  }

  @Override
  public DataCenterHandler get() {
    // The module is called afresh on each get(); whether the three arguments are new objects
    // depends on the providers that were passed in.
    return provideDataCenterHandler(module, dataCenterVariablesRepositoryProvider.get(), serializerProvider.get(), fastLoggerProvider.get());
  }

  public static LegionApplicationModule_ProvideDataCenterHandlerFactory create(
      LegionApplicationModule module,
      Provider<DataCenterVariablesRepository> dataCenterVariablesRepositoryProvider,
      Provider<ISerializer> serializerProvider, Provider<IFastLogger> fastLoggerProvider) {
    // Equivalent to calling the constructor; no argument is checked here, so a null provider fails
    // only when get() uses it.
    return new LegionApplicationModule_ProvideDataCenterHandlerFactory(module, dataCenterVariablesRepositoryProvider, serializerProvider, fastLoggerProvider);
  }

  public static DataCenterHandler provideDataCenterHandler(LegionApplicationModule instance,
      DataCenterVariablesRepository dataCenterVariablesRepository, ISerializer serializer,
      IFastLogger fastLogger) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataCenterHandler(dataCenterVariablesRepository, serializer, fastLogger));
  }
}
