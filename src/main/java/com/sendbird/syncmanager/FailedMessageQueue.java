/*
 * Holds one group channel's failed user messages in two sorted lists, automatic ones resent in the
 * background and manual ones left to the user, plus a request-id set that blocks duplicate
 * appends. Resending is a chain of one-shot jobs on resendExecutor: each ResendingMessageTimerTask
 * tries the head of the automatic list, and its callback schedules the next attempt after
 * mDelayTime, which grows on failure and resets on success. Once the configured retry count is
 * exceeded, every remaining automatic message moves to the manual list and an update event is
 * broadcast. mIsRunning gates whether appends and completions schedule more work, mIsResending
 * marks an attempt in flight, and mCollectionReferenceCount counts the collections sharing the
 * queue; reaching zero clears the lists and cancels jobs.
 */
package com.sendbird.syncmanager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This class gets running in the background once the first item has been added.
 */
class FailedMessageQueue {
    private GroupChannel mChannel;

    /**
     * Chosen by the resend policy at append time; messages also move from here to mManualMessages
     * once retries are exhausted.
     */
    private final List<BaseMessage> mAutomaticMessages;
    private final List<BaseMessage> mManualMessages;

    /**
     * Request ids of messages in either list; an id already present is not appended again.
     */
    private Set<String> mRequestIdSet;

    /**
     * Milliseconds before the next scheduled attempt, kept between 0 and 10000.
     */
    private final AtomicLong mDelayTime;
    /**
     * Attempts since the last success or reset, shared across messages rather than counted per
     * message.
     */
    private final AtomicInteger mRetryCount;
    /**
     * Starts at 1 for the collection that created the queue.
     */
    private final AtomicInteger mCollectionReferenceCount;

    /**
     * Starts true, so the first append begins resending.
     */
    private final AtomicBoolean mIsRunning;
    private final AtomicBoolean mIsResending;

    /**
     * Guards both lists during bulk changes and sorting.
     */
    private final Object mMessageListLock = new Object();

    private final ClearableScheduledExecutorService resendExecutor;

    FailedMessageQueue(GroupChannel channel) {
        mChannel = channel;

        mAutomaticMessages = new ArrayList<>();
        mManualMessages = new ArrayList<>();
        mRequestIdSet = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

        mDelayTime = new AtomicLong();
        mRetryCount = new AtomicInteger();
        mCollectionReferenceCount = new AtomicInteger(1);
        mIsRunning = new AtomicBoolean(true);
        mIsResending = new AtomicBoolean();

        resendExecutor = new ClearableScheduledExecutorService();
    }

    /**
     * With a core SDK above 3.0.121 only FAILED status qualifies; on older SDKs, or when the check
     * throws anything, the throwable is logged and the message counts as resendable.
     */
    static boolean isResendableAutomatically(BaseMessage message) {
        if (message == null) {
            return false;
        }

        try {
            if (SyncManagerUtils.isCoreSDKVersionAbove("3.0.121")) {
                return message.getSendingStatus() == BaseMessage.SendingStatus.FAILED;
            }
        } catch (Throwable e) {
            Logger.d(e);
        }

        return true;
    }

    /**
     * Returns the live list, not a copy; the dispatcher copies it before handing it out.
     */
    List<BaseMessage> getMessages() {
        return mAutomaticMessages;
    }

    /**
     * The policy is read once per call, so a whole batch lands in one list; both lists are
     * re-sorted, and a chain starts only while running with no attempt in flight.
     */
    void appendMessages(List<BaseMessage> messages) {
        if (messages == null) {
            return;
        }

        SendBirdSyncManager.MessageResendPolicy policy = SendBirdSyncManager.getInstance().getOptions().getMessageResendPolicy();
        Logger.d("policy : " + policy);

        synchronized (mMessageListLock) {
            for (BaseMessage message : messages) {
                appendMessage(message, policy);
            }

            SyncManagerUtils.sortMessages(mAutomaticMessages);
            SyncManagerUtils.sortMessages(mManualMessages);
        }

        Logger.d("running : " + mIsRunning.get() + ", resending : " + mIsResending.get());
        if (mIsRunning.get() && !mIsResending.get()) {
            resendMessage();
        }
    }

    /**
     * Ids that are not in the request-id set are ignored.
     */
    void removeMessages(List<String> requestIds) {
        if (requestIds == null) {
            return;
        }

        synchronized (mMessageListLock) {
            for (String requestId : requestIds) {
                removeMessage(requestId);
            }
        }
    }

    /**
     * Clearing the delay makes the first attempt after resume immediate; the retry count is kept.
     */
    void resumeResending() {
        Logger.d("isResending : " + mIsResending.get());
        mIsRunning.set(true);
        mDelayTime.set(0);
        if (!mIsResending.get()) {
            resendMessage();
        }
    }

