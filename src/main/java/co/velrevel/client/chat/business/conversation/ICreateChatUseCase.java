/*
 * Takes the contacts and the signed-in user's id and emits the chat once through an RxJava Single.
 */
package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.models.ChatContact;

import io.reactivex.Single;

import java.util.List;

/**
 * Creates (or finds) the conversation of the given contacts and the user.
 */
public interface ICreateChatUseCase {

    Single<Chat> get(List<ChatContact> chatContacts, String currentUserId);
}
