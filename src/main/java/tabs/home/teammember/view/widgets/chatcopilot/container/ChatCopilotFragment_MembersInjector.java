/*
 * Fills a ChatCopilotFragment's injected fields from four Dagger providers. injectMembers first
 * sets the fragment injector through the AbstractBottomSheetFragment injector. It then assigns the
 * view-model factory, logger and serializer through its own static setters, which write
 * package-visible fields directly.
 */
package tabs.home.teammember.view.widgets.chatcopilot.container;

import co.velrevel.client.chat.common.item.features.common.AbstractBottomSheetFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import utils.wrappers.ISerializer;

public final class ChatCopilotFragment_MembersInjector implements MembersInjector<ChatCopilotFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ChatCopilotViewModel.Factory> factoryProvider;

  private final Provider<IFastLogger> baseFastLoggerProvider;

  private final Provider<ISerializer> serializerProvider;

  /**
   * Only keeps the providers; no object is obtained until injectMembers runs, and each injection
   * calls get() on every provider again.
   */
  public ChatCopilotFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ChatCopilotViewModel.Factory> factoryProvider,
      Provider<IFastLogger> baseFastLoggerProvider, Provider<ISerializer> serializerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.baseFastLoggerProvider = baseFastLoggerProvider;
    this.serializerProvider = serializerProvider;
  }

  public static MembersInjector<ChatCopilotFragment> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ChatCopilotViewModel.Factory> factoryProvider,
      Provider<IFastLogger> baseFastLoggerProvider, Provider<ISerializer> serializerProvider) {
    return new ChatCopilotFragment_MembersInjector(fragmentInjectorProvider, factoryProvider, baseFastLoggerProvider, serializerProvider);
  }

  @Override
  public void injectMembers(ChatCopilotFragment instance) {
    // The base-class field is written before the three fields declared by the fragment itself.
    AbstractBottomSheetFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectBaseFastLogger(instance, baseFastLoggerProvider.get());
    injectSerializer(instance, serializerProvider.get());
  }

  public static void injectFactory(ChatCopilotFragment instance,
      ChatCopilotViewModel.Factory factory) {
    instance.factory = factory;
  }

  /**
   * The logger is stored in baseFastLogger exactly as the provider returns it, without the
   * with(this) wrapping that the view model applies to its own logger.
   */
  public static void injectBaseFastLogger(ChatCopilotFragment instance,
      IFastLogger baseFastLogger) {
    instance.baseFastLogger = baseFastLogger;
  }

  public static void injectSerializer(ChatCopilotFragment instance, ISerializer serializer) {
    instance.serializer = serializer;
  }
}
