package com.sendbird.android;

/** Stand-in for the SendBird SDK's message (the SDK is not served): what a channel stores. */
public abstract class BaseMessage {

    private static long lastId;

    private final long messageId;
    private final long createdAt;
    private final String channelUrl;
    private final User sender;

    BaseMessage(String channelUrl, User sender) {
        synchronized (BaseMessage.class) {
            // Ids count up from 1 across every channel in this process, while the SDK's come from
            // the server.
            messageId = ++lastId;
        }
        this.createdAt = System.currentTimeMillis();
        this.channelUrl = channelUrl;
        this.sender = sender;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public User getSender() {
        return sender;
    }

    /** The stand-in's messages have no custom type. */
    public String getCustomType() {
        return "";
    }
}
