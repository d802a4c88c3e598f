/*
 * Sets every injected field of an OnboardSuccessFragment from nine providers. Each call to
 * injectMembers calls get() on each provider once. It fills the fields inherited from the base
 * fragments first, through their own static injector methods, and then the fragment's own three
 * fields. Two separate IFastLogger providers are kept: one feeds the base class's logger and the
 * other feeds the fragment's own fastLogger field. The public static inject methods assign the
 * fragment's fields directly, so they can also be called one at a time.
 */
package co.velrevel.client.fragments.onboardSuccess;

import android.content.Context;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class OnboardSuccessFragment_MembersInjector implements MembersInjector<OnboardSuccessFragment> {
  /**
   * Providers are stored and only resolved inside injectMembers. So each injection gets whatever
   * instance the provider returns at that moment, whether shared or new.
   */
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  /**
   * This is a second IFastLogger source, distinct from fastLoggerProvider. It is used only for the
   * field declared on OnboardSuccessFragment itself.
   */
  private final Provider<IFastLogger> fastLoggerProvider2;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  /**
   * The factory type is specific to OnboardSuccessViewModel rather than the general
   * ViewModelProvider.Factory.
   */
  private final Provider<OnboardSuccessViewModel.Factory> factoryProvider;

  /**
   * Arguments are stored as given, without null checks. A null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public OnboardSuccessFragment_MembersInjector(Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider, Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<OnboardSuccessViewModel.Factory> factoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.signingOutUseCaseProvider = signingOutUseCaseProvider;
    this.fastLoggerProvider2 = fastLoggerProvider2;
    this.featureNavigationProvider = featureNavigationProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory that forwards the providers unchanged to the constructor, in the same order.
   */
  public static MembersInjector<OnboardSuccessFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider, Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<OnboardSuccessViewModel.Factory> factoryProvider) {
    return new OnboardSuccessFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, fastLoggerProvider2, featureNavigationProvider, factoryProvider);
  }

  @Override
  public void injectMembers(OnboardSuccessFragment instance) {
    // The base-class fields are set before the fragment's own fields. The ordering matters because
    // the fragment's fastLogger assignment comes last and sets the fragment's own field.
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
    // Uses the second logger provider, so the fragment's own fastLogger field can receive a
    // different instance from the one given to the base class.
    injectFastLogger(instance, fastLoggerProvider2.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
    // The factory is set last. All other dependencies are therefore in place before the fragment
    // can use it to build its view model.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, which requires fastLogger to be visible from this package.
   */
  public static void injectFastLogger(OnboardSuccessFragment instance, IFastLogger fastLogger) {
    instance.fastLogger = fastLogger;
  }

  /**
   * Direct field assignment; no checks are made on the value.
   */
  public static void injectFeatureNavigation(OnboardSuccessFragment instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }

  /**
   * Direct field assignment of the view model factory.
   */
  public static void injectFactory(OnboardSuccessFragment instance,
      OnboardSuccessViewModel.Factory factory) {
    instance.factory = factory;
  }
}