    /**
     * Clearing mIsResending lets a later resume start a new chain even while an earlier send
     * callback is still outstanding.
     */
    void pauseResending() {
        mIsRunning.set(false);
        mIsResending.set(false);
        cancelResending();
    }

    void increaseCount() {
        int refCount = mCollectionReferenceCount.incrementAndGet();
        Logger.d("refCount : " + refCount);
    }

    void decreaseCount() {
        int refCount = mCollectionReferenceCount.decrementAndGet();
        Logger.d("refCount : " + refCount);
        if (refCount == 0) {
            clear();
        }
    }

    int getCollectionReferenceCount() {
        return mCollectionReferenceCount.get();
    }

    /**
     * Only a UserMessage with a non-empty, not yet seen request id is accepted.
     */
    private void appendMessage(BaseMessage message, SendBirdSyncManager.MessageResendPolicy policy) {
        String requestId = SyncManagerUtils.getRequestId(message);
        if (requestId != null && !requestId.isEmpty()
                && message instanceof UserMessage && !mRequestIdSet.contains(requestId)) {

            if (policy == SendBirdSyncManager.MessageResendPolicy.MANUAL) {
                mManualMessages.add(message);
            } else if (policy == SendBirdSyncManager.MessageResendPolicy.AUTOMATIC) {
                mAutomaticMessages.add(message);
            }

            mRequestIdSet.add(requestId);
        }
    }

    /**
     * The set check skips both scans for unknown ids; the automatic list is searched before the
     * manual one, and only the first match is removed.
     */
    private void removeMessage(String requestId) {
        if (requestId == null || requestId.isEmpty()) {
            return;
        }

        if (!mRequestIdSet.contains(requestId)) {
            return;
        }

        for (int i=0; i<mAutomaticMessages.size(); i++) {
            if (requestId.equals(SyncManagerUtils.getRequestId(mAutomaticMessages.get(i)))) {
                mAutomaticMessages.remove(i);
                mRequestIdSet.remove(requestId);
                return;
            }
        }

        for (int i=0; i<mManualMessages.size(); i++) {
            if (requestId.equals(SyncManagerUtils.getRequestId(mManualMessages.get(i)))) {
                mManualMessages.remove(i);
                mRequestIdSet.remove(requestId);
                return;
            }
        }
    }

    private void clear() {
        synchronized (mMessageListLock) {
            mAutomaticMessages.clear();
            mManualMessages.clear();
        }
        cancelResending();
    }

    /**
     * Ends a chain: delay, retry count and in-flight flag all return to their idle values.
     */
    private void reset() {
        mDelayTime.set(0);
        mRetryCount.set(0);
        mIsResending.set(false);
    }

    // Grows the delay by 2 seconds per failure, capped at 10 seconds.
    private void increaseDelayTime() {
        // Example: successive failures give 2000, 4000, 6000, 8000, 10000 ms; a sixth adds to
        // 12000, which the min cuts back to 10000.
        mDelayTime.set(Math.min(mDelayTime.addAndGet(2000L), 10000L));
    }

    /**
     * Pending jobs are cancelled before scheduling, so a call replaces the pending attempt rather
     * than adding a second one.
     */
    private synchronized void resendMessage() {
        Logger.d("resendMessage. delay : " + mDelayTime.get());
        cancelResending();
        resendExecutor.schedule(new ResendingMessageTimerTask(),
                mDelayTime.get(), TimeUnit.MILLISECONDS);
    }

    private synchronized void cancelResending() {
        resendExecutor.cancelAllJobs();
    }

