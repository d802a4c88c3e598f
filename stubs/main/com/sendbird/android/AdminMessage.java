package com.sendbird.android;

/**
 * Stand-in for the SendBird SDK's admin message (the SDK is not served): MessageFilter tells it
 * apart; the stand-in's channels hold none.
 */
public class AdminMessage extends BaseMessage {

    AdminMessage(String channelUrl) {
        super(channelUrl, null);
    }
}
