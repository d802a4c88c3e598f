/*
 * Dagger members injector that fills the injected fields of a ScheduleMainFragment from seven
 * providers. The constructor or create() only stores the providers. injectMembers() then pulls one
 * value from each provider and passes the first five to the AbstractDaggerFragment helpers and the
 * sixth to the BaseViewModelFragment helper. The last value goes to this class's own
 * injectFactory, so fields of the base fragment classes are set before the fragment's view-model
 * factory.
 */
package tabs.schedule.view;

import android.content.Context;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

import tabs.schedule.viewmodel.ScheduleMainViewModel;

public final class ScheduleMainFragment_MembersInjector implements MembersInjector<ScheduleMainFragment> {
  /**
   * Providers are only stored here; get() is not called until injectMembers runs, so each value is
   * resolved at injection time.
   */
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  private final Provider<ScheduleMainViewModel.Factory> factoryProvider;

  /**
   * Parameter order must match create() and the field order used in injectMembers.
   */
  public ScheduleMainFragment_MembersInjector(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<ScheduleMainViewModel.Factory> factoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.signingOutUseCaseProvider = signingOutUseCaseProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same as calling the constructor with the same seven providers.
   */
  public static MembersInjector<ScheduleMainFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider,
      Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<ScheduleMainViewModel.Factory> factoryProvider) {
    return new ScheduleMainFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ScheduleMainFragment instance) {
    // Each get() may return a new or a shared instance, depending on the scope of the provider's
    // binding.
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Sets the sign-out use case declared for BaseViewModelFragment, the class between the base
    // fragment and ScheduleMainFragment.
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
    // The factory field is therefore assigned last, after every inherited field is set.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so factory must stay non-private and visible
   * from package tabs.schedule.view.
   */
  public static void injectFactory(ScheduleMainFragment instance,
      ScheduleMainViewModel.Factory factory) {
    instance.factory = factory;
  }
}
