/*
 * Tracks messages in one channel's message collection that are still being sent: it keeps them in
 * memory, writes them to the local database and removes them or marks them failed once synced
 * chunks show what became of them. Most state changes run as tasks posted to a single-thread
 * executor. Database work is queued through SyncManagerDb tasks that take a one-permit semaphore
 * in call and give it back in onResult. New messages are written after a delay on a second
 * executor, and a removal can cancel a write that has not started, which skips a database delete.
 * destroy and onChannelRemoved shut both executors down, and work posted after that is dropped.
 */
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each public method only posts work, so a caller gets its callback later, on the executor or on
 * the database callback side.
 */
class PendingMessageManagerImpl implements PmManager {
    /**
     * Seconds a new pending message waits before its insert is queued; a removal within this
     * window cancels the write, so no row is ever created.
     */
    private static final int WRITE_DELAY_SEC = 3;

    /**
     * One fair permit: each database task takes it in call and gives it back in onResult, so this
     * manager's database jobs run one at a time in request order.
     */
    private final Semaphore dbSema = new Semaphore(1, true);
    /**
     * Held around the isShutdown check and submit so that no task reaches the executor after
     * shutdown, which would throw RejectedExecutionException.
     */
    private final Object executorLock = new Object();
    private final Object dbExecutorLock = new Object();

    /**
     * Single thread, so posted runnables run one at a time in posting order; this ordering is what
     * lets the maps below be plain HashMaps.
     */
    private final ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Runs only the delayed-write timers; when a timer fires, the database work itself is handed
     * to SyncManagerDb.
     */
    private final ScheduledExecutorService dbExecutor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Messages added in this session before sendAllEvents; until then, deletion broadcasts are
     * limited to these.
     */
    private final Map<String, PendingMessageWrapper> pmFromCurrentSession = new HashMap<>();
    /**
     * Every pending message known for the channel, whether loaded from the database or added
     * since, keyed by request id.
     */
    private final Map<String, PendingMessageWrapper> allPendingMessages = new HashMap<>();
    /**
     * Messages whose insert has not been confirmed; destroy writes whatever is left here in one
     * batch.
     */
    private final Map<String, PendingMessageWrapper> messagesNotYetWrittenToDb = new HashMap<>();

    /**
     * Delayed-write futures keyed by request id; an entry leaves when its write result is handled
     * or when a removal or clear cancels it.
     */
    private final Map<String, ScheduledFuture<?>> futures = new HashMap<>();
    /**
     * Set by onChannelRemoved and read by the write tasks, so nothing is inserted for a channel
     * whose rows were deleted.
     */
    private final AtomicBoolean channelRemoved = new AtomicBoolean(false);

    private final MessageCollection collection;

    /**
     * Written and read only on the executor. Once true, every pending message gets broadcast, and
     * duplicates in add are checked against allPendingMessages instead of pmFromCurrentSession.
     */
    private boolean sendAllEvents = false;

    PendingMessageManagerImpl(final MessageCollection collection) {
        Logger.d("create");

        this.collection = collection;

        postToExecutor(new Runnable() {
            @Override
            public void run() {
                // Loaded wrappers are merged in onResult, on the database callback side, not on
                // the executor.
                SyncManagerDb.addTaskAndGet(new DBJobTask<List<PendingMessageWrapper>>() {
                    @Override
                    public List<PendingMessageWrapper> call(String userId) throws SendBirdException {
                        acquireDbLock();
                        return DatabaseController.getInstance().getPendingMessages(userId, collection.getChannelUrl());
                    }

                    @Override
                    public void onResult(List<PendingMessageWrapper> result, SendBirdException e) {
                        if (e != null) {
                            Logger.e(e);
                            releaseDbLock();
                            return;
                        }

                        // Keyed by request id, so a wrapper loaded here replaces one that add put
                        // in earlier with the same id.
                        for (PendingMessageWrapper wrapper : result) {
                            PendingMessageManagerImpl.this.allPendingMessages.put(wrapper.getRequestId(), wrapper);
                        }

                        Logger.d("loaded pending messages ="
                                + wrappersAsString(PendingMessageManagerImpl.this.allPendingMessages.values()));

                        releaseDbLock();
                    }
                });
            }
        });
    }

