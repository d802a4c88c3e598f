/*
 * Bridges SendBird typing indicators for one channel. subscribe registers a channel handler keyed
 * by the chat id. On each typing update for that url, the handler emits an event whose value is
 * another member's nickname or null, and disposing the stream removes the handler. The two typing
 * calls each fetch the channel and then tell SendBird to start or end typing.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.business.conversation.IPlatformDependentDependenciesResolver;
import co.velrevel.client.chat.business.conversation.IUserRelatedChatPropertiesResolver;
import co.velrevel.client.chat.business.conversation.TypingEventContract;
import co.velrevel.client.chat.sendbird.ISingleChatFetcher;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Typing in a channel: the user's own start and end are sent to it, and the name of another member
 * typing (null when no one is) comes at each change.
 */
public class SendBirdTypingEventProvider implements TypingEventContract.IProvider {

    private final ISingleChatFetcher singleChatFetcher;
    private final IUserRelatedChatPropertiesResolver userResolver;

    @Inject
    SendBirdTypingEventProvider(IPlatformDependentDependenciesResolver platformDependentDependenciesResolver,
                                IUserRelatedChatPropertiesResolver userResolver) {
        this.singleChatFetcher = platformDependentDependenciesResolver.resolve(ISingleChatFetcher.class);
        this.userResolver = userResolver;
    }

    @Override
    public Observable<TypingEventContract.ITypingEvent> subscribe(String chatId) {
        // This neither connects nor fetches the channel; it only registers a handler.
        return Observable.create(emitter -> {
            final String handlerId = "SendBirdTypingEventProvider" + chatId;
            SendBird.addChannelHandler(handlerId, new SendBird.ChannelHandler() {
                @Override
                public void onMessageReceived(BaseChannel channel, BaseMessage message) {
                }

                @Override
                public void onTypingStatusUpdated(GroupChannel channel) {
                    if (!channel.getUrl().equals(chatId)) {
                        return;
                    }
                    String name = null;
                    // The last user in the list who is not the signed-in user wins. For example,
                    // typing users [self, A, B] give B's nickname, and [self] alone gives null.
                    // The signed-in user is matched by the postfixed SendBird id.
                    for (User user : channel.getTypingUsers()) {
                        if (!user.getUserId().equals(userResolver.getUserId())) {
                            name = user.getNickname();
                        }
                    }
                    // The name is copied to a final local because the lambda below must capture an
                    // effectively final value. That lambda is the event itself and returns the
                    // name.
                    final String typing = name;
                    emitter.onNext(() -> typing);
                }
            });
            emitter.setCancellable(() -> SendBird.removeChannelHandler(handlerId));
        });
    }

    @Override
    public Single<Boolean> onTypingStarted(String chatId) {
        // A failed fetch errors the Single and no typing call is made. true means only that the
        // call was made.
        return singleChatFetcher.getChannel(chatId).doOnSuccess(GroupChannel::startTyping).map(channel -> true);
    }

    @Override
    public Single<Boolean> onTypingFinished(String chatId) {
        return singleChatFetcher.getChannel(chatId).doOnSuccess(GroupChannel::endTyping).map(channel -> true);
    }
}
