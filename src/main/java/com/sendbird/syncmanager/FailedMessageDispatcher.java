/*
 * Keeps one in-memory FailedMessageQueue per channel URL alongside the failed-message rows held by
 * DatabaseController, so each database change (load, upsert, removal, expiry, max-count trimming)
 * is mirrored into the channel's queue when one exists. Queues are reference-counted: createQueue
 * adds a reference or a new queue, and removeQueue drops one and discards the queue when none
 * remain. A Timer periodically checks whether the oldest stored failed message may have outlived
 * the retention period and, if so, runs expiry removal as a database task. pause, resumeAllQueues
 * and clearCache stop or restart resending across every queue in the map.
 */
package com.sendbird.syncmanager;

import android.util.Pair;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

class FailedMessageDispatcher {
    private static FailedMessageDispatcher sInstance;

    /**
     * Keyed by channel URL; a concurrent map because it is read from the retention timer's
     * database task as well as from callers.
     */
    private Map<String,FailedMessageQueue> mQueueMap;

    private Timer mFailedMessageRetentionChecker;
    /**
     * Starts at 0, so the first timer check always queues a purge; afterwards it holds the oldest
     * timestamp last reported by removeExpiredMessages.
     */
    private long mOldestFailedMessageTs = 0;

    private FailedMessageDispatcher() {
        mQueueMap = new ConcurrentHashMap<>();
    }

    /**
     * Lazily creates the shared instance on first call.
     */
    static FailedMessageDispatcher getInstance() {
        if (sInstance == null) {
            sInstance = new FailedMessageDispatcher();
        }
        return sInstance;
    }