    /**
     * Blocks until the single permit is free; if the thread is interrupted, the error is logged
     * and the method returns without the permit.
     */
    private void acquireDbLock() {
        try {
            dbSema.acquire();
        } catch (InterruptedException e) {
            Logger.e(e);
        }
    }

    private void releaseDbLock() {
        dbSema.release();
    }

    /**
     * Silently drops the runnable once the executor is shut down.
     */
    private void postToExecutor(Runnable r) {
        synchronized (executorLock) {
            if (executor.isShutdown()) {
                return;
            }

            executor.submit(r);
        }
    }

    private void shutdownExecutor() {
        synchronized (executorLock) {
            executor.shutdown();
        }
    }

    private void shutdownDbExecutor() {
        synchronized (dbExecutorLock) {
            dbExecutor.shutdown();
        }
    }

    /**
     * Broadcasts all known pending messages and from then on handles events for every pending message.
     * @param onCompleted
     */
    @Override
    public void sendAllEvents(final CompletionHandler onCompleted) {
        Logger.d("sendAllEvents");

        // The flag is set before the broadcast, so any add posted after this call is deduplicated
        // against the full set; onCompleted always receives null.
        postToExecutor(new Runnable() {
            @Override
            public void run() {
                sendAllEvents = true;

                List<BaseMessage> msgs = new ArrayList<>(allPendingMessages.size());

                for (PendingMessageWrapper wrapper : allPendingMessages.values()) {
                    msgs.add(wrapper.getPendingMessage());
                }

                MessageManager.getInstance()
                        .broadcastPendingMessagesFetched(collection.getChannelUrl(), msgs);

                onCompleted.onCompleted(null);
            }
        });
    }

    /**
     * Clear pending messages from memory.
     */
    @Override
    public void destroy() {
        Logger.d("destroy");

        postToExecutor(new Runnable() {
            @Override
            public void run() {
                // Only the in-memory views are cleared here; messagesNotYetWrittenToDb still holds
                // the wrappers to flush.
                allPendingMessages.clear();

                // Cancel delayed writes; a write that could not be cancelled has already started
                for (Map.Entry<String, ScheduledFuture<?>> entry : futures.entrySet()) {
                    // cancel(false) fails when the timer has already fired, meaning that message's
                    // insert is already queued, so it is left out of the flush to avoid inserting
                    // it twice.
                    if (!entry.getValue().cancel(false)) {
                        messagesNotYetWrittenToDb.remove(entry.getKey());
                    }
                }

                futures.clear();

                pmFromCurrentSession.clear();

                // Write all not-yet-written pending messages to db.
                if (messagesNotYetWrittenToDb.isEmpty()) {
                    // Nothing to flush, so both executors stop at once.
                    shutdownExecutor();
                    shutdownDbExecutor();
                    return;
                }

                // The flush task is queued before the executors shut down; it runs on the
                // SyncManagerDb side, so the shutdown below does not stop it.
                SyncManagerDb.addTask(new DBJobTask<Void>() {
                    @Override
                    public Void call(String userId) throws SendBirdException {
                        acquireDbLock();

                        // onChannelRemoved has already deleted the channel's rows, so the batch
                        // insert is skipped.
                        if (channelRemoved.get()) {
                            releaseDbLock();
                            return null;
                        }

                        DatabaseController.getInstance()
                                .insertPendingMessages(userId, messagesNotYetWrittenToDb.values());
                        return null;
                    }

                    @Override
                    public void onResult(Void result, SendBirdException e) {
                        // The map is cleared whether the insert succeeded or failed.
                        messagesNotYetWrittenToDb.clear();
                        releaseDbLock();
                    }
                });

                shutdownExecutor();
                shutdownDbExecutor();
            }
        });
    }

