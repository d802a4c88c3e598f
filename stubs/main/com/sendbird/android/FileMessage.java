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
}
