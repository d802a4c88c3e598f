package com.sendbird.android;

/**
 * Stand-in for the SendBird SDK's file message (the SDK is not served): a picture sent in a
 * channel, at the url where the stand-in keeps it.
 */
public class FileMessage extends BaseMessage {

    private final String url;

    FileMessage(String channelUrl, User sender, String url) {
        super(channelUrl, sender);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The stand-in sends at once, so a message's request id is its id. */
    public String getRequestId() {
        return String.valueOf(getMessageId());
    }

    /** A thumbnail size asked for; the stand-in makes no thumbnails. */
    public static class ThumbnailSize {
        public ThumbnailSize(int maxWidth, int maxHeight) {
        }
    }
}