    @Override
    public void add(final List<BaseMessage> chunkMessages,
                    final BaseMessage pendingMessage,
                    final Runnable onAdded) {
        Logger.d("chunkMessages: " + SyncManagerUtils.asString(chunkMessages)
                + ", pendingMessage="
                + pendingMessage.getMessage() + ", raw="
                + pendingMessage);

        postToExecutor(new Runnable() {
            @Override
            public void run() {
                // After sendAllEvents, any request id already known, from the database or an
                // earlier add, is ignored.
                if (sendAllEvents &&
                        allPendingMessages.containsKey(pendingMessage.getRequestId())) {
                    Logger.d("message already in set: " + pendingMessage.getRequestId());
                    return;
                }

                final PendingMessageWrapper wrapper =
                        new PendingMessageWrapper(pendingMessage, chunkMessages);

                Logger.d("new wrapper=" + wrapper);

                // Before sendAllEvents, only duplicates from this session are rejected, so a
                // message loaded from the database can be added again; it then replaces the loaded
                // wrapper in allPendingMessages and is written again.
                if (!sendAllEvents &&
                        pmFromCurrentSession.containsKey(pendingMessage.getRequestId())) {
                    Logger.d("message already in currentSession: "
                            + wrappersAsString(pmFromCurrentSession.values()));
                    return;
                }

                if (!sendAllEvents) {
                    pmFromCurrentSession.put(wrapper.getRequestId(), wrapper);
                }

                allPendingMessages.put(wrapper.getRequestId(), wrapper);
                messagesNotYetWrittenToDb.put(wrapper.getRequestId(), wrapper);

                // onAdded runs on the executor thread, before the write is scheduled.
                onAdded.run();

                // Write to database with delay.
                delayDbOperation(pendingMessage, new DBJobTask<Boolean>() {
                    @Override
                    public Boolean call(String userId) throws SendBirdException {
                        acquireDbLock();

                        if (channelRemoved.get()) {
                            releaseDbLock();
                            return false;
                        }

                        return DatabaseController.getInstance()
                                .insertPendingMessage(userId, wrapper);
                    }

                    @Override
                    public void onResult(final Boolean result, final SendBirdException e) {
                        // The result is handled on the executor, because futures and
                        // messagesNotYetWrittenToDb may only be touched there. The semaphore stays
                        // held until that posted task runs, or released here if the executor is
                        // already shut down.
                        synchronized (executorLock) {
                            if (executor.isShutdown()) {
                                releaseDbLock();
                                return;
                            }
                        postToExecutor(new Runnable() {
                            @Override
                            public void run() {
                                // With the future gone, a later remove finds nothing to cancel and
                                // falls back to a database delete.
                                futures.remove(wrapper.getRequestId());

                                if (e != null) {
                                    Logger.e(e);
                                } else if (Boolean.TRUE == result) {
                                    messagesNotYetWrittenToDb.remove(wrapper.getRequestId());
                                }

                                releaseDbLock();
                            }
                        });
                        }
                    }
                });
            }
        });
    }

    /**
     * Called from the executor thread, so futures is changed only there; a second schedule for the
     * same request id replaces the stored future.
     */
    private void delayDbOperation(final BaseMessage message, final DBJobTask<?> task) {
        synchronized (dbExecutorLock) {
            if (dbExecutor.isShutdown()) {
                return;
            }

            ScheduledFuture<?> future =
                    dbExecutor.schedule(
                            new Runnable() {
                                @Override
                                public void run() {
                                    SyncManagerDb.addTask(task);
                                }
                            },
                            WRITE_DELAY_SEC,
                            TimeUnit.SECONDS);

            futures.put(message.getRequestId(), future);
        }
    }

    @Override
    public void remove(final BaseMessage pendingMessage, final Consumer<BaseMessage> onRemoved) {
        Logger.d("remove");

        postToExecutor(new Runnable() {
            @Override
            public void run() {
                Logger.d("remove single w/ collection");

                // cancel(false) succeeds only if the timer has not fired. Example: removed 1
                // second after add, the write is cancelled and no database delete is needed;
                // removed 5 seconds after add, the timer has fired, so removeInternal deletes the
                // row.
                final ScheduledFuture<?> future = futures.remove(pendingMessage.getRequestId());
                final boolean isCanceled = future != null && future.cancel(false);
                removeInternal(pendingMessage, isCanceled, onRemoved);
            }
        });
    }

