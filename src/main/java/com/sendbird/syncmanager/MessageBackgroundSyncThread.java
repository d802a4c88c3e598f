/*
 * Pages one channel's messages from the server in one direction, starting at an edge of a chunk,
 * and stores each page locally until a short page shows that the edge reaches the end of history.
 * run() loops: it sends a request through getMessagesByTimestamp, then blocks on a latch for that
 * page. The latch is released after the page is written to the database and merged into the chunk
 * container, or after retries run out. mSyncState is shared by the loop, the request callback, the
 * database task and stopSync(), and it decides whether another page is fetched. The event listener
 * hears about each finished page through onSyncAndAwait.
 */
package com.sendbird.syncmanager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class MessageBackgroundSyncThread extends BackgroundSyncThread {
    /**
     * Page size requested from the server. A page with fewer messages than this is taken as the
     * end of history in that direction: it finishes the loop and marks the chunk edge as synced.
     */
    public static final int MESSAGE_QUERY_RESULT_SIZE = 100;

    private BaseChannel mChannel;
    private MessageChunk mChunk;
    /**
     * True to sync forward from the chunk's end, false to sync backward from its start.
     */
    private boolean mIsNext;
    private MessageSynchronizer.MessageBackgroundSyncEventListener mEventListener;
    /**
     * Counts retries of the current page. It is reset at the top of every loop iteration, so each
     * page gets up to three retries after its first failure.
     */
    private int mRetryCounter = 0;
    private boolean mIsApiCallRequired;

    MessageBackgroundSyncThread(BaseChannel channel, MessageChunk chunk, boolean isNext, boolean isApiCallRequired) {
        this.mChannel = channel;
        this.mChunk = chunk;
        this.mIsNext = isNext;
        this.mIsApiCallRequired = isApiCallRequired;
    }

    void setEventListener(MessageSynchronizer.MessageBackgroundSyncEventListener eventListener) {
        this.mEventListener = eventListener;
    }

    /**
     * The listener is cleared before pausing, so a page already in flight still finishes its
     * database work but reports to nobody. The loop then exits once that page's latch is released,
     * because PAUSED ends the while condition.
     */
    void stopSync() {
        this.mEventListener = null;
        this.mSyncState = SyncState.PAUSED;
    }

    @Override
    public void run() {
        Logger.d("run(). channelUrl = " + mChannel.getUrl() + ", isNext = " + mIsNext + ", chunk : " + mChunk);

        mSyncState = SyncState.RUNNING;

        // The loop reads mChunk's edges, so a null chunk must not enter it; without an API call
        // nothing is fetched at all.
        if (mChunk == null || !mIsApiCallRequired) {
            mSyncState = SyncState.FINISHED;
        }

        // Each iteration fetches one page. The state moves to FINISHED after a short or empty
        // page, or to PAUSED after retries are exhausted or stopSync() is called.
        while (mSyncState != SyncState.FINISHED && mSyncState != SyncState.PAUSED) {
            mRetryCounter = 0;

            // A new latch for each page makes run() wait for the asynchronous request and the
            // database task before it reads the chunk edge again.
            final CountDownLatch loopLatch = new CountDownLatch(1);

            // The edge is read again on each pass, because the previous page's merge widened
            // mChunk. Example: chunk [1000 - 2000] syncing next; the first request starts at 2000,
            // a page ending at 5000 widens the chunk to [1000 - 5000], and the next request starts
            // at 5000.
            final long timestamp = mIsNext ? mChunk.getEndAt() : mChunk.getStartAt();

            getMessagesByTimestamp(timestamp, new BaseChannel.GetMessagesHandler() {
                @Override
                public void onResult(final List<BaseMessage> list, SendBirdException e) {
                    Logger.d("getSucceededMessagesByTimestamp. list size = " + (list == null ? "null" : list.size()) + ", e = " + e);
                    if (e != null) {
                        // Retries reuse the same handler and timestamp, so at most three extra
                        // requests are made. The fourth failure pauses the thread and releases the
                        // latch without touching the database.
                        if (mRetryCounter < 3) {
                            mRetryCounter++;
                            getMessagesByTimestamp(timestamp, this);
                        } else {
                            mSyncState = SyncState.PAUSED;
                            loopLatch.countDown();
                        }
                        return;
                    }

                    // Copies into a new list, so a null result becomes an empty list and the task
                    // below has a list of its own.
                    final List<BaseMessage> fetchedList = new ArrayList<>();
                    if (list != null) fetchedList.addAll(list);

                    SyncManagerDb.addTask(new DBJobTask<Void>() {
                        @Override
                        public Void call(String userId) throws Exception {
                            if (!fetchedList.isEmpty()) {
                                Logger.d("fetchedList=" + SyncManagerUtils.asString(fetchedList));

                                DatabaseController.getInstance().upsertSucceededMessages(userId, fetchedList, true);

                                // The first and last fetched messages bound the page. merge(...,
                                // true) widens mChunk to cover them, but only if the ranges
                                // overlap. Because the page chunk is new with both flags false, an
                                // edge the page reaches or passes is reset to unsynced. Example:
                                // chunk [1000 - 2000] and page [2000 - 5000] give [1000 - 5000]
                                // with endSynced false.
                                long mergedStartTs = fetchedList.get(0).getCreatedAt();
                                long mergedEndTs = fetchedList.get(fetchedList.size() - 1).getCreatedAt();
                                MessageChunk mergedChunk = new MessageChunk(mChannel.getUrl(), mergedStartTs, mergedEndTs, mChunk.getFilter());
                                mChunk.merge(mergedChunk, true);

                                // A short page means nothing lies beyond it, so only the edge in
                                // the sync direction is marked synced.
                                if (fetchedList.size() < MESSAGE_QUERY_RESULT_SIZE) {
                                    if (mIsNext) {
                                        mChunk.setEndSynced(true);
                                    } else {
                                        mChunk.setStartSynced(true);
                                    }
                                }

                                // Folds stored chunks that overlap the widened mChunk into it,
                                // persists the result and broadcasts it with this page's messages.
                                MessageManager.getInstance().getMessageChunkContainer().mergeIntersectedChunks(userId, mChunk, fetchedList);
                            } else {
                                // An empty page gives no range to merge, so only the empty result
                                // is broadcast, with the request timestamp and direction.
                                MessageManager.getInstance().broadcastEmptyChunk(timestamp, mChunk.getChannelUrl(), mChunk.getFilter(), mIsNext ? PmManager.SyncFinished.NEXT : PmManager.SyncFinished.PREV);
                            }
                            return null;
                        }

                        @Override
                        public void onResult(Void result, SendBirdException e) {
                            // This check also covers the empty list, so an empty page ends the
                            // loop. It runs even when the database task failed; that error is
                            // passed on to the listener.
                            if (fetchedList.size() < MESSAGE_QUERY_RESULT_SIZE) {
                                mSyncState = SyncState.FINISHED;
                            }

                            // The listener is told before the latch is released, so it sees the
                            // state the loop is about to act on.
                            onSyncAndAwait(e);
                            loopLatch.countDown();
                        }
                    });
                }
            });

            try {
                loopLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Logger.d("sync finished. channel url = " + mChannel.getUrl() + ", isNext = " + mIsNext);
    }

    private void onSyncAndAwait(SendBirdException e) {
        // local copy: stopSync() may clear the listener from another thread
        MessageSynchronizer.MessageBackgroundSyncEventListener eventListener = mEventListener;
        if (eventListener != null) {
            eventListener.onSyncAndWait(mSyncState, e);
        }
    }

    /**
     * Picks the next or previous query by mIsNext. The chunk's filter restricts message type,
     * custom type and senders, so each page matches the chunk's filter.
     */
    private void getMessagesByTimestamp(long timestamp, BaseChannel.GetMessagesHandler getMessagesHandler) {
        if (mIsNext) {
            mChannel.getNextMessagesByTimestamp(timestamp, true,
                    MESSAGE_QUERY_RESULT_SIZE, false, mChunk.getFilter().getMessageTypeFilter(), mChunk.getFilter().getCustomType(),
                    mChunk.getFilter().getSenderUserIds(), true, getMessagesHandler);
        } else {
            mChannel.getPreviousMessagesByTimestamp(timestamp, true,
                    MESSAGE_QUERY_RESULT_SIZE, false, mChunk.getFilter().getMessageTypeFilter(), mChunk.getFilter().getCustomType(),
                    mChunk.getFilter().getSenderUserIds(), true, getMessagesHandler);
        }
    }

    @Override
    public String toString() {
        return "MessageBackgroundSyncThread{" +
                "mChannel=" + mChannel.getUrl() +
                ", mChunk=" + mChunk +
                ", mIsNext=" + mIsNext +
                ", mEventListener=" + mEventListener +
                ", mRetryCounter=" + mRetryCounter +
                ", mIsApiCallRequired=" + mIsApiCallRequired +
                '}';
    }
}
