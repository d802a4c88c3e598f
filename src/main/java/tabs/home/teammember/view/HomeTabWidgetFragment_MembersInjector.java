/*
 * Fills the injectable fields of a HomeTabWidgetFragment from nine Dagger providers. The
 * constructor or create stores the providers, and injectMembers pulls one instance from each
 * provider and hands it to a field setter. The first five go through the AbstractDaggerFragment
 * injector, the sign-out use case goes through the BaseViewModelFragment injector, and the last
 * three use this class's own static setters. Every get() call happens at injection time, so each
 * injected fragment receives whatever its providers return at that moment.
 */
package tabs.home.teammember.view;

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

import tabs.home.teammember.viewmodel.HomeTabWidgetViewModel;

import utils.wrappers.ISerializer;

public final class HomeTabWidgetFragment_MembersInjector implements MembersInjector<HomeTabWidgetFragment> {
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  private final Provider<HomeTabWidgetViewModel.Factory> factoryProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, and each later
   * injection calls get() on every provider again.
   */
  public HomeTabWidgetFragment_MembersInjector(Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<HomeTabWidgetViewModel.Factory> factoryProvider,
      Provider<ISerializer> serializerProvider,
      Provider<IFeatureNavigation> featureNavigationProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.signingOutUseCaseProvider = signingOutUseCaseProvider;
    this.factoryProvider = factoryProvider;
    this.serializerProvider = serializerProvider;
    this.featureNavigationProvider = featureNavigationProvider;
  }

  /**
   * Static entry point that does exactly what the constructor does, taking the providers in the
   * same order.
   */
  public static MembersInjector<HomeTabWidgetFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<HomeTabWidgetViewModel.Factory> factoryProvider,
      Provider<ISerializer> serializerProvider,
      Provider<IFeatureNavigation> featureNavigationProvider) {
    return new HomeTabWidgetFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, factoryProvider, serializerProvider, featureNavigationProvider);
  }

  @Override
  public void injectMembers(HomeTabWidgetFragment instance) {
    // Inherited fields are assigned first, AbstractDaggerFragment ones before
    // BaseViewModelFragment ones, and this fragment's own fields come last, so every inherited
    // dependency is already set when the factory, serializer and navigation are written.
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
    // These three setters are public static, like the base-class injector setters that
    // injectMembers calls above. They write the fragment's package-visible fields directly.
    injectFactory(instance, factoryProvider.get());
    injectSerializer(instance, serializerProvider.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
  }

  /**
   * Assigns the view-model factory with no null check, so whatever the provider returned ends up
   * in the field as is.
   */
  public static void injectFactory(HomeTabWidgetFragment instance,
      HomeTabWidgetViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSerializer(HomeTabWidgetFragment instance, ISerializer serializer) {
    instance.serializer = serializer;
  }

  public static void injectFeatureNavigation(HomeTabWidgetFragment instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }
}