    private void removeInternal(final BaseMessage pendingMessage,
                                final boolean isCanceled,
                                final Consumer<BaseMessage> onRemoved) {
        Logger.d("removeInternal multiple w/ collection");

        // An unknown request id reports null to onRemoved and never touches the database.
        final PendingMessageWrapper removed =
                allPendingMessages.remove(pendingMessage.getRequestId());

        messagesNotYetWrittenToDb.remove(pendingMessage.getRequestId());

        if (removed == null) {
            Logger.d("no such message in set: " + pendingMessage.getRequestId());

            if (onRemoved != null) {
                onRemoved.accept(null);
            }

            return;
        }

        // A cancelled write means no row exists, so the message is reported removed without
        // database access.
        if (isCanceled) {
            if (onRemoved != null) {
                onRemoved.accept(removed.getPendingMessage());
            }

            return;
        }

        // A row may exist, so it is deleted; onRemoved gets the message only when the delete
        // returns TRUE and null otherwise, including on error.
        SyncManagerDb.addTask(new DBJobTask<Boolean>() {
            @Override
            public Boolean call(String userId) throws SendBirdException {
                acquireDbLock();
                return DatabaseController.getInstance().removePendingMessage(userId, pendingMessage);
            }

            @Override
            public void onResult(Boolean result, SendBirdException e) {
                if (Boolean.TRUE == result && onRemoved != null) {
                    onRemoved.accept(removed.getPendingMessage());
                } else if (onRemoved != null) {
                    onRemoved.accept(null);
                }

                releaseDbLock();
            }
        });
    }

    @Override
    public void removeMultiple(final Collection<? extends BaseMessage> deleteTarget,
                               final Consumer<? super List<BaseMessage>> onRemoved) {
        postToExecutor(new Runnable() {
            @Override
            public void run() {
                removeMultipleInternal(deleteTarget, onRemoved);
            }
        });
    }

    private void removeMultipleInternal(final Collection<? extends BaseMessage> collection,
                                        final Consumer<? super List<BaseMessage>> onRemoved) {
        Logger.d("remove multiple w/ collection");

        // Starts with every target; each one whose write was cancelled is dropped because it has
        // no row. If all of them are dropped, the database is skipped.
        final Collection<BaseMessage> remaining = new HashSet<>(collection);

        for (BaseMessage message : collection) {
            // A message whose delayed write was cancelled is not in the database
            ScheduledFuture<?> future = futures.remove(message.getRequestId());

            if (future != null && future.cancel(false)) {
                remaining.remove(message);
            }
        }

        // Deduplicated request ids drive both the map removals and the database delete.
        final Collection<String> requestIds = new HashSet<>();
        for (BaseMessage m : collection) {
            requestIds.add(m.getRequestId());
        }

        final List<BaseMessage> removed = new ArrayList<>();

        // removed lists only targets that were known in memory; unknown ids are still passed to
        // the database delete.
        for (String requestId : requestIds) {
            if (allPendingMessages.containsKey(requestId)) {
                removed.add(allPendingMessages.get(requestId).getPendingMessage());
            }
        }

        allPendingMessages.keySet().removeAll(requestIds);
        messagesNotYetWrittenToDb.keySet().removeAll(requestIds);

        // Example: two targets removed within the delay window are both cancelled, remaining is
        // empty, and onRemoved gets both messages at once.
        if (remaining.isEmpty()) {
            if (onRemoved != null) {
                onRemoved.accept(removed);
            }

            return;
        }

        // Once any target may have a row, the delete covers all request ids, including cancelled
        // ones. On false or an error, onRemoved is never called.
        SyncManagerDb.addTask(new DBJobTask<Boolean>() {
            @Override
            public Boolean call(String userId) throws SendBirdException {
                acquireDbLock();
                return DatabaseController.getInstance()
                        .removePendingMessages(userId, PendingMessageManagerImpl.this.collection.getChannelUrl(), requestIds);
            }

            @Override
            public void onResult(Boolean result, SendBirdException e) {
                if (Boolean.TRUE == result && onRemoved != null) {
                    onRemoved.accept(removed);
                }

                releaseDbLock();
            }
        });
    }

