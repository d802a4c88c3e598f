package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the SendBird chat SDK's entry point (the SDK is not served). The chat service is
 * kept in memory in this process: the app id set by init, the connected user, the channel handlers;
 * channels and messages live in GroupChannel. Callbacks run on the main thread, as the SDK's do.
 */
public class SendBird {

    static String appId;
    static User currentUser;
    static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, String> pushTokens = new java.util.concurrent.ConcurrentHashMap<>();
    private static final Map<String, ChannelHandler> handlers = new LinkedHashMap<>();

    public static boolean init(String id, Context context) {
        appId = id;
        return id != null;
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    /** Without an app id, or with no user id, the connection fails as the SDK's does. */
    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        if (appId == null || appId.isEmpty() || userId == null || userId.isEmpty()) {
            post(() -> handler.onConnected(null, new SendBirdException("Connection failed: no application id or user id", 800101)));
            return;
        }
        // accessToken is ignored, so any user id connects and is created on first use; the service
        // checks the token when the application requires one.
        currentUser = user(userId);
        post(() -> handler.onConnected(currentUser, null));
    }

    public static void disconnect(DisconnectHandler handler) {
        currentUser = null;
        post(handler::onDisconnected);
    }

    /** The push token is kept for the connected user. */
    public static void registerPushTokenForCurrentUser(String token, PushTokenHandler handler) {
        final User me = currentUser;
        if (me != null) {
            pushTokens.put(me.getUserId(), token);
        }
        post(() -> handler.onResult(me == null ? new SendBirdException("Not connected", 800101) : null));
    }

    public static void unregisterPushTokenForCurrentUser(String token, PushTokenHandler handler) {
        final User me = currentUser;
        if (me != null) {
            // The token argument is not compared here: the one token kept for the user is dropped,
            // while the SDK removes only the token given.
            pushTokens.remove(me.getUserId());
        }
        post(() -> handler.onResult(me == null ? new SendBirdException("Not connected", 800101) : null));
    }

    public static ApplicationUserListQuery createApplicationUserListQuery() {
        return new ApplicationUserListQuery();
    }

    public static void addChannelHandler(String id, ChannelHandler handler) {
        synchronized (handlers) {
            handlers.put(id, handler);
        }
    }

    public static void removeChannelHandler(String id) {
        synchronized (handlers) {
            handlers.remove(id);
        }
    }

    static User user(String userId) {
        synchronized (users) {
            User user = users.get(userId);
            if (user == null) {
                user = new User(userId);
                users.put(userId, user);
            }
            return user;
        }
    }

    /** A message stored in a channel reaches every channel handler. */
    static void received(BaseChannel channel, BaseMessage message) {
        // Handlers hear every channel's messages here, whether or not the connected user is a
        // member; the SDK delivers only for channels the user is in.
        post(() -> {
            final ChannelHandler[] all;
            synchronized (handlers) {
                all = handlers.values().toArray(new ChannelHandler[0]);
            }
            for (ChannelHandler handler : all) {
                handler.onMessageReceived(channel, message);
            }
        });
    }

    static void typingStatusUpdated(GroupChannel channel) {
        post(() -> {
            final ChannelHandler[] all;
            synchronized (handlers) {
                all = handlers.values().toArray(new ChannelHandler[0]);
            }
            for (ChannelHandler handler : all) {
                handler.onTypingStatusUpdated(channel);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface PushTokenHandler {
        void onResult(SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onMessageDeleted(BaseChannel channel, long msgId) {
        }

        public void onMessageUpdated(BaseChannel channel, BaseMessage message) {
        }

        public void onTypingStatusUpdated(GroupChannel channel) {
        }
    }
}
