package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the SendBird SDK's query of a channel's earlier messages (the SDK is not served):
 * each load gives the next older page of the messages the channel keeps, oldest first (newest
 * first when reverse), on the main thread.
 */
public class PreviousMessageListQuery {

    private final BaseChannel channel;
    private int loaded;

    PreviousMessageListQuery(BaseChannel channel) {
        this.channel = channel;
    }

    public void load(int limit, boolean reverse, MessageListQueryResult handler) {
        final List<BaseMessage> page;
        synchronized (channel.messages) {
            final int end = channel.messages.size() - loaded;
            page = new ArrayList<>(channel.messages.subList(Math.max(0, end - limit), Math.max(0, end)));
        }
        loaded += page.size();
        if (reverse) {
            Collections.reverse(page);
        }
        SendBird.post(() -> handler.onResult(page, null));
    }

    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }
}
