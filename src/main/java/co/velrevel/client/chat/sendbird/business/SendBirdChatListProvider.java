/*
 * Supplies the chat list. get first asks the connection performer to connect. Only when that
 * reports true does it run a fresh SendBird query for the user's group channels and map the result
 * through IChatMapper. A false result becomes an IllegalStateException error, not an empty list.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.chat.business.conversation.IChatListProvider;
import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.sendbird.IChatMapper;
import co.velrevel.client.rx.Extensions;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Connects, then reads the user's group channels from SendBird and maps them to chats.
 */
public class SendBirdChatListProvider implements IChatListProvider {

    private final IChatConnectionPerformer connectionPerformer;
    private final IChatMapper chatMapper;

    @Inject
    SendBirdChatListProvider(IChatConnectionPerformer connectionPerformer, IChatMapper chatMapper) {
        this.connectionPerformer = connectionPerformer;
        this.chatMapper = chatMapper;
    }

    @Override
    public Single<List<Chat>> get() {
        return connectionPerformer.connect()
                .flatMap(connected -> connected ? channels() : Single.<List<Chat>>error(new IllegalStateException("Not connected")));
    }

    private Single<List<Chat>> channels() {
        // Each call builds a new query and calls next on it once, so each get yields the query's
        // first page of channels and does not continue from an earlier call.
        final GroupChannelListQuery query = GroupChannel.createMyGroupChannelListQuery();
        return Single.create(emitter -> query.next((channels, e) -> {
            if (e != null) {
                Extensions.emitError(emitter, e);
            } else {
                Extensions.emitSuccess(emitter, chatMapper.map(channels));
            }
        }));
    }
}
