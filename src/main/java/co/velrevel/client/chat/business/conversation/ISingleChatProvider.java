package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.chat.models.Chat;

import io.reactivex.Observable;

/**
 * One conversation as it changes.
 */
public interface ISingleChatProvider {

    /** The chat, and again each time it changes (a message arrives). */
    Observable<Chat> get(String chatId);
}
