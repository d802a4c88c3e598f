/*
 * Marks chats read on SendBird by fetching each chat's channel and calling markAsRead on it. It
 * reports true once every channel is done.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.business.conversation.IGroupChatHandler;
import co.velrevel.client.chat.business.conversation.IPlatformDependentDependenciesResolver;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.sendbird.ISingleChatFetcher;

import com.sendbird.android.GroupChannel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Marks the channels of the chats read by the user.
 */
public class SendBirdGroupChatHandler implements IGroupChatHandler {

    private final ISingleChatFetcher singleChatFetcher;

    @Inject
    SendBirdGroupChatHandler(IPlatformDependentDependenciesResolver platformDependentDependenciesResolver) {
        // The fetcher is taken from the platform resolver once, at construction.
        this.singleChatFetcher = platformDependentDependenciesResolver.resolve(ISingleChatFetcher.class);
    }

    @Override
    public Single<Boolean> read(List<Chat> chats) {
        // flatMapSingle runs the fetches concurrently, so channels are marked in the order the
        // fetches complete. One failed fetch errors the Single, and channels already marked stay
        // marked. An empty list gives true at once.
        return Observable.fromIterable(chats)
                .flatMapSingle(chat -> singleChatFetcher.getChannel(chat.id))
                .doOnNext(GroupChannel::markAsRead)
                .toList()
                .map(channels -> true);
    }
}
