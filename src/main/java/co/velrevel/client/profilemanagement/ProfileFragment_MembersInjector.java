/*
 * Fills the injectable fields of a ProfileFragment from thirteen providers, following Dagger's
 * MembersInjector contract. The constructor, or create, stores the providers. injectMembers then
 * resolves each one and writes the result into the fragment: first through the static injectors of
 * AbstractDaggerFragment_MembersInjector and BaseViewModelFragment_MembersInjector, then through
 * this class's own static methods for ProfileFragment's fields. Each static method assigns one
 * field directly and can also be called alone to set a single dependency. The fragment holds these
 * values only after injectMembers has run on it.
 */
package co.velrevel.client.profilemanagement;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;
import helpers.internet.IInternetResolver;

import javax.inject.Named;
import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  /**
   * A second IFastLogger provider, separate from fastLoggerProvider. That one feeds the
   * AbstractDaggerFragment injector, while this one feeds ProfileFragment's own fastLogger field,
   * so the two may be bound to different loggers.
   */
  private final Provider<IFastLogger> fastLoggerProvider2;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  private final Provider<IBuildTypeManager> buildTypeManagerProvider;

  /**
   * labelsProvider and iconsProvider share the type Provider<int[]>, and the two logger providers
   * share Provider<IFastLogger>. The compiler cannot catch either pair being swapped in the
   * constructor or in create, so argument position alone decides which array becomes labels and
   * which becomes icons.
   */
  private final Provider<int[]> labelsProvider;

  private final Provider<int[]> iconsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<IInternetResolver> internetResolverProvider;

  /**
   * Stores the providers without null checks. A null one only fails when injectMembers calls get
   * on it.
   */
  public ProfileFragment_MembersInjector(Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<IBuildTypeManager> buildTypeManagerProvider, Provider<int[]> labelsProvider,
      Provider<int[]> iconsProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<IInternetResolver> internetResolverProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.signingOutUseCaseProvider = signingOutUseCaseProvider;
    this.fastLoggerProvider2 = fastLoggerProvider2;
    this.featureNavigationProvider = featureNavigationProvider;
    this.buildTypeManagerProvider = buildTypeManagerProvider;
    this.labelsProvider = labelsProvider;
    this.iconsProvider = iconsProvider;
    this.factoryProvider = factoryProvider;
    this.internetResolverProvider = internetResolverProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<IBuildTypeManager> buildTypeManagerProvider, Provider<int[]> labelsProvider,
      Provider<int[]> iconsProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<IInternetResolver> internetResolverProvider) {
    return new ProfileFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, fastLoggerProvider2, featureNavigationProvider, buildTypeManagerProvider, labelsProvider, iconsProvider, factoryProvider, internetResolverProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
    // Uses the second logger provider; fastLoggerProvider was already used above for the
    // AbstractDaggerFragment_MembersInjector step.
    injectFastLogger(instance, fastLoggerProvider2.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
    injectBuildTypeManager(instance, buildTypeManagerProvider.get());
    injectLabels(instance, labelsProvider.get());
    injectIcons(instance, iconsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectInternetResolver(instance, internetResolverProvider.get());
  }

  /**
   * Writes the field directly, so fastLogger, like every field set below, has to be accessible
   * from this package rather than private.
   */
  public static void injectFastLogger(ProfileFragment instance, IFastLogger fastLogger) {
    instance.fastLogger = fastLogger;
  }

  public static void injectFeatureNavigation(ProfileFragment instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }

  public static void injectBuildTypeManager(ProfileFragment instance,
      IBuildTypeManager buildTypeManager) {
    instance.buildTypeManager = buildTypeManager;
  }

  @Named("ATTACHMENT_LABELS")
  public static void injectLabels(ProfileFragment instance, int[] labels) {
    // Assigns the reference as given, so the fragment and whatever supplied the array hold the
    // same array object.
    instance.labels = labels;
  }

  @Named("ATTACHMENT_ICONS")
  public static void injectIcons(ProfileFragment instance, int[] icons) {
    instance.icons = icons;
  }

  /**
   * Expects the ViewModelProvider.Factory qualified as PROFILE_MANAGEMENT, not an unqualified
   * factory of the same type.
   */
  @Named("PROFILE_MANAGEMENT")
  public static void injectFactory(ProfileFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectInternetResolver(ProfileFragment instance,
      IInternetResolver internetResolver) {
    instance.internetResolver = internetResolver;
  }
}
