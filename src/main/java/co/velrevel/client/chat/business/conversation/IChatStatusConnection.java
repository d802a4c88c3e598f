/*
 * Subscribers are keyed by a string id; passing the same id to unsubscribe stops that subscriber.
 */
package co.velrevel.client.chat.business.conversation;

import io.reactivex.Observable;

/**
 * The chat connection's state.
 */
public interface IChatStatusConnection {

    /** Whether the chat is connected, now and at each change, for the subscriber named id. */
    Observable<Boolean> subscribe(String id);

    void unsubscribe(String id);
}
