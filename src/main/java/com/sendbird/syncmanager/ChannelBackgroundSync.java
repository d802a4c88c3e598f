/*
 * Pages through the user's group channel list in the background and stores each page and its
 * resume offset in the local database. start() and stop() are reference-counted, and the first
 * start looks up a saved query for the same custom-type, include-empty and order settings, resets
 * its other filters and launches a worker thread. The worker requests one page at a time and waits
 * on a latch until the database task for that page finishes. It ends when the query is exhausted,
 * a page fails past its retries, or stop() brings the count back to zero.
 */
package com.sendbird.syncmanager;

import android.util.Pair;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.List;
import java.util.concurrent.CountDownLatch;

class ChannelBackgroundSync {
    /**
     * Page size applied by clearQuery, so each next() call asks for at most 100 channels.
     */
    private static final int QUERY_RESULT_SIZE = 100;
    private GroupChannelListQuery mQuery;
    private ChannelSynchronizer.ChannelSynchronizerEventListener mListener;
    private ChannelBackgroundSyncThread mThread;
    /**
     * Number of outstanding start() calls; only the move from 0 to 1 launches work and only the
     * return to 0 stops it.
     */
    private int mReferenceCounter = 0;

    /**
     * Error retries for the current page; it is reset before each page, so the limit applies per
     * page, not per run.
     */
    private int mRetryCounter = 0;

    class ChannelBackgroundSyncThread extends BackgroundSyncThread {
        boolean mIsStopped = false;

        @Override
        public void run() {
            Logger.d("ChannelBackgroundSyncThread run(). query.hasNext() : " + mQuery.hasNext());
            // An already exhausted query still reports completion to the listener with a null
            // error; the loop below is then skipped and the state ends as FINISHED.
            mIsStopped = !mQuery.hasNext();
            if (mIsStopped) {
                if (mListener != null) {
                    mListener.onSynced(null);
                }
            }

            mSyncState = SyncState.RUNNING;
            while (!mIsStopped) {
                mRetryCounter = 0;
                // Blocks this thread until the page's callback chain finishes, so pages are
                // fetched and stored strictly one after another.
                final CountDownLatch lock = new CountDownLatch(1);

                mQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
                    @Override
                    public void onResult(final List<GroupChannel> queryResult, final SendBirdException e) {
                        Logger.d("ChannelBackgroundSyncThread onResult(). queryResult = " + (queryResult == null ? "null" : queryResult.size()) + ", e = " + e + ", hasNext = " + mQuery.hasNext());
                        if (e != null) {
                            e.printStackTrace();

                            // Re-issues the same page with this same handler and leaves the latch
                            // held, so one page gets up to four attempts (the first plus three
                            // retries) before the worker stops and marks itself PAUSED.
                            if (mRetryCounter < 3) {
                                mRetryCounter++;

                                mQuery.next(this);
                            } else {
                                mIsStopped = true;
                                mSyncState = SyncState.PAUSED;
                                lock.countDown();
                            }
                            return;
                        }

                        SyncManagerDb.addTask(new DBJobTask<Void>() {
                            @Override
                            public Void call(String key) throws Exception {
                                // An empty page ends the sync and saves the query with an empty
                                // offset.
                                if (queryResult == null || queryResult.size() == 0) {
                                    mIsStopped = true;

                                    DatabaseController.getInstance().upsertGroupChannelListQuery(key, mQuery, "");
                                } else {
                                    if (!mQuery.hasNext()) {
                                        mIsStopped = true;
                                    }

                                    // The offset comes from the last channel of the page, so a
                                    // later start() can resume after it.
                                    String offset = SyncManagerUtils.getOffset(queryResult.get(queryResult.size() - 1), mQuery);
                                    DatabaseController.getInstance().upsertGroupChannelListQuery(key, mQuery, offset);

                                    ChannelManager.getInstance().getContainer().upsertChannels(key, queryResult);
                                }
                                return null;
                            }

                            @Override
                            public void onResult(Void result, SendBirdException e) {
                                // Runs after every stored page and passes the database task's
                                // error or null; releasing the latch here lets the loop request
                                // the next page.
                                if (mListener != null) {
                                    mListener.onSynced(e);
                                }
                                lock.countDown();
                            }
                        });
                    }
                });

                try {
                    lock.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Keeps PAUSED when retries ran out, so that outcome stays distinct from normal
            // completion.
            if (mSyncState != SyncState.PAUSED) {
                mSyncState = SyncState.FINISHED;
            }
        }

        /**
         * Only sets the flag; the loop checks it before the next page, so a page already in flight
         * is still stored.
         */
        void stopSync() {
            mIsStopped = true;
        }
    }

    ChannelBackgroundSync(GroupChannelListQuery query, ChannelSynchronizer.ChannelSynchronizerEventListener listener) {
        mQuery = query;
        mListener = listener;
    }

    void start() {
        Logger.d("start");
        mReferenceCounter++;
        if (mReferenceCounter == 1) {
            if (mThread == null) {
                SyncManagerDb.addTask(new DBJobTask<Void>() {
                    @Override
                    public Void call(String key) throws Exception {
                        // Looks up a saved query keyed by the caller's custom types filter,
                        // include-empty flag and order; a null pair means no worker is started.
                        Pair<GroupChannelListQuery, String> result = DatabaseController.getInstance().getGroupChannelListQuery(key, mQuery.getCustomTypesFilter(), mQuery.isIncludeEmpty(), mQuery.getOrder());
                        Logger.d("result : " + result);
                        if (result == null) {
                            return null;
                        }

                        GroupChannelListQuery query = result.first;
                        // No saved query yet, so a fresh one is built that carries over the same
                        // three settings used as the lookup key.
                        if (query == null) {
                            query = GroupChannel.createMyGroupChannelListQuery();

                            query.setIncludeEmpty(mQuery.isIncludeEmpty());
                            query.setCustomTypesFilter(mQuery.getCustomTypesFilter());
                            query.setOrder(mQuery.getOrder());
                        }
                        mQuery = query;

                        clearQuery(mQuery);

                        // The worker is created inside the database task, so mThread stays null
                        // until that task has run.
                        mThread = new ChannelBackgroundSyncThread();
                        mThread.start();

                        return null;
                    }
                });
            }
        }
    }

    void stop() {
        mReferenceCounter--;
        // Only the last stop() halts the worker; dropping the reference lets a later start()
        // create a new one.
        if (mReferenceCounter == 0) {
            if (mThread != null) {
                mThread.stopSync();
                mThread = null;
            }
        }
    }

    /**
     * Resets every filter except custom types, include-empty and order, and sets the page size.
     * Hidden channels stay excluded while the other filters are widened to ALL, so the sync covers
     * all unhidden channels however the caller's query was narrowed. The URL filter list is
     * cleared in place rather than replaced.
     */
    private void clearQuery(GroupChannelListQuery query) {
        query.setLimit(QUERY_RESULT_SIZE);
        if (query.getChannelUrlsFilter() != null) {
            query.getChannelUrlsFilter().clear();
        }
        query.setNicknameContainsFilter(null);
        query.setMetaDataOrderKeyFilter(null);
        query.setHiddenChannelFilter(GroupChannelListQuery.HiddenChannelFilter.UNHIDDEN);
        query.setMemberStateFilter(GroupChannelListQuery.MemberStateFilter.ALL);
        query.setSuperChannelFilter(GroupChannelListQuery.SuperChannelFilter.ALL);
        query.setPublicChannelFilter(GroupChannelListQuery.PublicChannelFilter.ALL);
        query.setUnreadChannelFilter(GroupChannelListQuery.UnreadChannelFilter.ALL);
    }
}
