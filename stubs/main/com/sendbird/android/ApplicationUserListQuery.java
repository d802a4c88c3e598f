package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SendBird SDK's query of the application's users (the SDK is not served): the
 * users the stand-in knows, in one page, on the main thread.
 */
public class ApplicationUserListQuery {

    private boolean loaded;

    ApplicationUserListQuery() {
    }

    public void next(UserListQueryResultHandler handler) {
        final List<User> page = new ArrayList<>();
        if (!loaded) {
            synchronized (SendBird.users) {
                page.addAll(SendBird.users.values());
            }
        }
        loaded = true;
        SendBird.post(() -> handler.onResult(page, null));
    }

    public interface UserListQueryResultHandler {
        void onResult(List<User> users, SendBirdException e);
    }
}
