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
import co.velrevel.client.activity.common.IActivitiesCountChangeListener;
import co.velrevel.client.chat.business.conversation.IChatUnreadMessageCountChangeListener;
import co.velrevel.client.chat.business.conversation.IMessageTypeResolver;
import co.velrevel.client.chat.business.conversation.IQuoteResolver;
import co.velrevel.client.chat.business.implementations.ChatMessageKinds;
import co.velrevel.client.chat.common.item.base.navigation.IWorkingNavigation;
import co.velrevel.client.managers.IWorkersLauncher;
import co.velrevel.client.managers.impl.WorkersLauncher;
import co.velrevel.client.news.utils.INewsFeedUnreadCountChangeListener;
import co.velrevel.client.notification.IPushNotificationUseCase;
import co.velrevel.client.notification.implementation.CountChangeEvents;
import co.velrevel.client.notification.implementation.PushNotificationUseCase;
import co.velrevel.client.notification.implementation.RemoteMessageHandler;
import co.velrevel.client.repository.shift.INewShiftOfferCountContract;
import co.velrevel.client.repository.shift.implementation.NewShiftOfferCountRepository;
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
    abstract IRemoteMessageHandler bindRemoteMessageHandler(RemoteMessageHandler handler);

    @Binds
    abstract IMessageTypeResolver bindMessageTypeResolver(ChatMessageKinds kinds);

    @Binds
    abstract IQuoteResolver bindQuoteResolver(ChatMessageKinds kinds);

    @Binds
    abstract IWorkingNavigation bindWorkingNavigation(ChatMessageKinds kinds);

    @Binds
    abstract IActivitiesCountChangeListener bindActivitiesCountChangeListener(CountChangeEvents events);

    @Binds
    abstract IChatUnreadMessageCountChangeListener bindChatUnreadMessageCountChangeListener(CountChangeEvents events);

    @Binds
    abstract INewsFeedUnreadCountChangeListener bindNewsFeedUnreadCountChangeListener(CountChangeEvents events);

    @Binds
    abstract IPushNotificationUseCase bindPushNotificationUseCase(PushNotificationUseCase useCase);

    /** App-wide: the push handler tells it of new offers (it was the offer screens' binding). */
    @Binds
    abstract INewShiftOfferCountContract.ICountRepository bindNewShiftOfferCountRepository(
            NewShiftOfferCountRepository repository);

    /** App-wide: the push handler launches the calendar sync (it was home's and settings' binding). */
    @Binds
    abstract IWorkersLauncher bindWorkersLauncher(WorkersLauncher launcher);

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