    /**
     * Handles one message per run; its callbacks continue the chain through next() or
     * resendMessage().
     */
    private class ResendingMessageTimerTask extends TimerTask {
        @Override
        public void run() {
            if (mAutomaticMessages.size() == 0) {
                reset();
                return;
            }

            // Example: with a retry setting of 3, runs 1 to 3 attempt a send, and run 4 moves
            // every automatic message to the manual list.
            final int retryCount = mRetryCount.incrementAndGet();
            Logger.i("[resendingMessageRunnable] run(). retryCount : " + retryCount);
            if (retryCount > SendBirdSyncManager.getInstance().getOptions().getAutomaticMessageResendRetryCount()) {

                // The broadcast list is copied under the lock, so it matches exactly what moved to
                // the manual list.
                List<BaseMessage> messages = new ArrayList<>();
                synchronized (mMessageListLock) {
                    messages.addAll(mAutomaticMessages);
                    mManualMessages.addAll(mAutomaticMessages);
                    mAutomaticMessages.clear();
                }
                MessageManager.getInstance().broadcastFailedMessagesUpdated(mChannel.getUrl(), messages, FailedMessageEventActionReason.UPDATE_RESEND_FAILED);
                reset();
                return;
            }

            // Set before the asynchronous send so appendMessages does not schedule a competing
            // attempt.
            mIsResending.set(true);
            // The cast holds because appendMessage only accepts UserMessage instances.
            final UserMessage message = (UserMessage) mAutomaticMessages.get(0);

            if (isResendableAutomatically(message)) {
                mChannel.resendUserMessage(message, new BaseChannel.ResendUserMessageHandler() {
                    @Override
                    public void onSent(final UserMessage userMessage, SendBirdException e) {
                        if (e != null) {
                            Logger.d("resendUserMessage: message=%s, e=%s", message, e);
                            // Error 800110 deletes the message from memory and the database
                            // without backing off, then continues with the next message.
                            if (e.getCode() == 800110) {
                                removeMessage(SyncManagerUtils.getRequestId(message));

                                // The database removal runs asynchronously; its deleted event is
                                // broadcast only when ids came back.
                                SyncManagerDb.addTask(new DBJobTask<List<String>>() {
                                    @Override
                                    public List<String> call(String userId) throws Exception {
                                        return FailedMessageDispatcher.getInstance().removeMessages(userId, message);
                                    }

                                    @Override
                                    public void onResult(List<String> requestIds, SendBirdException e) {
                                        if (requestIds != null) {
                                            MessageManager.getInstance().broadcastFailedMessagesDeleted(message.getChannelUrl(), requestIds, FailedMessageEventActionReason.REMOVE_UNKNOWN);
                                        }
                                    }
                                });
                                mIsResending.set(false);
                                next();
                                return;
                            }

                            // Tests the original message's error code, not the exception's; the
                            // SDK's returned message is upserted, and the dispatcher appends it
                            // back to this queue if it is still mapped, before backing off.
                            if (800400 == message.getErrorCode() && userMessage != null) {
                                removeMessage(SyncManagerUtils.getRequestId(message));

                                SyncManagerDb.addTask(new DBJobTask<Void>() {
                                    @Override
                                    public Void call(String userId) throws SendBirdException {
                                        FailedMessageDispatcher.getInstance().upsertMessages(userId, mChannel.getUrl(), Arrays.asList(userMessage));
                                        return null;
                                    }

                                    @Override
                                    public void onResult(Void unused, SendBirdException e) {
                                        mIsResending.set(false);

                                        increaseDelayTime();
                                        next();
                                    }
                                });
                            } else {
                                // Any other error leaves the message at the head to be retried
                                // after the longer delay.
                                mIsResending.set(false);

                                increaseDelayTime();
                                next();
                            }
                        } else {
                            // On success the message leaves memory at once, and delay and retry
                            // count reset so the next message is tried immediately.
                            synchronized (mMessageListLock) {
                                removeMessage(SyncManagerUtils.getRequestId(message));
                            }

                            mDelayTime.set(0);
                            mRetryCount.set(0);

                            // Deletes the failed row and stores the sent message as succeeded;
                            // next() runs even when this database task fails.
                            SyncManagerDb.addTask(new DBJobTask<List<String>>() {
                                @Override
                                public List<String> call(String userId) throws Exception {
                                    List<String> removedRequestIds = FailedMessageDispatcher.getInstance().removeMessages(userId, message);
                                    DatabaseController.getInstance().upsertSucceededMessages(userId, Collections.singletonList(userMessage), true);
                                    return removedRequestIds;
                                }

                                @Override
                                public void onResult(List<String> requestIds, SendBirdException e) {
                                    if (requestIds != null) {
                                        MessageManager.getInstance().broadcastFailedMessagesDeleted(userMessage.getChannelUrl(), requestIds, FailedMessageEventActionReason.REMOVE_RESEND_SUCCEEDED);
                                        MessageManager.getInstance().broadcastSucceededMessageInserted(userMessage.getChannelUrl(), userMessage);
                                    }
                                    next();
                                }
                            });
                        }
                    }
                });
            } else {
                // A message whose status is not FAILED, for example one still pending, is dropped
                // from the automatic list and the request-id set without a send attempt. It stays
                // in the database.
                synchronized (mMessageListLock) {
                    Logger.d("removing : " + mAutomaticMessages.get(0));
                    mRequestIdSet.remove(SyncManagerUtils.getRequestId(mAutomaticMessages.remove(0)));
                }
                // Reschedules with the current delay to examine the new head of the list.
                resendMessage();
            }
        }

        /**
         * Continues the chain: while running, the next message is scheduled after the current
         * delay, or the queue resets when it is empty.
         */
        private void next() {
            // When the list still has messages but the queue is paused, the chain stops here until
            // resumeResending starts it again.
            if (mAutomaticMessages.size() == 0) {
                reset();
            } else if (mIsRunning.get()) {
                resendMessage();
            }
        }
    }
}
