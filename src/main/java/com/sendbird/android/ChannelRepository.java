/*
 * Serves pages of group channels for a GroupChannelListQuery, returned as a Pair of a has-more
 * flag and the page. With local caching on, pages come from ChannelDataSource's memory map,
 * filtered by the query and sorted in its order, while the method waits on ChannelSyncManager when
 * sync has not yet produced channels. With caching off, pages come from the query's blocking fetch
 * and are written into the cache. A change-logs pager built from the same query serves
 * requestChangeLogs and is released by dispose.
 */
package com.sendbird.android;

import android.util.Pair;

import com.sendbird.android.handlers.ChannelChangeLogsHandler;
import com.sendbird.android.handlers.Predicate;
import com.sendbird.android.handlers.TokenDataSource;
import com.sendbird.android.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

class ChannelRepository {
    private final ChannelChangeLogsPager changeLogsPager;
    private final GroupChannelListQuery query;

    /**
     * Creates this instance and starts channel sync if local caching feature is enabled.
     *
     * @param query query specifies behavior of this repository
     */
    ChannelRepository(GroupChannelListQuery query) {
        this.query = query;
        this.changeLogsPager = new ChannelChangeLogsPager(GroupChannelChangeLogsParams.from(query));

        if (SendBird.isUsingLocalCaching()) {
            ChannelSyncManager.INSTANCE.startSync(query);
        }
    }

    void dispose() {
        Logger.d(">> ChannelRepository::dispose()");
        changeLogsPager.dispose();
    }

    /**
     * offset indexes into the sorted cached list and is advanced by the caller; it is ignored when
     * caching is off.
     */
    Pair<Boolean, List<GroupChannel>> load(int offset) throws Exception {
        if (SendBird.isUsingLocalCaching()) {
            Logger.d(">> ChannelRepository::load() from cache");
            boolean hasMore;
            List<GroupChannel> entries;
            boolean networkConnected;
            int loopCount = 1;

            // Polls every 500 ms while sync is unfinished, the page is empty, the network is
            // connected and sync is running for this order; any other state ends the loop.
            do {
                boolean isSyncCompleted = ChannelSyncManager.INSTANCE.isSyncCompleted();
                Pair<Boolean, List<GroupChannel>> pair = loadFromCache(offset, isSyncCompleted);

                hasMore = pair.first;
                entries = pair.second;

                networkConnected = SendBird.getInstance().networkReceiver.isConnected();
                boolean shouldLoadNext = !isSyncCompleted && entries.isEmpty() && networkConnected;

                loopCount++;
                Logger.d("++ loop count=%s, hasMore=%s, channelsSize=%s, isSyncCompleted=%s, networkConnected=%s, shouldLoadNext=%s",
                        loopCount, hasMore, entries.size(), isSyncCompleted, networkConnected, shouldLoadNext);
                if (shouldLoadNext) {
                    // If sync is not running for this order it is started and an empty page is
                    // returned with hasMore true, so the caller loads again.
                    if (!ChannelSyncManager.INSTANCE.isSyncRunning(query.getOrder())) {
                        Logger.d("ChannelSyncManager is not running this order. Manually changing hasMore=true to let it load again.");

                        ChannelSyncManager.INSTANCE.startSync(query);
                        hasMore = true;
                        break;
                    }

                    // Blocks the calling thread; an interrupt propagates through the declared
                    // exception.
                    Thread.sleep(500);
                }
                if (!shouldLoadNext) {
                    break;
                }
            } while (true);

            // When offline, hasMore is forced true so the caller may retry once the connection
            // returns.
            if (!networkConnected) {
                hasMore = true;
            }
            return new Pair<>(hasMore, entries);
        } else {
            Logger.d(">> ChannelRepository::load() from API");

            // cache off case
            final List<GroupChannel> entries = query.nextBlocking();
            // Stores fetched channels so later cache lookups by URL find them.
            ChannelDataSource.getInstance().upsertAll(entries);

            return new Pair<>(query.hasNext(), entries);
        }
    }

    private Pair<Boolean, List<GroupChannel>> loadFromCache(int offset, boolean isSyncCompleted) {
        Logger.d(">> ChannelRepository::loadFromCache(). offset: %s, syncCompleted: %s", offset, isSyncCompleted);
        List<GroupChannel> syncedChannels;
        // After sync completes, every cached group channel is a candidate; before that, only URLs
        // the sync manager reports as synced for this order.
        if (isSyncCompleted) {
            syncedChannels = ChannelDataSource.getInstance().getAllCachedGroupChannels(new Predicate<GroupChannel>() {
                @Override
                public boolean predicate(GroupChannel channel) {
                    return query.belongsTo(channel);
                }
            });

        } else {
            final Set<String> channelUrls = ChannelSyncManager.INSTANCE.getSyncedChannelUrls(query.getOrder());
            Logger.d(">> syncedChannels : %s", channelUrls);
            syncedChannels = ChannelDataSource.getInstance().getCachedChannels(channelUrls, new Predicate<GroupChannel>() {
                @Override
                public boolean predicate(GroupChannel entity) {
                    return query.belongsTo(entity);
                }
            });
        }

        Logger.d("++ syncedChannels size: %s", syncedChannels.size());

        // An offset past the end returns an empty page with hasMore true; offset equal to the size
        // falls through, and hasMore then depends only on sync state.
        if (offset > syncedChannels.size()) {
            return new Pair<>(true, Collections.<GroupChannel>emptyList());
        }

        Collections.sort(syncedChannels, new Comparator<GroupChannel>() {
            @Override
            public int compare(GroupChannel o1, GroupChannel o2) {
                return GroupChannel.compareTo(o1, o2, query.getOrder(), query.getOrder().getChannelSortOrder());
            }
        });

        int channelCount = query.getLimit();
        List<GroupChannel> results = new ArrayList<>();

        Logger.d("++ current offset=%s, limit=%s", offset, channelCount);
        int currentOffset = offset;
        int rawSize = 0;

        // Example: limit 20, offset 40 and 55 matching channels gives 15 results; hasMore is false
        // once sync has completed.
        for (int i = offset; i < syncedChannels.size(); i++) {
            GroupChannel channel = syncedChannels.get(i);
            if (query.belongsTo(channel)) {
                results.add(channel);
                rawSize++;
            } else {
                BaseMessage lastMessage = channel.getLastMessage();
                Logger.d("__ skip lastMessage=%s", lastMessage != null ? lastMessage.getMessage() : "last message is null");
            }

            currentOffset++;
            if (rawSize >= channelCount) {
                break;
            }
        }

        // True when the page is full or sync is unfinished, because more channels may still
        // arrive.
        boolean hasMore = (results.size() >= channelCount) || (!isSyncCompleted);
        Logger.d("++ offset=%s, results.size=%s, isSyncCompleted=%s, hasMore=%s", currentOffset, results.size(), isSyncCompleted, results.size() >= channelCount);
        return new Pair<>(hasMore, results);
    }

    static BaseChannel getChannelFromCache(String channelUrl) {
        Logger.d(">> ChannelRepository::getChannelFromCache(). channelUrl: %s", channelUrl);
        return ChannelDataSource.getInstance().getChannelFromCache(channelUrl);
    }

    void requestChangeLogs(TokenDataSource tokenDataSource, ChannelChangeLogsHandler handler) {
        Logger.d(">> ChannelRepository::requestChangeLogs()");
        changeLogsPager.request(tokenDataSource, handler);
    }
}
