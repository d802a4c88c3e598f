/*
 * Both calls are RxJava Singles that emit once; DirectReplyBroadcastReceiver connects before
 * sending a reply.
 */
package co.velrevel.client.chat.business.conversation;

import io.reactivex.Single;

/**
 * Connects the signed-in user to the chat provider (true when connected) and disconnects.
 */
public interface IChatConnectionPerformer {

    Single<Boolean> connect();

    Single<Boolean> disconnect();
}
