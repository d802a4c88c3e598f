package com.sendbird.android;

/** Stand-in for the SendBird SDK's text message (the SDK is not served). */
public class UserMessage extends BaseMessage {

    private final String message;

    UserMessage(String channelUrl, User sender, String message) {
        super(channelUrl, sender);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
