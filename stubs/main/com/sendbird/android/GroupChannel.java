package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SendBird SDK's group channel (the SDK is not served). The channels are kept
 * here in memory by url; a distinct channel is reused for the same members; the unread count is
 * the messages of others after the user's last read.
 */
public class GroupChannel extends BaseChannel {

    static final Map<String, GroupChannel> channels = new LinkedHashMap<>();

    private final List<Member> members = new ArrayList<>();
    private final Map<String, Long> lastRead = new HashMap<>();
    private final List<User> typingUsers = new ArrayList<>();

    GroupChannel(String url, String name, String data, List<String> userIds) {
        super(url, name, data);
        for (String userId : userIds) {
            members.add(new Member(userId));
        }
    }

    /**
     * coverUrl and customType are ignored here, and the members are exactly userIds; the SDK keeps
     * the cover and custom type on the channel and adds the current user as a member.
     */
    public static void createChannelWithUserIds(List<String> userIds, boolean isDistinct, String name,
                                                String coverUrl, String data, String customType,
                                                GroupChannelCreateHandler handler) {
        if (SendBird.currentUser == null) {
            SendBird.post(() -> handler.onResult(null, new SendBirdException("Not connected", 800101)));
            return;
        }
        GroupChannel channel = null;
        synchronized (channels) {
            for (GroupChannel existing : isDistinct ? channels.values() : new ArrayList<GroupChannel>()) {
                if (existing.memberIds().equals(new java.util.HashSet<>(userIds))) {
                    channel = existing;
                }
            }
            if (channel == null) {
                channel = new GroupChannel("sendbird_group_channel_" + (channels.size() + 1), name, data, userIds);
                channels.put(channel.getUrl(), channel);
            }
        }
        final GroupChannel result = channel;
        SendBird.post(() -> handler.onResult(result, null));
    }

    public static void getChannel(String url, GroupChannelGetHandler handler) {
        final GroupChannel channel;
        synchronized (channels) {
            channel = channels.get(url);
        }
        SendBird.post(() -> handler.onResult(channel,
                channel == null ? new SendBirdException("Channel not found", 400201) : null));
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    java.util.Set<String> memberIds() {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Member member : members) {
            ids.add(member.getUserId());
        }
        return ids;
    }

    public List<Member> getMembers() {
        return new ArrayList<>(members);
    }

    public int getMemberCount() {
        return members.size();
    }

    public User getInviter() {
        // Always null here; the SDK gives the user who sent the invitation.
        return null;
    }

    public BaseMessage getLastMessage() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnreadMessageCount() {
        final User me = SendBird.currentUser;
        if (me == null) {
            return 0;
        }
        final long read = lastRead.containsKey(me.getUserId()) ? lastRead.get(me.getUserId()) : 0;
        int count = 0;
        synchronized (messages) {
            for (BaseMessage message : messages) {
                if (message.getMessageId() > read && message.getSender() != me) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The user starts typing here: every channel handler is told. */
    public void startTyping() {
        typing(true);
    }

    public void endTyping() {
        typing(false);
    }

    private void typing(boolean started) {
        final User me = SendBird.currentUser;
        if (me == null) {
            return;
        }
        synchronized (typingUsers) {
            typingUsers.remove(me);
            if (started) {
                typingUsers.add(me);
            }
        }
        SendBird.typingStatusUpdated(this);
    }

    public List<User> getTypingUsers() {
        synchronized (typingUsers) {
            return new ArrayList<>(typingUsers);
        }
    }

    public void markAsRead() {
        final BaseMessage last = getLastMessage();
        if (SendBird.currentUser != null && last != null) {
            lastRead.put(SendBird.currentUser.getUserId(), last.getMessageId());
        }
    }

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }
}
