/*
 * Holds a chat user as immutable fields copied from a Builder. The constructor is package-private,
 * so code elsewhere makes a ChatUser through the Builder. ChatMember reuses the constructor by
 * passing its own MemberBuilder.
 */
package co.velrevel.client.chat.models;

import java.util.Map;

/**
 * A chat user as the chat provider knows them (SendBirdChatMapper builds it).
 */
public class ChatUser {

    public enum ConnectionStatus { ONLINE, OFFLINE, NON_AVAILABLE }

    public final String userId;
    public final String profileUrl;
    public final String nickname;
    public final Map<String, String> metaData;
    public final long lastSeenAt;
    public final boolean isActive;
    public final String friendName;
    public final String friendDiscoveryKey;
    public final ConnectionStatus connectionStatus;

    ChatUser(Builder b) {
        userId = b.userId;
        profileUrl = b.profileUrl;
        nickname = b.nickname;
        // The map is stored as the same object the builder held, not copied, so changes to it show
        // through.
        metaData = b.metaData;
        lastSeenAt = b.lastSeenAt;
        isActive = b.isActive;
        friendName = b.friendName;
        friendDiscoveryKey = b.friendDiscoveryKey;
        connectionStatus = b.connectionStatus;
    }

    /**
     * Unset fields keep Java defaults: null for the strings, the map and connectionStatus, 0 for
     * lastSeenAt and false for isActive. Setters return this for chaining, and a subclass that
     * overrides them keeps its own type.
     */
    public static class Builder {
        String userId;
        String profileUrl;
        String nickname;
        Map<String, String> metaData;
        long lastSeenAt;
        boolean isActive;
        String friendName;
        String friendDiscoveryKey;
        ConnectionStatus connectionStatus;

        public Builder setUserId(String value) { userId = value; return this; }

        public Builder setProfileUrl(String value) { profileUrl = value; return this; }

        public Builder setNickname(String value) { nickname = value; return this; }

        public Builder setMetaData(Map<String, String> value) { metaData = value; return this; }

        public Builder setLastSeenAt(long value) { lastSeenAt = value; return this; }

        public Builder setIsActive(boolean value) { isActive = value; return this; }

        public Builder setFriendName(String value) { friendName = value; return this; }

        public Builder setFriendDiscoveryKey(String value) { friendDiscoveryKey = value; return this; }

        public Builder setConnectionStatus(ConnectionStatus value) { connectionStatus = value; return this; }

        /**
         * Each call makes a new user from the current fields.
         */
        public ChatUser build() {
            return new ChatUser(this);
        }
    }
}
