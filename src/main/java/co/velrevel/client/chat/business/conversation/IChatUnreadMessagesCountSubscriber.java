/*
 * Binds the base subscriber to its own Payload type, which carries no fields.
 */
package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.base.subscribers.IBaseSubscriber;

/**
 * Subscriber for changes in the unread chat message count.
 */
public interface IChatUnreadMessagesCountSubscriber extends IBaseSubscriber<IChatUnreadMessagesCountSubscriber.Payload> {

    class Payload {

        /**
         * Hands out a new instance on every call.
         */
        public static Payload getDefault() {
            return new Payload();
        }
    }
}
