/*
 * Binds the chat's interfaces to their SendBird-backed and general implementations for the app
 * component, together with the push, count and offer-count pieces that push handling needs. Every
 * method is a @Binds except the last, which builds its object by hand from a named boolean that
 * LegionApplicationModule supplies. None carries a scope, so each request gets an instance as
 * scoped by the implementing class. Several interfaces here share one implementing class. Callers
 * inject only the interfaces, so changing a backend means changing the implementations named here.
 */
package co.velrevel.client.di.modules;

import co.velrevel.client.chat.IFirebaseTokenProvider;
import co.velrevel.client.chat.business.IBitmapCompressor;
import co.velrevel.client.chat.business.IClipboardCase;
import co.velrevel.client.chat.business.IImageRotationResolver;
import co.velrevel.client.chat.business.IViewerDispatcher;
import co.velrevel.client.chat.business.bitmap.AgentOfMalevich;
import co.velrevel.client.chat.business.bitmap.BusinessPermission;
import co.velrevel.client.chat.business.bitmap.IContract;
import co.velrevel.client.chat.business.bitmap.IMediaMessageDimensionsResolver;
import co.velrevel.client.chat.business.bitmap.Malevich;
import co.velrevel.client.chat.business.bitmap.MediaMessageDimensionsResolver;
import co.velrevel.client.chat.business.conversation.IBusinessEnterpriseIdResolver;
import co.velrevel.client.chat.business.conversation.IChatExceptionResolver;
import co.velrevel.client.chat.business.conversation.IChatStatusConnection;
import co.velrevel.client.chat.business.conversation.IChatTitleResolver;
import co.velrevel.client.chat.business.conversation.ICreateChatUseCase;
import co.velrevel.client.chat.business.conversation.IGroupChatHandler;
import co.velrevel.client.chat.business.conversation.ILastReadTimeStampProvider;
import co.velrevel.client.chat.business.conversation.IMessageListProvider;
import co.velrevel.client.chat.business.conversation.ISingleChatProvider;
import co.velrevel.client.chat.business.conversation.IUserRelatedChatPropertiesResolver;
import co.velrevel.client.chat.business.conversation.TypingEventContract;
import co.velrevel.client.chat.business.implementations.BitmapCompressor;
import co.velrevel.client.chat.business.implementations.BusinessEnterpriseIdResolver;
import co.velrevel.client.chat.business.implementations.ChatExceptionResolver;
import co.velrevel.client.chat.business.implementations.ChatTitleResolver;
import co.velrevel.client.chat.business.implementations.ClipboardCase;
import co.velrevel.client.chat.business.implementations.ImageRotationResolver;
import co.velrevel.client.chat.business.implementations.LastReadTimeStampProvider;
import co.velrevel.client.chat.business.implementations.RotationStorage;
import co.velrevel.client.chat.business.implementations.SearchChatUseCase;
import co.velrevel.client.chat.business.implementations.ViewerDispatcher;
import co.velrevel.client.chat.business.search.ISearchChatUseCase;
import co.velrevel.client.chat.common.item.base.navigation.IChattingFeatureFactory;
import co.velrevel.client.chat.common.item.base.navigation.IWorkingNavigation;
import co.velrevel.client.chat.common.item.base.navigation.implementations.ChattingFeatureFactory;
import co.velrevel.client.chat.common.item.base.navigation.implementations.WorkingNavigation;
import co.velrevel.client.chat.common.item.features.chatting.viewmodel.IPreviewArgumentsFactory;
import co.velrevel.client.chat.common.item.features.chatting.viewmodel.PreviewArgumentsFactory;
import co.velrevel.client.chat.sendbird.business.SendBirdMessageListProvider;
import co.velrevel.client.chat.sendbird.business.SendBirdChatStatusConnection;
import co.velrevel.client.chat.sendbird.business.SendBirdCreateChatUseCase;
import co.velrevel.client.chat.sendbird.business.SendBirdGroupChatHandler;
import co.velrevel.client.chat.sendbird.business.SendBirdSingleChatProvider;
import co.velrevel.client.chat.sendbird.business.SendBirdTypingEventProvider;
import co.velrevel.client.chat.sendbird.business.SendBirdUserRelatedChatPropertiesResolver;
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

    /**
     * Connecting and listing chats go through SendBird classes. Code that injects
     * IChatConnectionPerformer or IChatListProvider is tied to them only through these two
     * bindings.
     */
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

    /**
     * ChatMessageKinds serves both IMessageTypeResolver and the IQuoteResolver below. Since
     * neither binding adds a scope, a class injecting both gets one shared object only if
     * ChatMessageKinds is itself scoped, and two separate instances otherwise.
     */
    @Binds
    abstract IMessageTypeResolver bindMessageTypeResolver(ChatMessageKinds kinds);

    @Binds
    abstract IQuoteResolver bindQuoteResolver(ChatMessageKinds kinds);

    /**
     * CountChangeEvents backs four listener interfaces, here and in the next three bindings.
     * Anything registered through one of them is seen through another only if both reach the same
     * object, which holds only when CountChangeEvents carries its own scope.
     */
    @Binds
    abstract IActivitiesCountChangeListener bindActivitiesCountChangeListener(CountChangeEvents events);

    @Binds
    abstract IChatUnreadMessageCountChangeListener bindChatUnreadMessageCountChangeListener(CountChangeEvents events);

    @Binds
    abstract INewsFeedUnreadCountChangeListener bindNewsFeedUnreadCountChangeListener(CountChangeEvents events);

    @Binds
    abstract co.velrevel.client.news.common.ILocationChangeListener bindLocationChangeListener(CountChangeEvents events);

    /**
     * These push collaborators share one component with ApplicationBindingsModule, so each of
     * their interfaces may be bound in only one of the two modules.
     */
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

    @Binds
    abstract IWorkingNavigation bindWorkingNavigation(WorkingNavigation value);

    /**
     * The single chat, message list, status connection, group chat handler and create-chat use
     * case go to SendBird classes. The title, rotation, exception, timestamp and clipboard helpers
     * go to classes in the general implementations package.
     */
    @Binds
    abstract ISingleChatProvider bindSingleChatProvider(SendBirdSingleChatProvider value);

    @Binds
    abstract IChatTitleResolver bindChatTitleResolver(ChatTitleResolver value);

    @Binds
    abstract IMessageListProvider bindMessageListProvider(SendBirdMessageListProvider value);

    @Binds
    abstract IImageRotationResolver bindImageRotationResolver(ImageRotationResolver value);

    @Binds
    abstract IContract.IRotationStorage bindRotationStorage(RotationStorage value);

    @Binds
    abstract IChatExceptionResolver bindChatExceptionResolver(ChatExceptionResolver value);

    @Binds
    abstract IChatStatusConnection bindChatStatusConnection(SendBirdChatStatusConnection value);

    @Binds
    abstract IGroupChatHandler bindGroupChatHandler(SendBirdGroupChatHandler value);

    @Binds
    abstract ILastReadTimeStampProvider bindLastReadTimeStampProvider(LastReadTimeStampProvider value);

    @Binds
    abstract ICreateChatUseCase bindCreateChatUseCase(SendBirdCreateChatUseCase value);

    @Binds
    abstract IClipboardCase bindClipboardCase(ClipboardCase value);

    /**
     * Three of IContract's nested interfaces are bound here, each to its own class in the bitmap
     * package; each class must implement its nested interface for the build to succeed.
     */
    @Binds
    abstract IContract.IAgentOfMalevich bindAgentOfMalevich(AgentOfMalevich value);

    @Binds
    abstract IContract.IMalevich bindMalevich(Malevich value);

    @Binds
    abstract IContract.IBusinessPermission bindBusinessPermission(BusinessPermission value);

    @Binds
    abstract IMediaMessageDimensionsResolver bindMediaMessageDimensionsResolver(MediaMessageDimensionsResolver value);

    @Binds
    abstract IChattingFeatureFactory bindChattingFeatureFactory(ChattingFeatureFactory value);

    @Binds
    abstract IPreviewArgumentsFactory bindPreviewArgumentsFactory(PreviewArgumentsFactory value);

    /**
     * TypingEventContract.IProvider is a nested interface, and SendBirdTypingEventProvider must
     * implement it for this binding to compile.
     */
    @Binds
    abstract TypingEventContract.IProvider bindTypingEventProvider(SendBirdTypingEventProvider value);

    @Binds
    abstract IViewerDispatcher bindViewerDispatcher(ViewerDispatcher value);

    @Binds
    abstract ISearchChatUseCase bindSearchChatUseCase(SearchChatUseCase value);

    @Binds
    abstract IUserRelatedChatPropertiesResolver bindUserRelatedChatPropertiesResolver(SendBirdUserRelatedChatPropertiesResolver value);

    @Binds
    abstract IBusinessEnterpriseIdResolver bindBusinessEnterpriseIdResolver(BusinessEnterpriseIdResolver value);

    @Binds
    abstract IBitmapCompressor bindBitmapCompressor(BitmapCompressor value);

    /**
     * Static, so Dagger can call it without an instance of this abstract module. It reads the
     * production flag by name and passes its negation: a build with isProd true builds the
     * resolver with false, and any other build with true. Being unscoped, each request builds a
     * new resolver.
     */
    @Provides
    static IPlatformDependentDependenciesResolver providePlatformDependentDependenciesResolver(
            @Named(LegionApplicationModule.NAMED_VALUE_IS_PRODUCTION) boolean isProd) {
        // The resolver is made with new, so it receives nothing from Dagger beyond this one flag.
        return new SendBirdDependentDependenciesResolver(!isProd);
    }
}
