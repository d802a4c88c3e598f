/*
 * Reports chat connectivity by running a connect attempt for each subscriber and emitting its
 * result once.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.chat.business.conversation.IChatConnectionPerformer;
import co.velrevel.client.chat.business.conversation.IChatStatusConnection;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The chat's connection state: each subscriber is connected and told whether that worked. (The
 * SendBird stand-in never drops a connection, so no later change comes and no handler is kept.)
 */
public class SendBirdChatStatusConnection implements IChatStatusConnection {

    private final IChatConnectionPerformer connectionPerformer;

    @Inject
    SendBirdChatStatusConnection(IChatConnectionPerformer connectionPerformer) {
        this.connectionPerformer = connectionPerformer;
    }

    @Override
    public Observable<Boolean> subscribe(String id) {
        // The id is unused. A failed connect is emitted as false instead of an error, so a
        // subscriber sees one boolean and then completion.
        return connectionPerformer.connect().onErrorReturnItem(false).toObservable();
    }

    @Override
    public void unsubscribe(String id) {
    }
}
