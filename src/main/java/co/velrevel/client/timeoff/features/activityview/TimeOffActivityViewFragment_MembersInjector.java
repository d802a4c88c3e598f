/*
 * Sets the dependency fields of a TimeOffActivityViewFragment from ten Providers captured at
 * construction. injectMembers takes one value from each provider and passes it to a static setter.
 * The first six values go through the setters of the AbstractDaggerFragment and
 * BaseViewModelFragment injectors, and the last four go through this class's own setters, which
 * assign the fragment's fields directly. Nothing is resolved when the injector is built; every
 * provider is read only when injectMembers runs.
 */
package co.velrevel.client.timeoff.features.activityview;

import android.content.Context;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.activity.business.IActivityLocalRepository;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class TimeOffActivityViewFragment_MembersInjector
    implements MembersInjector<TimeOffActivityViewFragment> {
  /**
   * Each provider is queried with get() once per injectMembers call. Whether that yields a new or
   * a shared object depends on how the provider was bound, not on this class.
   */
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  private final Provider<IActivityLocalRepository> activityLocalRepositoryProvider;

  private final Provider<IStringResourcesResolver> stringResourcesResolverProvider;

  private final Provider<IColorResolver> colorResolverProvider;

  /**
   * Supplies the assisted factory for TimeOffActivityViewViewModel, whose create method takes the
   * Activity at call time rather than from the graph.
   */
  private final Provider<TimeOffActivityViewViewModel.Factory> factoryProvider;

  /**
   * Only stores the providers, so building the injector has no side effects and needs none of the
   * dependencies to exist yet.
   */
  public TimeOffActivityViewFragment_MembersInjector(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IActivityLocalRepository> activityLocalRepositoryProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<IColorResolver> colorResolverProvider,
      Provider<TimeOffActivityViewViewModel.Factory> factoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.signingOutUseCaseProvider = signingOutUseCaseProvider;
    this.activityLocalRepositoryProvider = activityLocalRepositoryProvider;
    this.stringResourcesResolverProvider = stringResourcesResolverProvider;
    this.colorResolverProvider = colorResolverProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point that wraps the constructor and returns the injector typed as
   * MembersInjector, hiding the concrete class from callers.
   */
  public static MembersInjector<TimeOffActivityViewFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IActivityLocalRepository> activityLocalRepositoryProvider,
      Provider<IStringResourcesResolver> stringResourcesResolverProvider,
      Provider<IColorResolver> colorResolverProvider,
      Provider<TimeOffActivityViewViewModel.Factory> factoryProvider) {
    return new TimeOffActivityViewFragment_MembersInjector(
        prefsManagerProvider,
        softKeyboardHandlerProvider,
        contextProvider,
        fastLoggerProvider,
        fragmentInjectorProvider,
        signingOutUseCaseProvider,
        activityLocalRepositoryProvider,
        stringResourcesResolverProvider,
        colorResolverProvider,
        factoryProvider);
  }

  /**
   * Sets the fields in superclass-first order: the five AbstractDaggerFragment fields, then the
   * signing-out use case from BaseViewModelFragment, then the four fields declared on the fragment
   * itself. Each provider's get() is called exactly once per call.
   */
  @Override
  public void injectMembers(TimeOffActivityViewFragment instance) {
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(
        instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(
        instance, fragmentInjectorProvider.get());
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(
        instance, signingOutUseCaseProvider.get());
    injectActivityLocalRepository(instance, activityLocalRepositoryProvider.get());
    injectStringResourcesResolver(instance, stringResourcesResolverProvider.get());
    injectColorResolver(instance, colorResolverProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be visible from this package. No null
   * check is made, so a null argument leaves the field null.
   */
  public static void injectActivityLocalRepository(TimeOffActivityViewFragment instance,
      IActivityLocalRepository activityLocalRepository) {
    instance.activityLocalRepository = activityLocalRepository;
  }

  public static void injectStringResourcesResolver(TimeOffActivityViewFragment instance,
      IStringResourcesResolver stringResourcesResolver) {
    instance.stringResourcesResolver = stringResourcesResolver;
  }

  /**
   * Like the other setters, this overwrites any value the field already holds. Calling it again
   * replaces the resolver.
   */
  public static void injectColorResolver(TimeOffActivityViewFragment instance,
      IColorResolver colorResolver) {
    instance.colorResolver = colorResolver;
  }

  /**
   * Stores the view-model factory on the fragment. The factory builds TimeOffActivityViewViewModel
   * from an Activity.
   */
  public static void injectFactory(TimeOffActivityViewFragment instance,
      TimeOffActivityViewViewModel.Factory factory) {
    instance.factory = factory;
  }
}
