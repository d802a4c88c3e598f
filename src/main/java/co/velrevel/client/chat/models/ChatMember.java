/*
 * Extends ChatUser with membership fields, built by a MemberBuilder that extends the Builder of
 * ChatUser. The constructor passes the builder to the ChatUser constructor first, so one builder
 * fills both the user fields and the member fields.
 */
package co.velrevel.client.chat.models;

import java.util.Map;

/**
 * A member of a chat: the user, with whether they joined and the blocks between them and the user.
 */
public class ChatMember extends ChatUser {

    public enum MemberState { NONE, INVITED, JOINED }

    public final boolean isBlockedByMe;
    public final boolean isBlockingMe;
    /**
     * Null when the builder never set it, since MemberState has no default here.
     */
    public final MemberState memberState;

    ChatMember(MemberBuilder b) {
        super(b);
        isBlockedByMe = b.isBlockedByMe;
        isBlockingMe = b.isBlockingMe;
        memberState = b.memberState;
    }

    public static class MemberBuilder extends Builder {
        boolean isBlockedByMe;
        boolean isBlockingMe;
        MemberState memberState;

        public MemberBuilder setIsBlockedByMe(boolean value) { isBlockedByMe = value; return this; }

        public MemberBuilder setIsBlockingMe(boolean value) { isBlockingMe = value; return this; }

        public MemberBuilder setMemberState(MemberState value) { memberState = value; return this; }

        /**
         * Each user setter is overridden only to narrow its return type, so a chain like
         * setUserId(...).setMemberState(JOINED) still compiles. Without these overrides the chain
         * would become a plain Builder.
         */
        @Override public MemberBuilder setUserId(String value) { super.setUserId(value); return this; }

        @Override public MemberBuilder setProfileUrl(String value) { super.setProfileUrl(value); return this; }

        @Override public MemberBuilder setNickname(String value) { super.setNickname(value); return this; }

        @Override public MemberBuilder setMetaData(Map<String, String> value) { super.setMetaData(value); return this; }

        @Override public MemberBuilder setLastSeenAt(long value) { super.setLastSeenAt(value); return this; }

        @Override public MemberBuilder setIsActive(boolean value) { super.setIsActive(value); return this; }

        @Override public MemberBuilder setFriendName(String value) { super.setFriendName(value); return this; }

        @Override public MemberBuilder setFriendDiscoveryKey(String value) { super.setFriendDiscoveryKey(value); return this; }

        @Override public MemberBuilder setConnectionStatus(ConnectionStatus value) { super.setConnectionStatus(value); return this; }

        @Override
        public ChatMember build() {
            return new ChatMember(this);
        }
    }
}
