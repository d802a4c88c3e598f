/*
 * Formats a debug log line from any number of values.
 */
package co.velrevel.client.chat.sendbird.business;

import co.velrevel.client.utils.Log;

/**
 * The message list's log: in debug builds its parts go to logcat, joined by spaces.
 */
class SendBirdLogger {

    private final boolean mIsDebug;

    SendBirdLogger(boolean isDebug) {
        mIsDebug = isDebug;
    }

    void log(Object... parts) {
        if (!mIsDebug) {
            return;
        }
        // For example, log("load", 3, null) writes "SendBird load 3 null". With debug off, nothing
        // is built.
        final StringBuilder line = new StringBuilder("SendBird");
        for (Object part : parts) {
            line.append(' ').append(part);
        }
        Log.d(line.toString());
    }
}
