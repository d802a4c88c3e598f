/*
 * Fetches group channel change logs page by page on a single worker thread and applies them to the
 * local channel container and message store. A lazily created shared instance holds the worker,
 * the subscriber list and a flag recording that the server reported no more changes. Each page is
 * requested from the saved token, or from the current time when none is saved. Once a page's
 * database work succeeds, the new token is saved, subscribers are notified, and channel updates
 * and removals are broadcast. clear() stops the worker, drops subscribers and resets the flag.
 */
package com.sendbird.syncmanager;

import android.util.Pair;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class ChannelChangeLogSync {
    interface ChannelChangeLogSubscriber {
        void onSynced(List<GroupChannel> updatedChannels, List<String> deletedChannelUrls);
    }

    private static ChannelChangeLogSync sInstance;

    static ChannelChangeLogSync getInstance() {
        // Created on first use and then kept; clear() resets its state instead of replacing it.
        if (sInstance == null) {
            sInstance = new ChannelChangeLogSync();
        }

        return sInstance;
    }

    private ChannelChangeLogSyncThread mThread;
    private final List<ChannelChangeLogSubscriber> mSubscribers = new ArrayList<>();

    private ChannelChangeLogSync() {}

    /**
     * Set once a page arrives with hasMore false; while it is set, start(false) returns at once,
     * and only clear() resets it.
     */
    private boolean mIsSyncFinished = false;

    void clear() {
        mIsSyncFinished = false;
        mSubscribers.clear();

        if (mThread != null) {
            mThread.stopSync();
            mThread = null;
        }
    }

    void subscribe(ChannelChangeLogSubscriber listener) {
        synchronized (mSubscribers) {
            // Duplicate subscriptions are ignored, so each subscriber is notified once per page.
            if (mSubscribers.contains(listener)) {
                return;
            }

            mSubscribers.add(listener);
        }
    }

    void unsubscribe(ChannelChangeLogSubscriber listener) {
        synchronized (mSubscribers) {
            mSubscribers.remove(listener);
        }
    }

    void start(boolean isForce) {
        // isForce bypasses the finished flag, so a forced start fetches again from the saved
        // token.
        if (!isForce && mIsSyncFinished) {
            return;
        }

        // At most one worker runs; a repeat start while one is running does nothing.
        if (mThread == null || !mThread.isAlive()) {
            mThread = new ChannelChangeLogSyncThread();
            mThread.start();
        }
    }

    void stop() {
        // Stops after the page in progress; unlike clear(), it keeps the subscribers and the
        // finished flag.
        if (mThread != null) {
            mThread.stopSync();
            mThread = null;
        }
    }

    class ChannelChangeLogSyncThread extends Thread {
        boolean mIsStopped = false;

        @Override
        public void run() {
            Logger.d("ChannelChangeLogSyncThread run()");

            while (!mIsStopped) {
                final CountDownLatch lock = new CountDownLatch(1);

                // Re-read on every iteration, so each page continues from the token saved by the
                // previous page's successful database task.
                String token = SharedPreferencesManager.getInstance().getChannelChangeLogToken();
                SendBird.GetMyGroupChannelChangeLogsHandler handler = new SendBird.GetMyGroupChannelChangeLogsHandler() {
                    @Override
                    public void onResult(final List<GroupChannel> updatedChannels, final List<String> deletedChannelUrls, final boolean hasMore, final String token, SendBirdException e) {
                        Logger.d("ChannelChangeLogSyncThread onResult(). updatedChannels = " + (updatedChannels == null ? "null" : updatedChannels.size()) + ", deletedChannelUrls = " + (deletedChannelUrls == null ? "null" : deletedChannelUrls.size()) + ", hasMore = " + hasMore + ", token = " + token + ", e = " + e);
                        // A request error ends the worker without saving a token, and the next
                        // start resumes from the last saved one.
                        if (e != null) {
                            mIsStopped = true;
                            lock.countDown();
                            return;
                        }

                        // Marks completion now, but the loop exits only after this page's database
                        // task releases the latch.
                        if (!hasMore) {
                            mIsSyncFinished = true;
                            mIsStopped = true;
                        }

                        SyncManagerDb.addTask(new DBJobTask<List<GroupChannel>>() {
                            @Override
                            public List<GroupChannel> call(String key) throws Exception {
                                if (updatedChannels != null) {
                                    for (GroupChannel channel : updatedChannels) {
                                        ChannelManager.getInstance().checkMessageOffset(key, channel);
                                    }
                                }

                                List<GroupChannel> _upsertedChannels = null;

                                if (updatedChannels != null) {
                                    // The second element of the returned pair is taken as the list
                                    // of channels actually upserted; it stays null if the upsert
                                    // returned null.
                                    Pair<?, ?> result = ChannelManager.getInstance().getContainer().upsertChannels(key, updatedChannels);
                                    if (result != null) {
                                        _upsertedChannels = (List<GroupChannel>) result.second;
                                    }
                                }

                                // Deleted channels are removed from the container, and their
                                // stored messages are removed as well.
                                ChannelManager.getInstance().getContainer().removeChannelUrls(key, deletedChannelUrls);
                                DatabaseController.getInstance().removeAllMessagesInChannels(key, deletedChannelUrls);

                                return _upsertedChannels;
                            }

                            @Override
                            public void onResult(List<GroupChannel> upsertedChannels, SendBirdException e) {
                                if (e == null) {
                                    // This token is the one returned with this page and shadows
                                    // the one read at the start of the iteration. It is saved only
                                    // on success, so a failed database task leaves the old token
                                    // and the same page is requested again if the loop continues.
                                    SharedPreferencesManager.getInstance().setChannelChangeLogToken(token);

                                    synchronized (mSubscribers) {
                                        // Subscribers get the raw lists from the server, while the
                                        // broadcast below uses only the upserted list.
                                        for (ChannelChangeLogSubscriber subscriber : mSubscribers) {
                                            subscriber.onSynced(updatedChannels, deletedChannelUrls);
                                        }
                                    }

                                    if (upsertedChannels != null) {
                                        MessageManager.getInstance().broadcastChannelUpdated(upsertedChannels);
                                    }

                                    MessageManager.getInstance().broadcastChannelRemoved(deletedChannelUrls);
                                }
                                // Released on success and failure alike, so the loop never waits
                                // forever on this page.
                                lock.countDown();
                            }
                        });
                    }
                };

                if (token == null) {
                    // With no saved token, change logs are requested starting from the current
                    // time.
                    SendBird.getMyGroupChannelChangeLogsByTimestamp(Calendar.getInstance().getTimeInMillis(), null, true, handler);
                } else {
                    SendBird.getMyGroupChannelChangeLogsByToken(token, null, true, handler);
                }

                try {
                    lock.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        void stopSync() {
            mIsStopped = true;
        }
    }

}
