/*
 * Keeps an ordered, paged in-memory list of group channels that match a query, filled from the
 * shared channel cache and kept current by change-log sync and direct upserts. Each change is
 * reported to a ChannelCollectionHandler on the UI thread as an INSERT, REMOVE, MOVE or UPDATE
 * event. fetch() appends the next page after the last loaded channel. The channels and their sort
 * keys (offsets) are changed by tasks on this collection's single-thread executor. The offset of
 * the last loaded channel marks the boundary: channels that sort past it are left for a later
 * fetch. remove() shuts the executor down, and later tasks are dropped.
 */
package com.sendbird.syncmanager;

import android.util.Pair;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.Member;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.handler.ChannelCollectionHandler;
import com.sendbird.syncmanager.handler.CompletionHandler;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class ChannelCollection {

    /**
     * Private variables
     */
    private final List<GroupChannel> mChannels = new ArrayList<>();
    /**
     * Never null: the constructor falls back to the user's own group channel list query, whose
     * order, limit and filters drive sorting, page size and filterChannels.
     */
    private final GroupChannelListQuery mQuery;
    /**
     * Maps each loaded channel's URL to the offset it had when it was last placed, so
     * diffWithCurrentChannels can tell a MOVE (offset changed) from an UPDATE (offset unchanged).
     */
    private final Map<String, String> mOffsetMap = new ConcurrentHashMap<>();
    /**
     * Runs the collection's tasks in submission order on one thread, which is what keeps changes
     * to the loaded channel list and the offsets sequential.
     */
    private final ExecutorService mExecutorService;
    /**
     * Sorts by the query's current order through the channel-to-channel compareTo, so the first
     * channel in the list ranks highest.
     */
    private final Comparator<GroupChannel> mChannelComparator = new Comparator<GroupChannel>() {
        @Override
        public int compare(GroupChannel channelA, GroupChannel channelB) {
            return compareTo(channelA, channelB, mQuery.getOrder());
        }
    };
    /**
     * Forwards change-log results: upserts go through filtering and the diff, then deleted URLs
     * are removed. Each step queues its own executor task.
     */
    private final ChannelChangeLogSync.ChannelChangeLogSubscriber mSubscriber = new ChannelChangeLogSync.ChannelChangeLogSubscriber() {
        @Override
        public void onSynced(List<GroupChannel> upsertedChannels, List<String> deletedChannelUrls) {
            upsertChannels(upsertedChannels);
            removeChannelUrls(deletedChannelUrls);
        }
    };
    /**
     * Offset of the last loaded channel, the cut-off for isOutOfOffset. It stays empty until
     * something is loaded, and while empty every channel counts as outside.
     */
    private String mOffset = "";
    /**
     * Set inside the synchronized fetch() and cleared on the executor thread once a page is
     * applied, so only one page load runs at a time.
     */
    private boolean mIsLoading = false;
    /**
     * Checked by runOnSingleThreadPool so that no task is queued after remove().
     */
    private boolean mIsCollectionRemoved = false;
    private String name = "";
    private ChannelCollectionHandler mCollectionHandler;

    /**
     * The order of steps registers the collection, starts syncing its query, and then subscribes
     * to the change log before starting it.
     */
    public ChannelCollection(GroupChannelListQuery query) {
        mQuery = (query == null) ? GroupChannel.createMyGroupChannelListQuery() : query;
        mExecutorService = Executors.newSingleThreadExecutor();
        // Add
        ChannelManager.getInstance().addChannelCollection(this);
        // Start syncing this query
        ChannelSynchronizer.getInstance().startSync(mQuery);

        ChannelChangeLogSync.getInstance().subscribe(mSubscriber);
        ChannelChangeLogSync.getInstance().start(false);
    }

    public void setCollectionHandler(ChannelCollectionHandler handler) {
        mCollectionHandler = handler;
    }

    public GroupChannelListQuery getQuery() {
        return mQuery;
    }

    /**
     * Teardown order: flag the collection removed, unregister it, and stop change-log delivery
     * before shutting down the executor. shutdownNow interrupts a running task and discards queued
     * ones, so pending completion handlers and events are not called.
     */
    public void remove() {
        Logger.d("remove()");
        mIsCollectionRemoved = true;
        ChannelManager.getInstance().removeChannelCollection(this);
        ChannelChangeLogSync.getInstance().unsubscribe(mSubscriber);

        // Locks on the executor, as runOnSingleThreadPool does, so a check-then-execute there
        // cannot interleave with this shutdown.
        synchronized (mExecutorService) {
            mExecutorService.shutdownNow();
        }
        ChannelSynchronizer.getInstance().stopSync(mQuery);
    }

    /**
     * Loads the next page of up to the query's limit. A call made while a load is running gets
     * error 810200 through its handler on the UI thread and queues nothing.
     */
    public synchronized void fetch(final CompletionHandler completionHandler) {
        Logger.d("fetch()");

        if (mIsLoading) {
            Logger.d("Loading is already in progress. Finish fetch");
            SendBirdSyncManager.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (completionHandler != null) {
                        completionHandler.onCompleted(SyncManagerError.getException(810200));
                    }
                }
            });
            return;
        }

        mIsLoading = true;
        fetch(mQuery.getLimit(), completionHandler);
    }

    /**
     * Adds or refreshes one channel if it passes the query filters. The channel is placed directly
     * only when the collection is empty and the stored query is fully synced with no save point.
     * Otherwise it goes through the diff.
     */
    void upsertChannel(final GroupChannel channel) {
        Logger.d("upsertChannel.");
        if (channel == null) {
            return;
        }

        // Should check whether this channel is needed to be upserted (filtered, etc.)
        SyncManagerDb.addTask(new DBJobTask<Pair<GroupChannelListQuery, String>>() {
            @Override
            public Pair<GroupChannelListQuery, String> call(String sendBirdApplicationId) throws Exception {
                // The stored query and its last-updated save point are looked up using the custom
                // types filter, include-empty flag and order.
                return DatabaseController.getInstance()
                        .getGroupChannelListQuery(
                                sendBirdApplicationId, mQuery.getCustomTypesFilter(),
                                mQuery.isIncludeEmpty(), mQuery.getOrder());
            }

            @Override
            public void onResult(final Pair<GroupChannelListQuery, String> queryAndLastUpdatedAtPair, SendBirdException e) {
                // With no stored pair the channel is dropped without any event.
                if (queryAndLastUpdatedAtPair == null) {
                    return;
                }

                final GroupChannelListQuery query = queryAndLastUpdatedAtPair.first;
                final String lastUpdatedAt = queryAndLastUpdatedAtPair.second;
                runOnSingleThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        List<GroupChannel> filteredList = filterChannels(Collections.singletonList(channel));
                        if (filteredList.size() == 0) {
                            return;
                        }

                        // Unless the query is fully synced with no save point and nothing loaded yet, diff with the current channels.
                        if ((query == null || query.hasNext())
                                || ((lastUpdatedAt != null && !lastUpdatedAt.isEmpty()) || mChannels.size() != 0)) {
                            diffWithCurrentChannels(filteredList);
                            return;
                        }

                        // The lone channel becomes the loaded list and its offset becomes both its
                        // map entry and the collection boundary, so later upserts are diffed
                        // against it.
                        mChannels.add(channel);
                        String offset = SyncManagerUtils.getOffset(channel, mQuery);
                        mOffset = offset;
                        mOffsetMap.put(channel.getUrl(), offset);
                        onChannelEvent(filteredList, ChannelEventAction.INSERT);
                    }
                });
            }
        });
    }

    /**
     * Batch form of upsertChannel: filtered channels always go through diffWithCurrentChannels.
     * Null or empty input returns before any database task is queued.
     */
    void upsertChannels(final List<GroupChannel> channels) {
        Logger.d("upsertChannels. size = " + ((channels == null) ? -1 : channels.size()));
        if (channels == null || channels.size() == 0) {
            return;
        }

        // Should check whether this channel is needed to be upserted (filtered, etc.)
        SyncManagerDb.addTask(new DBJobTask<Object>() {
            @Override
            public Object call(String sendBirdApplicationId) throws Exception {
                DatabaseController.getInstance()
                        .getGroupChannelListQuery(
                                sendBirdApplicationId, mQuery.getCustomTypesFilter(),
                                mQuery.isIncludeEmpty(), mQuery.getOrder());
                return null;
            }

            // onResult uses neither result nor error. It only moves the filter-and-diff work onto
            // the collection's executor.
            @Override
            public void onResult(Object result, SendBirdException e) {
                runOnSingleThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        // Should check whether this channel is needed to be upserted (filtered, etc.)
                        List<GroupChannel> filteredChannels = filterChannels(channels);
                        if (filteredChannels.size() == 0) {
                            return;
                        }
                        diffWithCurrentChannels(filteredChannels);
                    }
                });
            }
        });
    }

    /**
     * Removes every loaded channel whose URL is in the list, drops its offset entry, and reports
     * the removed ones as a single REMOVE event.
     */
    void removeChannelUrls(final List<String> channelUrls) {
        Logger.d("removeChannelUrls. size = " + ((channelUrls == null) ? - 1 : channelUrls.size()));
        if (channelUrls == null || channelUrls.isEmpty()) {
            return;
        }

        runOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                // Each loaded channel is checked against the URLs and stops at the first match.
                // Duplicate URLs in the input still remove a channel once, and URLs that are not
                // loaded are ignored.
                List<GroupChannel> deletedChannelList = new ArrayList<>();
                Iterator<GroupChannel> iterator = mChannels.iterator();
                /**
                 * Using "for" syntax causes ConcurrentModificationException
                 */
                while (iterator.hasNext()) {
                    GroupChannel channel = iterator.next();
                    for (String url : channelUrls) {
                        if (channel.getUrl().equals(url)) {
                            // remove from cache
                            mOffsetMap.remove(channel.getUrl());
                            // remove from list
                            deletedChannelList.add(channel);
                            // Removing through the iterator keeps the traversal over the loaded
                            // channels valid while it shrinks.
                            iterator.remove();
                            break;
                        }
                    }
                }
                onChannelEvent(deletedChannelList, ChannelEventAction.REMOVE);
            }
        });
    }

    /**
     * Takes channels from the cache that sort after the last loaded one, up to the query's limit,
     * and appends them. If fewer than limit were found, it waits for the synchronizer and then
     * fetches the shortfall.
     */
    private void fetch(final int limit, final CompletionHandler completionHandler) {
        Logger.d(getName() + " fetch() limit = " + limit);

        runOnSingleThreadPool(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                Logger.i("run");
                // Carries any database error out of the callback so the completion handler
                // receives it after the page is applied.
                final AtomicReference<SendBirdException> dbException = new AtomicReference<>();

                // Get query and last_updated_at
                Pair<GroupChannelListQuery, String> queryAndLastUpdatedAtPair =
                        SyncManagerDb.addTaskAndGet(new DBJobTask<Pair<GroupChannelListQuery, String>>() {
                            @Override
                            public Pair<GroupChannelListQuery, String> call(String sendBirdApplicationId) throws Exception {
                                return DatabaseController.getInstance()
                                        .getGroupChannelListQuery(sendBirdApplicationId, mQuery.getCustomTypesFilter(),
                                                mQuery.isIncludeEmpty(), mQuery.getOrder());
                            }

                            @Override
                            public void onResult(Pair<GroupChannelListQuery, String> result, SendBirdException e) {
                                dbException.set(e);
                            }
                        });

                // A null pair leaves the query and save point null, so the save-point skip below
                // never applies.
                GroupChannelListQuery query = null;
                String lastUpdatedAt = null;
                if (queryAndLastUpdatedAtPair != null) {
                    query = queryAndLastUpdatedAtPair.first;
                    lastUpdatedAt = queryAndLastUpdatedAtPair.second;
                }

                // The whole cache is filtered and sorted again on every fetch, and the new page is
                // then cut from this sorted list.
                List<GroupChannel> channelsInCache =
                        ChannelManager.getInstance().getContainer().getChannels();
                List<GroupChannel> filteredChannels = filterChannels(channelsInCache);

                // Sort
                Collections.sort(filteredChannels, mChannelComparator);

                List<GroupChannel> fetchedChannelList = new ArrayList<>();
                // Paging resumes after this channel. With an empty collection, taking starts at
                // the first filtered channel.
                GroupChannel lastChannel = (mChannels.size() == 0) ? null : mChannels.get(mChannels.size() - 1);
                // Channels are skipped until the last loaded channel's URL is seen. If that URL is
                // absent from the cache list, nothing is taken. Example: loaded [A, B], sorted
                // cache [A, B, C, D, E], limit 2 gives C and D.
                boolean isGreaterThanLastChannelOfCurrentCollection = (lastChannel == null);
                for (GroupChannel channel : filteredChannels) {
                    if (!isGreaterThanLastChannelOfCurrentCollection) {
                        if (channel.getUrl().equals(lastChannel.getUrl())) {
                            isGreaterThanLastChannelOfCurrentCollection = true;
                        }
                    } else {
                        // While the stored query still has pages, channels ranking past the save
                        // point are skipped. Example: save point "1000" and a last message at 900
                        // make compareTo return 1, so the channel is skipped.
                        if (query != null && query.hasNext() && isOutOfSavePoint(channel, lastUpdatedAt)) {
                            continue;
                        }

                        fetchedChannelList.add(channel);
                        // The page is capped by the query's own limit even when a smaller
                        // follow-up limit was passed in.
                        if (fetchedChannelList.size() >= mQuery.getLimit()) {
                            break;
                        }
                    }
                }

                Logger.i("fetchedChanenlSize : " + fetchedChannelList.size());
                // Each offset is recorded before the channels are added, so the diff sees them as
                // known channels.
                for (GroupChannel channel : fetchedChannelList) {
                    String offset = SyncManagerUtils.getOffset(channel, mQuery);
                    mOffsetMap.put(channel.getUrl(), offset);
                }
                mChannels.addAll(fetchedChannelList);

                // The boundary moves to the new last channel. An empty page leaves it at the
                // previous last channel.
                if (mChannels.size() > 0) {
                    mOffset = SyncManagerUtils.getOffset(mChannels.get(mChannels.size() - 1), mQuery);
                }
                // An empty page produces no event, because onChannelEvent returns early.
                onChannelEvent(fetchedChannelList, ChannelEventAction.INSERT);

                // Example: limit 20 with 15 taken subscribes a listener that will fetch 5 more
                // after the next sync.
                if (fetchedChannelList.size() < limit) {
                    int insufficientChannelCount = limit - fetchedChannelList.size();
                    ChannelSynchronizer.getInstance().subscribe(ChannelCollection.this, new ChannelSynchronizerEventListenerImpl(insufficientChannelCount));
                }

                // Cleared only after the page and the listener are in place, so a fetch() arriving
                // meanwhile is rejected rather than overlapping.
                mIsLoading = false;

                // Call on UI thread
                if (completionHandler != null) {
                    // The handler runs on the UI thread and receives null unless the database task
                    // reported an error.
                    SendBirdSyncManager.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            completionHandler.onCompleted(dbException.get());
                        }
                    });
                }
            }
        });
    }

    /**
     * Sorts incoming channels into event groups relative to the loaded list and the boundary
     * mOffset, keeps the offset map and list in step, then re-sorts and fires the events.
     */
    private void diffWithCurrentChannels(List<GroupChannel> upsertChannels) {
        List<GroupChannel> insertedList = new ArrayList<>();
        List<GroupChannel> updatesList = new ArrayList<>();
        List<GroupChannel> deletedList = new ArrayList<>();
        List<GroupChannel> movedList = new ArrayList<>();

        // Loaded entries are first replaced by the new instances with the same URL, so the sort
        // and the events below use current data.
        updateChannels(upsertChannels);

        // Each incoming channel is placed by its URL being known and by its new offset. Example: a
        // known channel whose offset went from "500" to "900" but still sorts before mOffset
        // becomes a MOVE with the new offset stored.
        for (GroupChannel channel : upsertChannels) {
            String offset = SyncManagerUtils.getOffset(channel, mQuery);

            if (mOffsetMap.containsKey(channel.getUrl())) {
                // Already existing channel
                if (isOutOfOffset(channel)) {
                    // A known channel whose new sort key falls past the boundary leaves the
                    // collection and is reported as removed.
                    deletedList.add(channel);
                    mOffsetMap.remove(channel.getUrl());
                    removeFetchedChannel(channel);
                } else {
                    // Offset check.
                    if (offset.equals(mOffsetMap.get(channel.getUrl()))) {
                        // An unchanged offset means the position holds, so only the content is
                        // reported as changed.
                        updatesList.add(channel);
                    } else {
                        movedList.add(channel);
                        mOffsetMap.put(channel.getUrl(), offset);
                    }
                }
            } else if (!isOutOfOffset(channel)) {
                // New channel.
                insertedList.add(channel);
                // New channels inside the boundary join the list. Those past it are ignored here
                // and left for a later fetch.
                mOffsetMap.put(channel.getUrl(), offset);
                mChannels.add(channel);
            }
        }

        // Sort
        Collections.sort(mChannels, mChannelComparator);

        // Trigger events.
        onChannelEvent(insertedList, ChannelEventAction.INSERT);
        // After the re-sort, events fire in the order insert, remove, move, update, with empty
        // groups skipped.
        onChannelEvent(deletedList, ChannelEventAction.REMOVE);
        onChannelEvent(movedList, ChannelEventAction.MOVE);
        onChannelEvent(updatesList, ChannelEventAction.UPDATE);
    }

    /**
     * Swaps in each incoming channel at the index of the loaded channel with the same URL. Unknown
     * URLs and null entries are skipped, and the list size never changes.
     */
    private void updateChannels(List<GroupChannel> channelList) {
        if (channelList == null) {
            return;
        }

        for (GroupChannel channel : channelList) {
            if (channel == null) {
                continue;
            }

            for (int i = 0; i < mChannels.size(); i++) {
                GroupChannel currentChannel = mChannels.get(i);

                if (currentChannel == null) {
                    continue;
                }

                if (channel.getUrl().equals(currentChannel.getUrl())) {
                    mChannels.set(i, channel);
                    break;
                }
            }
        }
    }

    /**
     * Linear search by URL over the loaded channels. Returns null for a null URL or no match.
     */
    protected GroupChannel getChannel(String channelUrl) {
        if (channelUrl != null) {
            for (GroupChannel channel : mChannels) {
                if (channel != null && channel.getUrl().equals(channelUrl)) {
                    return channel;
                }
            }
        }

        return null;
    }

    /**
     * Silently drops the task once the collection is removed or the executor is shut down, so
     * callbacks from pending database tasks cause no work after remove().
     */
    private void runOnSingleThreadPool(Runnable runnable) {
        synchronized (mExecutorService) {
            if (!mExecutorService.isShutdown() && !mIsCollectionRemoved) {
                mExecutorService.execute(runnable);
            }
        }
    }

    // Returns true if given {@code channel} has lower rank than {@code savePoint}
    private boolean isOutOfSavePoint(GroupChannel channel, String savePointOffset) {
        // No save point means nothing is excluded by it.
        if (savePointOffset == null || savePointOffset.isEmpty()) {
            return false;
        }
        // Compare with save point offset
        return compareTo(channel, savePointOffset, mQuery.getOrder()) > 0;
    }

    /**
     * True when the channel sorts strictly after the boundary, and true for every channel while no
     * boundary exists yet.
     */
    private boolean isOutOfOffset(GroupChannel channel) {
        if (mOffset == null || mOffset.isEmpty()) {
            return true;
        }
        return compareTo(channel, mOffset, mQuery.getOrder()) > 0;
    }

    /**
     * Removes only the first entry with a matching URL.
     */
    private void removeFetchedChannel(GroupChannel channel) {
        for (int index = 0; index < mChannels.size(); index++) {
            if (channel.getUrl().equals(mChannels.get(index).getUrl())) {
                mChannels.remove(index);
                return;
            }
        }
    }

    private int findIndexOfChannel(GroupChannel channel) {
        if (mChannels.size() == 0) {
            return 0;
        }
        int index = mChannels.size();
        for (int i = 0; i < mChannels.size(); i++) {
            GroupChannel target = mChannels.get(i);
            if (target.getUrl().equals(channel.getUrl())) {
                return i;
            } else if (compareTo(channel, target, mQuery.getOrder()) < 0) {
                return i;
            }
        }
        return index;
    }

    private int getIndexOfChannel(GroupChannel channel) {
        if (mChannels == null || mChannels.size() == 0) {
            return -1;
        }
        for (int i = 0; i < mChannels.size(); i++) {
            GroupChannel target = mChannels.get(i);
            if (target.getUrl().equals(channel.getUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a negative value when channelA should come first. Time orders put newer values
     * first: createdAt 200 against 100 gives -1. LATEST_LAST_MESSAGE falls back to channel
     * creation time when there is no last message. Alphabetical uses String.compareTo, and a null
     * name for channelA gives 1. Other orders give 0.
     */
    private static int compareTo(GroupChannel channelA, GroupChannel channelB, GroupChannelListQuery.Order order) {
        switch (order) {
            case CHRONOLOGICAL:
                if (channelA.getCreatedAt() > channelB.getCreatedAt()) {
                    return -1;
                } else if (channelA.getCreatedAt() < channelB.getCreatedAt()) {
                    return 1;
                } else {
                    return 0;
                }
            case LATEST_LAST_MESSAGE:
                BaseMessage channelALastMessage = channelA.getLastMessage();
                BaseMessage channelBLastMessage = channelB.getLastMessage();

                long aCompareValue = (channelALastMessage != null) ? channelALastMessage.getCreatedAt() : channelA.getCreatedAt();
                long bCompareValue = (channelBLastMessage != null) ? channelBLastMessage.getCreatedAt() : channelB.getCreatedAt();

                if (aCompareValue > bCompareValue) {
                    return -1;
                } else if (aCompareValue < bCompareValue) {
                    return 1;
                } else { // aCompareValue == bCompareValue
                    return 0;
                }
            case CHANNEL_NAME_ALPHABETICAL:
                if (channelA.getName() != null) {
                    return channelA.getName().compareTo(channelB.getName());
                } else {
                    return 1;
                }
            default:
                return 0;
        }
    }

    /**
     * Same ranking as the channel-to-channel form, but against a stored offset string. For the two
     * time orders, Long.valueOf throws NumberFormatException unless the offset is numeric.
     */
    private static int compareTo(GroupChannel channel, String targetOffset, GroupChannelListQuery.Order order) {
        switch (order) {
            case CHRONOLOGICAL:
                long savePoint = Long.valueOf(targetOffset);
                if (channel.getCreatedAt() > savePoint) {
                    return -1;
                } else if (channel.getCreatedAt() < savePoint) {
                    return 1;
                } else {
                    return 0;
                }
            case LATEST_LAST_MESSAGE:
                // Example: no last message and createdAt 300 against offset "250" gives -1, so the
                // channel ranks before the offset.
                long compareValue = (channel.getLastMessage() == null) ? channel.getCreatedAt() : channel.getLastMessage().getCreatedAt();
                long savePointLong = Long.valueOf(targetOffset);

                if (compareValue > savePointLong) {
                    return -1;
                } else if (compareValue < savePointLong) {
                    return 1;
                } else {
                    return 0;
                }
            case CHANNEL_NAME_ALPHABETICAL:
                if (channel.getName() != null) {
                    return channel.getName().compareTo(targetOffset);
                } else {
                    return 1;
                }
            default:
                return 0;
        }
    }

    /**
     * Empty or null lists produce no callback. The handler is read when the UI-thread task runs,
     * so one set after the event was queued still receives it.
     */
    private void onChannelEvent(final List<GroupChannel> channels, final ChannelEventAction action) {
        if (channels == null || channels.size() == 0) {
            return;
        }

        Logger.d("onChannelEvent. list size = " + channels.size() + ", action = " + action);
        SendBirdSyncManager.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mCollectionHandler != null) {
                    mCollectionHandler.onChannelEvent(ChannelCollection.this, channels, action);
                }
            }
        });
    }

    /**
     * Applies the query's filters in sequence and keeps a channel only if it passes all of them:
     * empty, super, public, URL, custom type, member, nickname, name and member state. Null
     * entries are skipped, and the input order is kept.
     */
    private List<GroupChannel> filterChannels(List<GroupChannel> channels) {
        List<GroupChannel> filteredChannels = new ArrayList<>();
        for (GroupChannel channel : channels) {
            if (channel == null) {
                continue;
            }

            // Without include-empty, a channel with no last message is excluded.
            if (!mQuery.isIncludeEmpty() && channel.getLastMessage() == null) {
                continue;
            }

            if (mQuery.getSuperChannelFilter() == GroupChannelListQuery.SuperChannelFilter.SUPER_CHANNEL_ONLY
                    && !channel.isSuper()) {
                continue;
            } else if (mQuery.getSuperChannelFilter() == GroupChannelListQuery.SuperChannelFilter.NONSUPER_CHANNEL_ONLY
                    && channel.isSuper()) {
                continue;
            }

            if (mQuery.getPublicChannelFilter() == GroupChannelListQuery.PublicChannelFilter.PUBLIC
                    && !channel.isPublic()) {
                continue;
            } else if (mQuery.getPublicChannelFilter() == GroupChannelListQuery.PublicChannelFilter.PRIVATE
                    && channel.isPublic()) {
                continue;
            }

            // A URL matches when the channel URL contains any filter entry as a substring.
            List<String> channelUrlsFilter = mQuery.getChannelUrlsFilter();
            if (channelUrlsFilter != null) {
                boolean isInFilter = false;
                for (String url : channelUrlsFilter) {
                    if (channel.getUrl().contains(url)) {
                        isInFilter = true;
                        break;
                    }
                }

                if (!isInFilter) {
                    continue;
                }
            }

            // Requires a non-null custom type that begins with the prefix.
            String channelCustomTypeStartsWithFilter = mQuery.getCustomTypeStartsWithFilter();
            if (channelCustomTypeStartsWithFilter != null &&
                    (channel.getCustomType() == null ||
                            !channel.getCustomType().startsWith(channelCustomTypeStartsWithFilter))) {
                continue;
            }

            List<String> channelCustomTypesFilter = mQuery.getCustomTypesFilter();
            if (channelCustomTypesFilter != null) {
                boolean isInFilter = false;
                for (String customType : channelCustomTypesFilter) {
                    if (customType.equals(channel.getCustomType())) {
                        isInFilter = true;
                        break;
                    }
                }

                if (!isInFilter) {
                    continue;
                }
            }

            // Exact match means the member count equals the filter size and every member's user ID
            // appears in the filter.
            List<String> userIdsExactFilter = mQuery.getUserIdsExactFilter();
            if (userIdsExactFilter != null) {
                if (channel.getMembers().size() != userIdsExactFilter.size()) {
                    continue;
                }

                boolean isInFilter = true;
                for (Member member : channel.getMembers()) {
                    boolean inFilter = false;
                    for (String userId : userIdsExactFilter) {
                        if (userId.equals(member.getUserId())) {
                            inFilter = true;
                            break;
                        }
                    }

                    if (!inFilter) {
                        isInFilter = false;
                        break;
                    }
                }

                if (!isInFilter) {
                    continue;
                }
            }

            // Counts filter user IDs found among the members. AND needs every ID present, OR needs
            // at least one. Example: filter [u1, u2] with only u1 present passes OR and fails AND.
            List<String> userIdsIncludeFilter = mQuery.getUserIdsIncludeFilter();
            if (userIdsIncludeFilter != null) {
                int userIdsIncludeCount = 0;
                for (String userId : userIdsIncludeFilter) {
                    for (Member member : channel.getMembers()) {
                        if (member.getUserId().equals(userId)) {
                            userIdsIncludeCount++;
                            break;
                        }
                    }
                }

                if (mQuery.getUserIdsIncludeFilterQueryType() == GroupChannelListQuery.QueryType.AND
                        && userIdsIncludeCount < userIdsIncludeFilter.size()) {
                    continue;
                } else if (mQuery.getUserIdsIncludeFilterQueryType() == GroupChannelListQuery.QueryType.OR
                        && userIdsIncludeCount == 0) {
                    continue;
                }
            }

            // Passes if any member's non-null nickname contains the text.
            String nicknameContains = mQuery.getNicknameContainsFilter();
            if (nicknameContains != null) {
                boolean matched = false;
                for (Member member : channel.getMembers()) {
                    if (member.getNickname() != null && member.getNickname().contains(nicknameContains)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    continue;
                }
            }

            if (mQuery.getChannelNameContainsFilter() != null &&
                    (channel.getName() == null ||
                            !channel.getName().contains(mQuery.getChannelNameContainsFilter()))) {
                continue;
            }

            // JOINED keeps channels where the user has joined. Any other non-ALL state keeps only
            // invited ones.
            if (mQuery.getMemberStateFilter() != GroupChannelListQuery.MemberStateFilter.ALL) {
                if (mQuery.getMemberStateFilter() == GroupChannelListQuery.MemberStateFilter.JOINED) {
                    if (channel.getMyMemberState() != Member.MemberState.JOINED) {
                        continue;
                    }
                } else {
                    if (channel.getMyMemberState() != Member.MemberState.INVITED) {
                        continue;
                    }
                }
            }
            // put channel to filtered list after filtering
            filteredChannels.add(channel);
        }

        return filteredChannels;
    }

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    void pauseSync() {
    }

    void resumeSync() {
    }

    /**
     * Remembers how many channels the last page was short. Once the synchronizer reports a sync,
     * it loads that many more without a completion handler, ignoring the sync error.
     */
    private class ChannelSynchronizerEventListenerImpl implements ChannelSynchronizer.ChannelSynchronizerEventListener {
        private final int mInsufficientChannelCount;

        ChannelSynchronizerEventListenerImpl(int insufficientChannelCount) {
            this.mInsufficientChannelCount = insufficientChannelCount;
        }

        @Override
        public void onSynced(SendBirdException e) {
            Logger.d(getName() + " onSynced. insufficientChannelCount = " + this.mInsufficientChannelCount);
            fetch(mInsufficientChannelCount, null);
        }
    }
}
