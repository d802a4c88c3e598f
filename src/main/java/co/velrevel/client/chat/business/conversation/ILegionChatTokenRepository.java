/*
 * Emits the token string once, asynchronously, through an RxJava Single.
 */
package co.velrevel.client.chat.business.conversation;

import io.reactivex.Single;

/**
 * The chat provider's access token of the signed-in user, from the app's backend.
 */
public interface ILegionChatTokenRepository {

    Single<String> get();
}
