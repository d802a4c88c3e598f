/*
 * Holds a conversation as immutable fields filled from a Builder. The constructor is
 * package-private, so outside the package a Chat is made only by setting builder fields and
 * calling build.
 */
package co.velrevel.client.chat.models;

import java.util.List;

/**
 * A conversation: its id (the channel url), name, members, last message and the user's unread
 * count (SendBirdChatMapper builds it).
 */
public class Chat {

    public final String id;
    public final String name;
    public final long createdAt;
    public final int memberCount;
    public final ChatUser inviter;
    public final List<ChatMember> members;
    public final BaseChatMessage lastMessage;
    public final int unreadMessageCount;
    public final String data;

    Chat(Builder b) {
        id = b.id;
        name = b.name;
        createdAt = b.createdAt;
        memberCount = b.memberCount;
        inviter = b.inviter;
        // The list is stored as the same object the builder held, not copied.
        members = b.members;
        lastMessage = b.lastMessage;
        unreadMessageCount = b.unreadMessageCount;
        data = b.data;
    }

    /**
     * Fields never set keep Java defaults: null for references, and 0 for the counts and
     * createdAt. Each setter returns the builder for chaining. build reads the current fields, so
     * one builder can produce several chats.
     */
    public static class Builder {
        String id;
        String name;
        long createdAt;
        int memberCount;
        ChatUser inviter;
        List<ChatMember> members;
        BaseChatMessage lastMessage;
        int unreadMessageCount;
        String data;

        public Builder setId(String value) { id = value; return this; }

        public Builder setName(String value) { name = value; return this; }

        public Builder setCreatedAt(long value) { createdAt = value; return this; }

        public Builder setMemberCount(int value) { memberCount = value; return this; }

        public Builder setInviter(ChatUser value) { inviter = value; return this; }

        public Builder setMembers(List<ChatMember> value) { members = value; return this; }

        public Builder setLastMessage(BaseChatMessage value) { lastMessage = value; return this; }

        public Builder setUnreadMessageCount(int value) { unreadMessageCount = value; return this; }

        public Builder setData(String value) { data = value; return this; }

        public Chat build() {
            return new Chat(this);
        }
    }
}
