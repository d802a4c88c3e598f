/*
 * Creates SendBirdChatMapper instances for the Dagger graph from three providers: the production
 * flag, the message mapper and the serializer. get() reads every provider again on each call, so
 * each call builds a new mapper; create wraps providers, and newInstance builds from plain values.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.sendbird.ISendBirdMessageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import utils.wrappers.ISerializer;

public final class SendBirdChatMapper_Factory implements Factory<SendBirdChatMapper> {
  private final Provider<Boolean> productionProvider;

  private final Provider<ISendBirdMessageMapper> messageMapperProvider;

  private final Provider<ISerializer> serializerProvider;

  public SendBirdChatMapper_Factory(
      Provider<Boolean> productionProvider,
      Provider<ISendBirdMessageMapper> messageMapperProvider,
      Provider<ISerializer> serializerProvider) {
    this.productionProvider = productionProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public SendBirdChatMapper get() {
    // The Boolean from the provider is unboxed here, so a null production value throws; the mapper
    // inverts it into its debug flag.
    return new SendBirdChatMapper(
        productionProvider.get(), messageMapperProvider.get(), serializerProvider.get());
  }

  public static SendBirdChatMapper_Factory create(
      Provider<Boolean> productionProvider,
      Provider<ISendBirdMessageMapper> messageMapperProvider,
      Provider<ISerializer> serializerProvider) {
    return new SendBirdChatMapper_Factory(
        productionProvider, messageMapperProvider, serializerProvider);
  }

  public static SendBirdChatMapper newInstance(
      boolean production,
      ISendBirdMessageMapper messageMapper,
      ISerializer serializer) {
    return new SendBirdChatMapper(production, messageMapper, serializer);
  }
}
