package com.sendbird.android;

/** Stand-in for the SendBird SDK's error (the SDK is not served): a message and a code. */
public class SendBirdException extends Exception {

    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
