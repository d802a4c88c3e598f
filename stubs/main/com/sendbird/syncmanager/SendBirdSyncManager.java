/*
 * Only a null user id makes setup fail, and the handler runs at once on the caller's thread,
 * unlike SyncManager, which finishes its setup in the background before calling back.
 */
package com.sendbird.syncmanager;

import android.content.Context;

import com.sendbird.android.SendBirdException;

/**
 * Stand-in for SendBird SyncManager (not served): setup keeps the options; there is no local
 * cache, the messages are read from the in-memory SendBird stand-in.
 */
public class SendBirdSyncManager {

    public enum MessageResendPolicy { NONE, MANUAL, AUTOMATIC }

    private static Options options;

    public static void setup(Context context, String userId, Options opts, CompletionHandler handler) {
        options = opts;
        handler.onCompleted(userId == null ? new SendBirdException("No user id", 800100) : null);
    }

    public interface CompletionHandler {
        void onCompleted(SendBirdException e);
    }

    public static class Options {
        final MessageResendPolicy resendPolicy;
        final int retryCount;

        Options(MessageResendPolicy resendPolicy, int retryCount) {
            this.resendPolicy = resendPolicy;
            this.retryCount = retryCount;
        }

        public static class Builder {
            private MessageResendPolicy resendPolicy = MessageResendPolicy.NONE;
            private int retryCount;

            public Builder setMessageResendPolicy(MessageResendPolicy policy) {
                resendPolicy = policy;
                return this;
            }

            public Builder setAutomaticMessageResendRetryCount(int count) {
                retryCount = count;
                return this;
            }

            public Options build() {
                return new Options(resendPolicy, retryCount);
            }
        }
    }
}