    @Override
    public void clear(final MessageCollection collection, final Consumer<? super Collection<BaseMessage>> onCleared) {
        Logger.d("clear");

        postToExecutor(new Runnable() {
            @Override
            public void run() {
                for (Iterator<Map.Entry<String, ScheduledFuture<?>>> it = futures.entrySet().iterator(); it.hasNext(); ) {
                    // Cancel every delayed write
                    ScheduledFuture<?> future = it.next().getValue();
                    // The result of cancel is not checked here.
                    future.cancel(false);
                    it.remove();
                }

                // Snapshot taken before the maps are cleared, used for both the database delete
                // and the callback.
                final Collection<BaseMessage> copyBaseMessage = new HashSet<>();
                final Collection<String> copyRequestId = new HashSet<>();

                for (PendingMessageWrapper wrapper : allPendingMessages.values()) {
                    copyBaseMessage.add(wrapper.getPendingMessage());
                    copyRequestId.add(wrapper.getRequestId());
                }

                allPendingMessages.clear();
                messagesNotYetWrittenToDb.clear();
                pmFromCurrentSession.clear();

                if (copyBaseMessage.isEmpty()) {
                    if (onCleared != null) {
                        // With nothing pending, an empty set is reported and the database is
                        // skipped.
                        onCleared.accept(Collections.<BaseMessage>emptySet());
                    }

                    return;
                }

                SyncManagerDb.addTask(new DBJobTask<Boolean>() {
                    @Override
                    public Boolean call(String userId) throws SendBirdException {
                        acquireDbLock();
                        return DatabaseController.getInstance()
                                .removePendingMessages(userId, collection.getChannelUrl(), copyRequestId);
                    }

                    @Override
                    public void onResult(Boolean result, SendBirdException e) {
                        // On error onCleared is not called; it is also skipped on a false result.
                        if (e != null) {
                            Logger.e(e);
                            releaseDbLock();
                            return;
                        }

                        if (Boolean.TRUE == result && onCleared != null) {
                            onCleared.accept(copyBaseMessage);
                        }

                        releaseDbLock();
                    }
                });
            }
        });
    }

    @Override
    public void onChunkUpserted(final List<? extends BaseMessage> chunkMessages,
                                final SyncFinished syncFinished) {
        postToExecutor(new Runnable() {
            @Override
            public void run() {
                Logger.d("onChunkUpserted: chunkMessages=" + SyncManagerUtils.asString(chunkMessages)
                        + ", syncFinished=" + syncFinished);

                // The bounds below read the first and last elements, so an empty chunk cannot be
                // resolved.
                if (chunkMessages.isEmpty()) {
                    Logger.e("empty chunk in onChunkUpdated.");
                    return;
                }

                if (allPendingMessages.isEmpty()) {
                    Logger.d("allPendingMessages.isEmpty");
                    return;
                }

                // The first and last elements are taken as the range bounds, so the chunk must be
                // ordered by createdAt ascending. Example: a chunk from 100 to 200 with PREV gives
                // the range [Long.MIN_VALUE, 200].
                long chunkStartAt = getChunkStartAt(chunkMessages, syncFinished);
                long chunkEndAt = getChunkEndAt(chunkMessages, syncFinished);

                Resolution resolution =
                        tryResolve(allPendingMessages.values(), chunkMessages, chunkStartAt, chunkEndAt);

                removeAndSendEvents(resolution);
            }
        });
    }

    @Override
    public void onEmptyChunkCreated(final long timestamp, final SyncFinished syncFinished) {
        postToExecutor(new Runnable() {
            @Override
            public void run() {
                Logger.d("onEmptyChunkCreated: syncFinished=" + syncFinished);

                if (allPendingMessages.isEmpty()) {
                    return;
                }

                // With no messages in the chunk, no pending message can succeed, so resolution can
                // only mark messages failed. Unless syncFinished opens it, the range is the single
                // timestamp.
                long chunkStartAt = getChunkStartAt(timestamp, syncFinished);
                long chunkEndAt = getChunkEndAt(timestamp, syncFinished);

                Resolution resolution =
                        tryResolve(allPendingMessages.values(), Collections.<BaseMessage>emptySet(), chunkStartAt, chunkEndAt);

                removeAndSendEvents(resolution);
            }
        });
    }

