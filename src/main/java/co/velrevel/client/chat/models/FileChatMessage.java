/*
 * Adds the file's url and the request id to the shared message fields. Equality ignores both and
 * compares messageId only.
 */
package co.velrevel.client.chat.models;

/**
 * A message carrying a file (a picture): its url and the request id it was sent with.
 */
public class FileChatMessage extends BaseChatMessage {

    public final String url;
    public final String requestId;

    public FileChatMessage(long messageId, String chatId, long createdAt, String senderId, String url, String requestId) {
        super(messageId, chatId, createdAt, senderId);
        this.url = url;
        this.requestId = requestId;
    }

    /** A smaller copy of the picture at its own url. */
    public static class Thumbnail {
        /**
         * No field ties a thumbnail to its message; it holds only the url.
         */
        public final String mUrl;

        public Thumbnail(String url) {
            mUrl = url;
        }
    }
}
