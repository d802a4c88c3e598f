package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SendBird SDK's channel (the SDK is not served): its messages are kept in
 * memory; a sent message is stored and reaches the channel handlers.
 */
public abstract class BaseChannel {

    private final String url;
    private final String name;
    private final String data;
    private final long createdAt = System.currentTimeMillis();
    final List<BaseMessage> messages = new ArrayList<>();

    BaseChannel(String url, String name, String data) {
        this.url = url;
        this.name = name;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public UserMessage sendUserMessage(String text, SendUserMessageHandler handler) {
        final UserMessage message = new UserMessage(url, SendBird.currentUser, text);
        if (SendBird.currentUser == null) {
            SendBird.post(() -> handler.onSent(null, new SendBirdException("Not connected", 800101)));
            return message;
        }
        store(message);
        SendBird.post(() -> handler.onSent(message, null));
        return message;
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }

    void store(BaseMessage message) {
        synchronized (messages) {
            messages.add(message);
        }
        SendBird.received(this, message);
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }
}
