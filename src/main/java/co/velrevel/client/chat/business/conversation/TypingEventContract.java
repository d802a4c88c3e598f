/*
 * Groups the typing event with its provider: subscribe streams events for one chat, and the two
 * typing calls report the user's own typing, each emitting one result.
 */
package co.velrevel.client.chat.business.conversation;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Who is typing in a chat, and the user's own typing sent to it.
 */
public interface TypingEventContract {

    interface ITypingEvent {
        /** The name of the member typing; null when no one is. */
        String getName();
    }

    interface IProvider {
        Observable<ITypingEvent> subscribe(String chatId);

        Single<Boolean> onTypingStarted(String chatId);

        Single<Boolean> onTypingFinished(String chatId);
    }
}
