package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SendBird SDK's channel list query (the SDK is not served): the connected
 * user's group channels, the one with the latest message first.
 */
public class GroupChannelListQuery {

    GroupChannelListQuery() {
    }

    /**
     * Every call gives all of the user's channels again; the SDK's next gives the following page
     * on each call, sized by its limit.
     */
    public void next(GroupChannelListQueryResultHandler handler) {
        final User me = SendBird.currentUser;
        if (me == null) {
            SendBird.post(() -> handler.onResult(null, new SendBirdException("Not connected", 800101)));
            return;
        }
        final List<GroupChannel> mine = new ArrayList<>();
        synchronized (GroupChannel.channels) {
            for (GroupChannel channel : GroupChannel.channels.values()) {
                if (channel.memberIds().contains(me.getUserId())) {
                    mine.add(0, channel);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(last(b), last(a)));
        SendBird.post(() -> handler.onResult(mine, null));
    }

    private static long last(GroupChannel channel) {
        final BaseMessage message = channel.getLastMessage();
        return message == null ? channel.getCreatedAt() : message.getCreatedAt();
    }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> channels, SendBirdException e);
    }
}