    /**
     * Returns a new list holding only the queue's automatic messages, or an empty list for a
     * channel without a queue.
     */
    List<BaseMessage> getMessages(String channelUrl) {
        FailedMessageQueue queue = mQueueMap.get(channelUrl);
        if (queue != null) {
            return new ArrayList<>(queue.getMessages());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The unfiltered database result is appended to the queue first, so resending sees every
     * failed message; only then are rejected messages removed from the returned list.
     */
    List<BaseMessage> loadFailedMessages(String userId, String channelUrl, MessageFilter filter) throws SendBirdException {
        List<BaseMessage> messages = DatabaseController.getInstance().getFailedMessages(userId, channelUrl);
        FailedMessageQueue queue = mQueueMap.get(channelUrl);
        if (queue != null) {
            queue.appendMessages(messages);
        }

        Iterator<BaseMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            BaseMessage message = iterator.next();
            if (!filter.isValidMessage(message)) {
                iterator.remove();
            }
        }
        return messages;
    }

    /**
     * Only the messages the database reports as stored (result.first) are added to the queue; the
     * full pair is returned unchanged.
     */
    Pair<List<BaseMessage>, List<BaseMessage>> upsertMessages(String userId, String channelUrl, Iterable<? extends BaseMessage> messages) throws SendBirdException {
        Logger.i("message : "+messages);
        Pair<List<BaseMessage>, List<BaseMessage>> result = DatabaseController.getInstance().upsertFailedMessages(userId, messages);
        List<BaseMessage> successList = result.first;
        FailedMessageQueue queue = mQueueMap.get(channelUrl);
        if (queue != null) {
            queue.appendMessages(successList);
        }
        return result;
    }

    /**
     * A null or empty request id yields an empty list, which is still passed to the database and
     * queue removals; the list is returned for event broadcasting.
     */
    List<String> removeMessages(String userId, BaseMessage message) throws SendBirdException {
        Logger.i("message : "+message);
        List<String> requestIds = new ArrayList<>();
        String requestId = SyncManagerUtils.getRequestId(message);
        if (requestId != null && !requestId.isEmpty()) {
            requestIds.add(requestId);
        }

        DatabaseController.getInstance().removeFailedMessages(userId, requestIds);

        FailedMessageQueue queue = mQueueMap.get(message.getChannelUrl());
        if (queue != null) {
            queue.removeMessages(requestIds);
        }

        return requestIds;
    }

    void removeExpiredMessages(String userId) throws SendBirdException {
        Logger.i("removeExpiredMessages");
        // The pair gives expired request ids per channel plus the oldest remaining timestamp; a
        // null timestamp leaves the checker's threshold as it was.
        Pair<Map<String, List<String>>, Long> result = DatabaseController.getInstance().removeExpiredFailedMessages(userId);
        Map<String, List<String>> expiredMessages = result.first;
        Long oldestTs = result.second;

        if (oldestTs != null) {
            mOldestFailedMessageTs = oldestTs;
        }

        if (expiredMessages != null) {
            for (Map.Entry<String, List<String>> entry : expiredMessages.entrySet()) {
                String channelUrl = entry.getKey();
                List<String> requestIds = entry.getValue();

                FailedMessageQueue queue = mQueueMap.get(channelUrl);
                if (queue != null) {
                    queue.removeMessages(requestIds);
                }

                // A deleted event is broadcast for each expired channel, even one without an
                // in-memory queue.
                MessageManager.getInstance().broadcastFailedMessagesDeleted(channelUrl, requestIds, FailedMessageEventActionReason.REMOVE_RETENTION_EXPIRED);
            }
        }
    }

    /**
     * Trims the channel's rows to the configured maximum in the database, then drops the same ids
     * from the queue.
     */
    List<String> removeExceedingMaxCount(String userId, String channelUrl) throws SendBirdException {
        List<String> removedRequestIds = DatabaseController.getInstance().removeExceedingMaxCountFailedMessages(userId, channelUrl);

        FailedMessageQueue queue = mQueueMap.get(channelUrl);
        if (queue != null) {
            queue.removeMessages(removedRequestIds);
        }

        return removedRequestIds;
    }

    /**
     * Queues stay in the map, so resumeAllQueues can restart them later.
     */
    void pause() {
        stopFailedMessageRetentionChecker();
        pauseAllQueues();
    }

    /**
     * A second collection on the same channel shares the existing queue; a new queue starts with
     * one reference.
     */
    void createQueue(GroupChannel channel) {
        FailedMessageQueue queue = mQueueMap.get(channel.getUrl());
        if (queue != null) {
            queue.increaseCount();
        } else {
            mQueueMap.put(channel.getUrl(), new FailedMessageQueue(channel));
        }
    }

    /**
     * Returns the queue only when this call drops its last reference; otherwise, and for an
     * unknown URL, returns null.
     */
    FailedMessageQueue removeQueue(String channelUrl) {
        FailedMessageQueue queue = mQueueMap.get(channelUrl);
        if (queue != null) {
            queue.decreaseCount();
            if (queue.getCollectionReferenceCount() == 0) {
                queue = mQueueMap.remove(channelUrl);
                if (queue != null) {
                    // decreaseCount already cleared the lists; pausing also marks it not running,
                    // so later appends cannot restart resending.
                    queue.pauseResending();
                }
                return queue;
            }
        }
        return null;
    }

    void clearCache() {
        // Pausing first stops queues that leave the map from continuing to resend.
        pauseAllQueues();
        mQueueMap.clear();
    }

    void startFailedMessageRetentionChecker() {
        // 1000 * 60 * 60 * 12 = 43,200,000 ms, i.e. every 12 hours; 5 seconds in test mode.
        long runPeriod = SendBirdSyncManager.TEST_MODE ? 5000 : 1000 * 60 * 60 * 12;
        // Cancelling first leaves a single timer however often this is called.
        stopFailedMessageRetentionChecker();

        Timer timer = new Timer();
        // Initial delay 0, so the first check runs at once.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                int retentionDays = SendBirdSyncManager.getInstance().getOptions().getFailedMessageRetentionDays();
                // Example: 30 days is 2,592,000,000 ms, above the int range, hence the 1000L long
                // arithmetic; a purge is queued only when the oldest recorded failure is older
                // than now minus that span.
                if (System.currentTimeMillis() - (retentionDays * 1000L * 60 * 60 * 24) > mOldestFailedMessageTs) {
                    SyncManagerDb.addTaskAndGet(new DBJobTask<Void>() {
                        @Override
                        public Void call(String userId) throws Exception {
                            FailedMessageDispatcher.getInstance().removeExpiredMessages(userId);
                            return null;
                        }
                    });
                }
            }
        }, 0, runPeriod);

        mFailedMessageRetentionChecker = timer;
    }

    /**
     * Nulling the field makes repeated stops harmless.
     */
    private void stopFailedMessageRetentionChecker() {
        if (mFailedMessageRetentionChecker != null) {
            mFailedMessageRetentionChecker.cancel();
        }
        mFailedMessageRetentionChecker = null;
    }

    /**
     * Each queue is marked running with its delay cleared before resending restarts.
     */
    void resumeAllQueues() {
        Logger.d("queue map size : " + mQueueMap.values().size());

        for (FailedMessageQueue queue : mQueueMap.values()) {
            if (queue != null) {
                queue.resumeResending();
            }
        }
    }

    private void pauseAllQueues() {
        for (FailedMessageQueue queue : mQueueMap.values()) {
            if (queue != null) {
                queue.pauseResending();
            }
        }
    }
}
