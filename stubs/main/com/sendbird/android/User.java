package com.sendbird.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the SendBird SDK's user (the SDK is not served): kept by SendBird by id. */
public class User {

    public enum ConnectionStatus { ONLINE, OFFLINE, NON_AVAILABLE }

    private final String userId;
    private final Map<String, String> metaData = new HashMap<>();
    String nickname;

    User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname != null ? nickname : userId;
    }

    public String getProfileUrl() {
        return "";
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public long getLastSeenAt() {
        return 0;
    }

    public boolean isActive() {
        return true;
    }

    public String getFriendName() {
        return null;
    }

    public String getFriendDiscoveryKey() {
        return null;
    }

    public ConnectionStatus getConnectionStatus() {
        // ONLINE only for the user connected in this process; the SDK reports other users'
        // presence from the server.
        return SendBird.currentUser == this ? ConnectionStatus.ONLINE : ConnectionStatus.OFFLINE;
    }

    public List<String> getPreferredLanguages() {
        return Collections.emptyList();
    }
}
