/*
 * Fetches a channel's message change logs page by page on a single-thread worker and passes each
 * page to a handler. Each attempt reads a token from the TokenDataSource; with none it first
 * queries from the source's default timestamp, then follows page tokens while hasMore holds. A
 * 400111 error invalidates the token and queues a fresh request, with retryCount carried across
 * those attempts and capped at MAX_RETRY_COUNT. Only group channels are queried; other channels
 * finish with null and no handler call. dispose shuts the worker down.
 */
package com.sendbird.android;

import android.text.TextUtils;

import com.sendbird.android.handlers.MessageChangeLogsHandler;
import com.sendbird.android.handlers.TokenDataSource;
import com.sendbird.android.log.Logger;
import com.sendbird.android.utils.NamedExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

class MessageChangeLogsPager {
    private final BaseChannel channel;
    private final MessageChangeLogsParams params;
    private final CancelableExecutorService changeLogsWorker;
    private final int MAX_RETRY_COUNT = 3;
    private int retryCount;

    public MessageChangeLogsPager(BaseChannel channel, MessageListParams messageListParams) {
        changeLogsWorker = new CancelableExecutorService(
                NamedExecutors.INSTANCE.newSingleThreadExecutor("m-clog"));
        retryCount = 0;

        this.channel = channel;
        // With local caching on, the params carry no filters; otherwise they copy the filters from
        // the list params.
        this.params = SendBird.isUsingLocalCaching() ? MessageChangeLogsParams.createMessageChangeLogsParamsWithoutFilter() : MessageChangeLogsParams.from(messageListParams);
    }

    public Future<String> request(final TokenDataSource source,
                                                       final MessageChangeLogsHandler handler) {
        // When the worker is not enabled no task is queued and a dummy future is returned.
        if (!changeLogsWorker.isEnabled()) {
            return TaskQueue.dummyFuture();
        }

        return changeLogsWorker.submit(new Callable<String>() {
            @Override
            public String call() {
                // After three invalid-token failures in a row the count is 3, so the next queued
                // attempt reports 400111 through onError, resets the count and stops.
                if (retryCount >= MAX_RETRY_COUNT) {
                    Logger.d("exceeded max retry count");
                    handler.onError(new SendBirdException("Invalid token error exceeded max retry count",
                            400111));
                    retryCount = 0;
                    return null;
                }

                String token = null;
                MessageChangeLogsResult result = null;
                // The token is read once per attempt; a retry reads it again after invalidation.
                final AtomicReference<String> ref = new AtomicReference(source.getToken());

                try {
                    if (channel instanceof GroupChannel) {
                        // The first page's token becomes the loop's start, and the loop runs on it
                        // whether or not that page reported more.
                        if (TextUtils.isEmpty(ref.get())) {
                            Logger.d("++ changelogs token=%s", (ref.get()));
                            long defaultTimestamp = source.getDefaultTimestamp();
                            Logger.d("++ changelogs default timestamp=%s", defaultTimestamp);
                            result = channel.getMessageChangeLogsBlocking(null, defaultTimestamp,
                                    params.getMessagePayloadFilter(), params.getReplyTypeFilter(),
                                    true);
                            // The reference holds null or an empty string at this point. Either
                            // is replaced by the token of the first page.
                            ref.set(result.getToken());
                            handler.onResult(result.getUpdatedMessages(), result.getDeletedMessageIds(), result.getToken());
                        }

                        while (!TextUtils.isEmpty(ref.get())) {
                            try {
                                result = channel.getMessageChangeLogsBlocking(ref.get(), null,
                                        params.getMessagePayloadFilter(),
                                        params.getReplyTypeFilter(), true);
                                // Null ends the loop after the last page, while the handler still
                                // receives that page's token.
                                ref.set(result.hasMore() ? result.getToken() : null);
                                handler.onResult(result.getUpdatedMessages(), result.getDeletedMessageIds(), result.getToken());
                            } catch (SendBirdException e) {
                                Logger.d("message changelog api error with token: " + e);
                                // An invalid token is dropped and the whole request is retried from scratch.
                                if (e.getCode() == 400111) {
                                    // The stored token is dropped, the count is raised and a new
                                    // request is queued on the same worker. This attempt's future
                                    // yields null, and the retry's future is not returned to the
                                    // original caller.
                                    source.invalidateToken();
                                    retryCount += 1;
                                    request(source, handler);

                                    // Returning here skips the reset below, so the raised count
                                    // reaches the queued retry.
                                    return token;
                                } else {
                                    // Any other error leaves the loop and is reported once by the
                                    // outer catch.
                                    throw e;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.w(e);
                    handler.onError(new SendBirdException(e));
                }

                Logger.d("retryCount: %s", retryCount);
                // A finished or failed run resets the count so the next request gets full retries.
                retryCount = 0;

                // Gives the token of the last page fetched, or null when no page was fetched.
                return result != null ? result.getToken() : token;
            }
        });
    }

    public void dispose() {
        Logger.d("dispose");
        // Shuts down the worker so later request calls stop queuing work.
        changeLogsWorker.shutdown();
    }
}
