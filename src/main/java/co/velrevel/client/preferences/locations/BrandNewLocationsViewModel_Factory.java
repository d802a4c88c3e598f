/*
 * Creates BrandNewLocationsViewModel objects from a BrandNewLocationsArgs supplied by the caller
 * plus three providers for schedulers, string resources and logging. The constructor, or create,
 * stores the providers once. Each get(args) resolves all three and passes them, with args, to
 * newInstance, which calls the view model constructor.
 */
package co.velrevel.client.preferences.locations;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;

import javax.inject.Provider;

public final class BrandNewLocationsViewModel_Factory {
  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  public BrandNewLocationsViewModel_Factory(
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
    this.fastLoggerProvider = fastLoggerProvider;
  }

  /**
   * Each call builds a new view model. Args is forwarded unchanged and is not kept by the factory.
   */
  public BrandNewLocationsViewModel get(BrandNewLocationsArgs args) {
    return newInstance(args, schedulersProvider.get(), stringResourcesResolverProvider.get(), fastLoggerProvider.get());
  }

  public static BrandNewLocationsViewModel_Factory create(
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<IFastLogger> fastLoggerProvider) {
    return new BrandNewLocationsViewModel_Factory(schedulersProvider, stringResourcesResolverProvider, fastLoggerProvider);
  }

  /**
   * Can be called directly with ready instances. Parameter order mirrors the view model
   * constructor.
   */
  public static BrandNewLocationsViewModel newInstance(BrandNewLocationsArgs args,
      ISchedulersProvider schedulersProvider, IStringResourcesResolver stringResourcesResolver,
      IFastLogger fastLogger) {
    return new BrandNewLocationsViewModel(args, schedulersProvider, stringResourcesResolver, fastLogger);
  }
}
