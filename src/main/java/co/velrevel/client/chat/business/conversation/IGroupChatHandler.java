package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.chat.models.Chat;

import io.reactivex.Single;

import java.util.List;

/**
 * Acts on the user's group chats.
 */
public interface IGroupChatHandler {

    /** Marks the chats read by the user. */
    Single<Boolean> read(List<Chat> chats);
}
