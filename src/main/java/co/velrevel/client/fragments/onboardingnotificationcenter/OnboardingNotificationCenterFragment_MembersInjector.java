/*
 * Sets every injected field of an OnboardingNotificationCenterFragment from nine providers.
 * injectMembers calls get() on each provider once per call. It first fills the inherited fields
 * through the base fragments' static injector methods, then the fragment's own logger, navigation
 * and factory fields. Unlike a type-specific factory, the view model factory here is the general
 * ViewModelProvider.Factory. A @Named("ONBOARD_NOTIFICATION_CENTER") qualifier on injectFactory
 * selects which binding of that type is used. The public static inject methods write the
 * package-visible fields directly.
 */
package co.velrevel.client.fragments.onboardingnotificationcenter;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Named;
import javax.inject.Provider;

public final class OnboardingNotificationCenterFragment_MembersInjector implements MembersInjector<OnboardingNotificationCenterFragment> {
  /**
   * Providers are kept unresolved until injectMembers runs. Each injection therefore receives
   * whatever instance the provider supplies at that time.
   */
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  /**
   * A second IFastLogger source, kept apart from fastLoggerProvider. It serves only the field
   * declared on the fragment itself.
   */
  private final Provider<IFastLogger> fastLoggerProvider2;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  /**
   * This is a plain ViewModelProvider.Factory provider. The qualifier on injectFactory is what
   * ties it to the notification-center binding rather than to some other factory of the same type.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Providers are stored without null checks. A null only shows up when injectMembers calls get().
   */
  public OnboardingNotificationCenterFragment_MembersInjector(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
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
   * Static factory that passes the providers straight to the constructor, in the same order.
   */
  public static MembersInjector<OnboardingNotificationCenterFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new OnboardingNotificationCenterFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, fastLoggerProvider2, featureNavigationProvider, factoryProvider);
  }

  @Override
  public void injectMembers(OnboardingNotificationCenterFragment instance) {
    // Inherited fields are filled first, and each one is resolved with its own provider.get() call
    // on this injection.
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Sets the signing-out use case, which belongs to the view-model base fragment, before the
    // fragment's own fields are set.
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
    // Uses the second logger provider, so this field may hold a different instance from the one
    // the base class received.
    injectFastLogger(instance, fastLoggerProvider2.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
    // The factory is assigned last, once every other dependency is set.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct assignment; requires fastLogger to be visible from this package.
   */
  public static void injectFastLogger(OnboardingNotificationCenterFragment instance,
      IFastLogger fastLogger) {
    instance.fastLogger = fastLogger;
  }

  /**
   * Direct assignment of the navigation dependency, with no checks.
   */
  public static void injectFeatureNavigation(OnboardingNotificationCenterFragment instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }

  /**
   * The qualifier records that this field takes the ViewModelProvider.Factory bound under
   * "ONBOARD_NOTIFICATION_CENTER". Changing the name here without changing the binding would make
   * the field use a different binding, or none.
   */
  @Named("ONBOARD_NOTIFICATION_CENTER")
  public static void injectFactory(OnboardingNotificationCenterFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
