/*
 * Emits the whole list once per subscription through an RxJava Single, not as a stream of updates.
 */
package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.chat.models.Chat;

import io.reactivex.Single;

import java.util.List;

/**
 * The signed-in user's conversations, the latest first, after connecting to the chat; an error
 * when the chat can't connect.
 */
public interface IChatListProvider {

    Single<List<Chat>> get();
}
