package co.velrevel.client.di.modules;

import co.velrevel.client.chat.IFirebaseTokenProvider;
import co.velrevel.client.chat.business.IChatNotificationResolver;
import co.velrevel.client.chat.business.IPushTokenRegistrationUseCase;
import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.chat.business.conversation.IChatListProvider;
import co.velrevel.client.chat.business.conversation.ILegionChatTokenRepository;
import co.velrevel.client.chat.business.conversation.IPlatformDependentDependenciesResolver;
import co.velrevel.client.chat.business.conversation.IWhetherChatConnectionRequiredResolver;
import co.velrevel.client.chat.business.conversation.LegionChatTokenRepository;
import co.velrevel.client.chat.business.conversation.WhetherChatConnectionRequiredResolver;
import co.velrevel.client.chat.business.implementations.ChatMessageReceivedHandler;
import co.velrevel.client.chat.business.implementations.ChatNotificationResolver;
import co.velrevel.client.chat.business.implementations.FirebaseTokenProvider;
import co.velrevel.client.chat.business.implementations.PushTokenRegistrationUseCase;
import co.velrevel.client.chat.sendbird.IChatMapper;
import co.velrevel.client.chat.sendbird.ISendBirdMessageMapper;
import co.velrevel.client.chat.sendbird.business.SendBirdChatListProvider;
import co.velrevel.client.chat.sendbird.business.SendBirdChatMapper;
import co.velrevel.client.chat.sendbird.business.SendBirdChatMessageDataExtractor;
import co.velrevel.client.chat.sendbird.business.SendBirdConnectionPerformer;
import co.velrevel.client.chat.sendbird.business.SendBirdDependentDependenciesResolver;
import co.velrevel.client.chat.sendbird.business.SendBirdMessageMapper;
import co.velrevel.client.notification.IChatMessageDataExtractor;
import co.velrevel.client.notification.IPushNotificationsSettingsRepository;
import co.velrevel.client.notification.PushNotificationsSettingsRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import receivers.IRemoteMessageHandler;

/**
 * The chat's app-wide parts over SendBird: connection, mappers, push token.
 */
@Module
public abstract class ChatModule {

    @Binds
    abstract IChatConnectionPerformer bindChatConnectionPerformer(SendBirdConnectionPerformer performer);

    @Binds
    abstract IChatListProvider bindChatListProvider(SendBirdChatListProvider provider);

    @Binds
    abstract IWhetherChatConnectionRequiredResolver bindWhetherChatConnectionRequiredResolver(WhetherChatConnectionRequiredResolver resolver);

    @Binds
    abstract ILegionChatTokenRepository bindLegionChatTokenRepository(LegionChatTokenRepository repository);

    @Binds
    abstract IRemoteMessageHandler bindRemoteMessageHandler(ChatMessageReceivedHandler handler);

    @Binds
    abstract ISendBirdMessageMapper bindSendBirdMessageMapper(SendBirdMessageMapper mapper);

    @Binds
    abstract IChatMapper bindChatMapper(SendBirdChatMapper mapper);

    @Binds
    abstract IPushTokenRegistrationUseCase bindPushTokenRegistrationUseCase(PushTokenRegistrationUseCase useCase);

    @Binds
    abstract IFirebaseTokenProvider bindFirebaseTokenProvider(FirebaseTokenProvider provider);

    @Binds
    abstract IChatNotificationResolver bindChatNotificationResolver(ChatNotificationResolver resolver);

    @Binds
    abstract IPushNotificationsSettingsRepository bindPushNotificationsSettingsRepository(PushNotificationsSettingsRepository repository);

    @Binds
    abstract IChatMessageDataExtractor bindChatMessageDataExtractor(SendBirdChatMessageDataExtractor extractor);

    @Provides
    static IPlatformDependentDependenciesResolver providePlatformDependentDependenciesResolver(
            @Named(LegionApplicationModule.NAMED_VALUE_IS_PRODUCTION) boolean isProd) {
        return new SendBirdDependentDependenciesResolver(!isProd);
    }
}
