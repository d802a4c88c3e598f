/*
 * Streams the state of one chat. get connects, fetches the channel by url, then registers a
 * SendBird channel handler and emits the mapped Chat. The handler maps the channel again each time
 * a message arrives in it. The stream never completes on its own, and disposing it removes the
 * handler.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.chat.business.conversation.IPlatformDependentDependenciesResolver;
import co.velrevel.client.chat.business.conversation.ISingleChatProvider;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.sendbird.IChatMapper;
import co.velrevel.client.chat.sendbird.ISingleChatFetcher;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Connects, then gives the chat of the channel, and again each time a message reaches it.
 */
public class SendBirdSingleChatProvider implements ISingleChatProvider {

    private final IChatConnectionPerformer connectionPerformer;
    private final ISingleChatFetcher singleChatFetcher;
    private final IChatMapper chatMapper;

    @Inject
    SendBirdSingleChatProvider(IChatConnectionPerformer connectionPerformer,
                               IPlatformDependentDependenciesResolver platformDependentDependenciesResolver,
                               IChatMapper chatMapper) {
        this.connectionPerformer = connectionPerformer;
        this.singleChatFetcher = platformDependentDependenciesResolver.resolve(ISingleChatFetcher.class);
        this.chatMapper = chatMapper;
    }

    @Override
    public Observable<Chat> get(String chatId) {
        // chatId serves as the channel url both for the fetch and for the handler's match.
        return connectionPerformer.connect()
                .flatMap(connected -> singleChatFetcher.getChannel(chatId))
                .flatMapObservable(channel -> Observable.create(emitter -> {
                    // The handler key depends only on chatId, so two live subscriptions to one
                    // chat register under the same key, and cancelling either removes by that key.
                    final String handlerId = "SendBirdSingleChatProvider" + chatId;
                    SendBird.addChannelHandler(handlerId, new SendBird.ChannelHandler() {
                        @Override
                        public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                            // The handler is called for messages from any channel, so other
                            // channels are filtered out here. The channel is cast to GroupChannel
                            // for the mapper.
                            if (baseChannel.getUrl().equals(chatId)) {
                                emitter.onNext(chatMapper.map((GroupChannel) baseChannel));
                            }
                        }
                    });
                    emitter.setCancellable(() -> SendBird.removeChannelHandler(handlerId));
                    // The fetched channel's state is emitted first, and every later emission comes
                    // from the handler.
                    emitter.onNext(chatMapper.map(channel));
                }));
    }
}
