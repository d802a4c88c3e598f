/*
 * Declares the Payload of an unread news count change.
 */
package co.velrevel.client.news.utils;

import co.velrevel.client.base.subscribers.IBaseSubscriber;

/**
 * Subscriber for changes in the unread news feed count; the payload tells whether listeners must
 * reset what they already hold.
 */
public interface INewsFeedUnreadCountChangeSubscriber extends IBaseSubscriber<INewsFeedUnreadCountChangeSubscriber.Payload> {

    class Payload {

        private final boolean isResetRequired;

        /**
         * Private, so payloads come only from the two factories below.
         */
        private Payload(boolean isResetRequired) {
            this.isResetRequired = isResetRequired;
        }

        public boolean isResetRequired() {
            return isResetRequired;
        }

        /**
         * Each factory builds a new object, so read isResetRequired rather than comparing
         * references.
         */
        public static Payload resetIsNotRequired() {
            return new Payload(false);
        }

        public static Payload resetRequired() {
            return new Payload(true);
        }
    }
}
