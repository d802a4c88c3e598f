/*
 * Copies eight provider-supplied dependencies into a CoverageFirstScreenFragment. The constructor
 * and create only store the providers; nothing is resolved until injectMembers, which calls get()
 * on each provider once per call. Values go first into fields declared higher in the hierarchy,
 * through AbstractDaggerFragment_MembersInjector and BaseViewModelFragment_MembersInjector. They
 * go last into the fragment's own fastLogger and factory fields, through the two static helpers.
 */
package co.velrevel.client.features.coverage.screens.first.view;

import android.content.Context;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.features.coverage.screens.first.viewmodel.CoverageFirstScreenViewModel;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class CoverageFirstScreenFragment_MembersInjector implements MembersInjector<CoverageFirstScreenFragment> {
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  /**
   * Feeds the fragment's own fastLogger field, while fastLoggerProvider feeds the field set
   * through AbstractDaggerFragment_MembersInjector; they are separate providers, so they may hand
   * out different instances.
   */
  private final Provider<IFastLogger> ownFastLoggerProvider;

  private final Provider<CoverageFirstScreenViewModel.Factory> factoryProvider;

  /**
   * Only stores the providers; each one must be non-null by the time injectMembers calls get() on
   * it.
   */
  public CoverageFirstScreenFragment_MembersInjector(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider, Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> ownFastLoggerProvider,
      Provider<CoverageFirstScreenViewModel.Factory> factoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.signingOutUseCaseProvider = signingOutUseCaseProvider;
    this.ownFastLoggerProvider = ownFastLoggerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Does the same as calling the constructor, and the arguments must be passed in the same order;
   * the two IFastLogger providers share a type, so swapping them would still compile.
   */
  public static MembersInjector<CoverageFirstScreenFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider, Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> ownFastLoggerProvider,
      Provider<CoverageFirstScreenViewModel.Factory> factoryProvider) {
    return new CoverageFirstScreenFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, ownFastLoggerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CoverageFirstScreenFragment instance) {
    // Base-class fields are filled before the fragment's own, so the own fastLogger and factory
    // are assigned last; a provider that throws leaves every later field unset.
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
    injectFastLogger(instance, ownFastLoggerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static, so it can be called with just the fragment and a value, as injectMembers
   * does; it writes the field directly, which requires fastLogger to be visible from this package.
   */
  public static void injectFastLogger(CoverageFirstScreenFragment instance,
      IFastLogger fastLogger) {
    instance.fastLogger = fastLogger;
  }

  public static void injectFactory(CoverageFirstScreenFragment instance,
      CoverageFirstScreenViewModel.Factory factory) {
    instance.factory = factory;
  }
}