    private void removeAndSendEvents(final Resolution resolution) {
        // Nothing resolved means no removal and no broadcast.
        final int count = resolution.succeeded.size() + resolution.failed.size();

        if (count == 0) {
            return;
        }

        // Both maps are keyed by request id, and tryResolve puts each wrapper in at most one of
        // them.
        final Map<String, BaseMessage> merged = new HashMap<>(count);
        merged.putAll(resolution.succeeded);
        merged.putAll(resolution.failed);

        // Broadcasts happen in the callback, so they occur only when removeMultipleInternal calls
        // it: when every write was cancelled or the database delete returned TRUE.
        removeMultipleInternal(merged.values(), new Consumer<List<BaseMessage>>() {
            @Override
            public void accept(List<BaseMessage> baseMessages) {
                MessageManager messageManager = MessageManager.getInstance();

                if (!sendAllEvents) {
                    // Before sendAllEvents, deletions are broadcast only for messages added in
                    // this session.
                    merged.keySet().retainAll(pmFromCurrentSession.keySet());
                }

                if (!merged.isEmpty()) {
                    messageManager.broadcastPendingMessagesDeleted(collection.getChannelUrl(), merged.values());
                }

                // The failed broadcast uses the unfiltered failed map, so it is sent even for
                // messages the filter above dropped.
                if (!resolution.failed.isEmpty()) {
                    messageManager.broadcastPendingMessagesFailed(collection.getChannelUrl(), resolution.failed.values());
                }
            }
        });
    }

    /**
     * succeeded holds the original pending messages; failed holds copies whose status is FAILED.
     */
    private static class Resolution {
        final Map<String, BaseMessage> succeeded;
        final Map<String, BaseMessage> failed;

        Resolution(Map<String, BaseMessage> succeeded,
                   Map<String, BaseMessage> failed) {
            this.succeeded = succeeded;
            this.failed = failed;
        }
    }

    private static Resolution tryResolve(final Collection<PendingMessageWrapper> searchTarget,
                                         final Collection<? extends BaseMessage> chunkMessages,
                                         long chunkStartAt,
                                         long chunkEndAt) {
        Logger.d("searchTarget=" + wrappersAsString(searchTarget) + ", chunkMessages=" + SyncManagerUtils.asString(chunkMessages));

        Map<String, BaseMessage> succeeded = new HashMap<>();
        Map<String, BaseMessage> failed = new HashMap<>();

        for (PendingMessageWrapper wrapper : searchTarget) {
            // A pending message whose span misses the chunk range stays pending.
            if (!wrapper.hasOverlapWith(chunkStartAt, chunkEndAt)) {
                continue;
            }

            // Found in the chunk by request id, so the send reached the server.
            if (contains(chunkMessages, wrapper)) {
                succeeded.put(wrapper.getRequestId(), wrapper.getPendingMessage());
            } else if (chunkStartAt <= wrapper.getStartAt() && wrapper.getEndAt() <= chunkEndAt) {
                // A copy is rebuilt through serialize, which leaves the stored pending message
                // unchanged.
                BaseMessage failedMessage = BaseMessage.buildFromSerializedData(wrapper.getPendingMessage().serialize(),
                        BaseMessage.SendingStatus.FAILED);

                failed.put(wrapper.getRequestId(), failedMessage);
            }
        }

        Logger.d("succeeded=" + SyncManagerUtils.asString(succeeded.values()));
        Logger.d("failed=" + SyncManagerUtils.asString(failed.values()));

        Logger.d(resolutionLog.toString());

        return new Resolution(succeeded, failed);
    }

    private static long getChunkStartAt(final List<? extends BaseMessage> chunkMessages,
                                        final SyncFinished syncFinished) {
        Logger.d("syncFinished=" + syncFinished);

        // PREV or BOTH means sync has reached the oldest end, so the range is open below.
        if (SyncFinished.PREV == syncFinished || SyncFinished.BOTH == syncFinished) {
            return Long.MIN_VALUE;
        }

        return chunkMessages.get(0).getCreatedAt();
    }

    private static long getChunkStartAt(long timestamp, final SyncFinished syncFinished) {
        if (SyncFinished.PREV == syncFinished || SyncFinished.BOTH == syncFinished) {
            return Long.MIN_VALUE;
        }

        return timestamp;
    }

    private static long getChunkEndAt(final List<? extends BaseMessage> chunkMessages,
                                      final SyncFinished syncFinished) {
        // NEXT or BOTH means sync has reached the newest end, so the range is open above.
        if (SyncFinished.NEXT == syncFinished || SyncFinished.BOTH == syncFinished) {
            return Long.MAX_VALUE;
        }

        return chunkMessages.get(chunkMessages.size() - 1).getCreatedAt();
    }

