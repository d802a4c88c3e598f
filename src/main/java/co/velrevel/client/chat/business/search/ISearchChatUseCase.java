package co.velrevel.client.chat.business.search;

import co.velrevel.client.chat.models.ChatContact;

import io.reactivex.Single;

import java.util.List;

/**
 * Looks up the user's chats by name.
 */
public interface ISearchChatUseCase {

    /** The user's group chats of that name, as contacts. */
    Single<List<ChatContact>> getChat(String name);
}
