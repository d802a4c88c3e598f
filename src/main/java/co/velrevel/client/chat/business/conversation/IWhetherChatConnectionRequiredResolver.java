/*
 * isRequired answers asynchronously; setConnectionStatus changes at once the state the next
 * isRequired reads.
 */
package co.velrevel.client.chat.business.conversation;

import io.reactivex.Single;

/**
 * Whether the chat must connect (it is not connected yet), and the connection status the
 * connection performer sets.
 */
public interface IWhetherChatConnectionRequiredResolver {

    Single<Boolean> isRequired();

    void setConnectionStatus(boolean connected);
}
