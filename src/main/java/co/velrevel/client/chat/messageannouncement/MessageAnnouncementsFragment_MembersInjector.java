/*
 * Fills a MessageAnnouncementsFragment's injectable fields from seven providers when Dagger calls
 * injectMembers on it. The constructor and the static create method only store the providers. No
 * value is fetched until injectMembers runs, which calls get() on each provider once per
 * injection. The first five values go to inherited fields through
 * AbstractDaggerFragment_MembersInjector. The two static inject methods then set the fragment's
 * own fields, so the base-class fields are always filled before the subclass ones.
 */
package co.velrevel.client.chat.messageannouncement;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Named;
import javax.inject.Provider;

public final class MessageAnnouncementsFragment_MembersInjector implements MembersInjector<MessageAnnouncementsFragment> {
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Has the same IFastLogger type as fastLoggerProvider, but its value goes to the fragment's own
   * fastLogger field rather than the inherited one, and the two providers may return different
   * instances.
   */
  private final Provider<IFastLogger> fastLoggerProvider2;

  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public MessageAnnouncementsFragment_MembersInjector(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.fastLoggerProvider2 = fastLoggerProvider2;
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  /**
   * Static entry that builds the injector. Argument order must match the constructor, because two
   * parameters share the IFastLogger type and swapping them would still compile but cross the two
   * logger fields.
   */
  public static MembersInjector<MessageAnnouncementsFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new MessageAnnouncementsFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, fastLoggerProvider2, viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(MessageAnnouncementsFragment instance) {
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectFastLogger(instance, fastLoggerProvider2.get());
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
  }

  /**
   * Writes the field directly, so it relies on package access to MessageAnnouncementsFragment and
   * does no null check.
   */
  public static void injectFastLogger(MessageAnnouncementsFragment instance,
      IFastLogger fastLogger) {
    instance.fastLogger = fastLogger;
  }

  /**
   * The MESSAGE_ANNOUNCEMENTS qualifier marks which ViewModelProvider.Factory binding feeds this
   * field, as opposed to any other factory of that type.
   */
  @Named("MESSAGE_ANNOUNCEMENTS")
  public static void injectViewModelProviderFactory(MessageAnnouncementsFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
