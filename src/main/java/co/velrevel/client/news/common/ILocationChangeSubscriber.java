/*
 * Declares the Payload of a location change event.
 */
package co.velrevel.client.news.common;

/**
 * Hears that the user chose another location; the payload says whether the news screen asked.
 */
public interface ILocationChangeSubscriber {

    class Payload {

        private final boolean isNewsType;

        /**
         * Private, so payloads come only from the two factories below.
         */
        private Payload(boolean isNewsType) {
            this.isNewsType = isNewsType;
        }

        public boolean isNewsType() {
            return isNewsType;
        }

        /**
         * Each call builds a new object, so compare payloads by isNewsType, not by identity.
         */
        public static Payload getPayloadNewsType() {
            return new Payload(true);
        }

        public static Payload getDefault() {
            return new Payload(false);
        }
    }
}
