/*
 * Fills the injected fields of an EditAvailabilityFragment that already exists. injectMembers
 * pulls one value from each of eight providers and writes them in a fixed order. First come the
 * five fields set through AbstractDaggerFragment's injector, then the signing-out use case through
 * BaseViewModelFragment's injector. Last are this fragment's own color resolver and view-model
 * factory, written through the static helpers at the end. create builds the injector from the same
 * providers.
 */
package co.velrevel.client.features.availability.widget.view;

import android.content.Context;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.features.availability.widget.viewmodel.EditAvailabilityViewModel;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class EditAvailabilityFragment_MembersInjector implements MembersInjector<EditAvailabilityFragment> {
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  private final Provider<IColorResolver> colorResolverProvider;

  /**
   * Supplies the EditAvailabilityViewModel.Factory that injectMembers writes into the fragment's
   * factory field.
   */
  private final Provider<EditAvailabilityViewModel.Factory> factoryProvider;

  /**
   * Only stores the providers, and nothing is resolved until injectMembers. A null provider
   * therefore surfaces there as a NullPointerException.
   */
  public EditAvailabilityFragment_MembersInjector(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider, Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IColorResolver> colorResolverProvider,
      Provider<EditAvailabilityViewModel.Factory> factoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.signingOutUseCaseProvider = signingOutUseCaseProvider;
    this.colorResolverProvider = colorResolverProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditAvailabilityFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider, Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IColorResolver> colorResolverProvider,
      Provider<EditAvailabilityViewModel.Factory> factoryProvider) {
    return new EditAvailabilityFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, colorResolverProvider, factoryProvider);
  }

  @Override
  public void injectMembers(EditAvailabilityFragment instance) {
    // Ancestor fields are set before the fragment's own, reusing the parent injectors' static
    // helpers rather than repeating their assignments. Every provider is queried anew on each
    // call, so injecting twice replaces each field with whatever the providers return at that
    // time.
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
    injectColorResolver(instance, colorResolverProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static, so it can set this one field without an injector instance, the same way
   * this class uses AbstractDaggerFragment_MembersInjector. The direct assignment requires
   * colorResolver to be visible from this package.
   */
  public static void injectColorResolver(EditAvailabilityFragment instance,
      IColorResolver colorResolver) {
    instance.colorResolver = colorResolver;
  }

  /**
   * Works like injectColorResolver but for the view-model factory field. There is no null check,
   * so a null factory is stored as is.
   */
  public static void injectFactory(EditAvailabilityFragment instance,
      EditAvailabilityViewModel.Factory factory) {
    instance.factory = factory;
  }
}