    private static long getChunkEndAt(long timestamp, final SyncFinished syncFinished) {
        if (SyncFinished.NEXT == syncFinished || SyncFinished.BOTH == syncFinished) {
            return Long.MAX_VALUE;
        }

        return timestamp;
    }

    /**
     * Static, so one map is shared by every instance; tryResolve logs its contents.
     */
    static final Map<String, String> resolutionLog = new HashMap<>();

    /**
     * The first matching branch wins: any open-ended range gets a completion label before overlap
     * is checked, so a MIN_VALUE start returns "prevComplete" even when the spans do not overlap.
     */
    private static String getType(long chunkStartAt, long chunkEndAt, PendingMessageWrapper wrapper) {
        Logger.d("chunkStartAt=" + chunkStartAt + ", chunkEndAt=" + chunkEndAt
                + ", pmStart=" + wrapper.getStartAt() + ", pmEnd=" + wrapper.getEndAt());

        if (Long.MIN_VALUE == chunkStartAt && Long.MAX_VALUE == chunkEndAt) {
            return "allComplete";
        } else if (Long.MIN_VALUE == chunkStartAt) {
            return "prevComplete";
        } else if (Long.MAX_VALUE == chunkEndAt) {
            return "nextComplete";
        } else if (!wrapper.hasOverlapWith(chunkStartAt, chunkEndAt)) {
            return "no overlap";
        } else if (chunkStartAt <= wrapper.getStartAt() && wrapper.getEndAt() <= chunkEndAt) {
            return "pmInChunk";
        } else if (wrapper.getStartAt() <= chunkStartAt && chunkEndAt <= wrapper.getEndAt()) {
            return "chunkInPm";
        } else if (chunkStartAt <= wrapper.getStartAt() && chunkEndAt <= wrapper.getEndAt()) {
            return "overlapAtPmStart";
        } else if (wrapper.getStartAt() <= chunkStartAt && wrapper.getEndAt() <= chunkEndAt) {
            return "overlapAtPmEnd";
        } else {
            throw new IllegalStateException("chunkStartAt=" + chunkEndAt + ", chunkEndAt=" + chunkEndAt + ", wrapper=" + wrapper);
        }
    }

    /**
     * Joins the message texts with separators; an empty collection gives an empty string.
     */
    private static String wrappersAsString(Collection<PendingMessageWrapper> wrappers) {
        if (wrappers.isEmpty()) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        for (PendingMessageWrapper w : wrappers) {
            sb.append(w.getPendingMessage().getMessage());
            sb.append(", ");
        }

        if (sb.length() > 2) {
            sb.delete(sb.length() - 2, sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Matches by request id through SyncManagerUtils.getRequestId, scanning the whole chunk for
     * each wrapper.
     */
    private static boolean contains(Iterable<? extends BaseMessage> chunkMessages,
                                    PendingMessageWrapper wrapper) {
        Logger.d("contains: target=" + wrapper.getRequestId());

        for (BaseMessage message : chunkMessages) {
            Logger.d("\tcompare with:" + SyncManagerUtils.getRequestId(message));

            if (SyncManagerUtils.getRequestId(message).equals(wrapper.getRequestId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onChannelRemoved() {
        Logger.d("onChannelRemoved");

        // dbExecutor is stopped and the flag set before anything is posted, so no new delayed
        // write is scheduled and any queued write skips its insert.
        shutdownDbExecutor();
        channelRemoved.set(true);

        postToExecutor(new Runnable() {
            @Override
            public void run() {
                allPendingMessages.clear();
                messagesNotYetWrittenToDb.clear();
                pmFromCurrentSession.clear();

                // Cancelled without checking the result; a write already queued still sees
                // channelRemoved.
                for (ScheduledFuture<?> future : futures.values()) {
                    future.cancel(false);
                }

                futures.clear();

                // The delete runs directly on the executor thread, not as a SyncManagerDb task,
                // and does not take the semaphore.
                try {
                    DatabaseController.getInstance()
                            .removeAllPendingMessagesForChannel(SendBirdSyncManager.getInstance().getUserId(),
                                    collection.getChannelUrl());
                } catch (SendBirdException e) {
                    Logger.e(e);
                }
            }
        });

        // shutdown still runs the cleanup posted above but drops later posts, so later calls on
        // this manager do nothing.
        shutdownExecutor();
    }
}
