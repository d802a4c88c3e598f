/*
 * Keeps chunk records in memory alongside the database and answers lookups: which chunk covers a
 * timestamp, which is nearest, and which overlap a given chunk. Each change is written to the
 * database through DatabaseController first and then to the map. mergeIntersectedChunks repeatedly
 * absorbs overlapping chunks into one, replaces them in both stores, and broadcasts the result
 * through MessageManager. Lookups read only the map, which starts empty, so setup or getChunks
 * must load it from the database first.
 */
package com.sendbird.syncmanager;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory copy of the stored chunks, keyed by chunk id. Every map access here holds
 * mMessageChunksLock.
 */
class MessageChunkContainer {
    private final Object mMessageChunksLock = new Object();
    /**
     * HashMap iteration order is unspecified, so when several chunks match a lookup, the code does
     * not determine which one is returned.
     */
    private Map<String, MessageChunk> mMessageChunks = new HashMap<>();

    void setup(String userId) throws SendBirdException {
        synchronized (mMessageChunksLock) {
            mMessageChunks.clear();
        }
        // getChunks clears the map again, so this clear only matters when the database read
        // throws, which leaves the map empty.
        getChunks(userId);
    }

    List<MessageChunk> getChunks(String userId) throws SendBirdException {
        // The database read runs outside the lock. The map is then replaced wholesale, so entries
        // held only in memory are dropped.
        List<MessageChunk> dbChunks = DatabaseController.getInstance().getAllMessageChunks(userId);
        synchronized (mMessageChunksLock) {
            mMessageChunks.clear();
            for (MessageChunk chunk : dbChunks) {
                mMessageChunks.put(chunk.getChunkId(), chunk);
            }
        }
        return dbChunks;
    }

    /**
     * Each pass finds one stored chunk with the same filter that overlaps mergedChunk, merges it
     * in and removes it from the map. Because mergedChunk grows, later passes can reach chunks the
     * original range did not touch. Example: merged [2000 - 3000], stored A [2500 - 4000] and B
     * [3900 - 5000]; A gives [2000 - 4000], then B gives [2000 - 5000]. The loop stops when
     * nothing overlaps.
     */
    void mergeIntersectedChunks(String userId, MessageChunk mergedChunk, List<BaseMessage> chunkMessages) throws SendBirdException {
        Logger.d("userId=" + userId + ", chunk=" + mergedChunk + ", chunkMessages=" + SyncManagerUtils.asString(chunkMessages));

        List<MessageChunk> mergingChunks = new ArrayList<>();
        MessageChunk intersectedChunk = getIntersectedChunk(mergedChunk);
        while (intersectedChunk != null) {
            // With mergeEdge false, a tied edge keeps mergedChunk's own flag. Chunks loaded from
            // the database pass no flags at all, because of their isFromDB.
            mergedChunk.merge(intersectedChunk, false);

            mergingChunks.add(intersectedChunk);
            synchronized (mMessageChunksLock) {
                mMessageChunks.remove(intersectedChunk.getChunkId());
            }

            intersectedChunk = getIntersectedChunk(mergedChunk);
        }

        deleteChunks(userId, mergingChunks);
        upsertChunk(userId, mergedChunk);

        synchronized (mMessageChunksLock) {
            mMessageChunks.put(mergedChunk.getChunkId(), mergedChunk);
        }

        // The broadcast happens only after both the database and the map hold the merged chunk.
        MessageManager.getInstance().broadcastChunkUpserted(mergedChunk, chunkMessages);
    }

    /**
     * insert or update message chunk.
     */
    void upsertChunk(String userId, MessageChunk messageChunk) throws SendBirdException {
        DatabaseController.getInstance().upsertChunk(userId, messageChunk);
        synchronized (mMessageChunksLock) {
            mMessageChunks.put(messageChunk.getChunkId(), messageChunk);
        }
    }

    /**
     * Delete chunks from DB and memory
     */
    void deleteChunks(String userId, List<MessageChunk> mergingChunk) throws SendBirdException {
        DatabaseController.getInstance().deleteChunks(userId, mergingChunk);
        synchronized (mMessageChunksLock) {
            for (MessageChunk chunk : mergingChunk) {
                mMessageChunks.remove(chunk.getChunkId());
            }
        }
    }

    /**
     * Looks for a chunk containing the timestamp first; needParentChunk lets a parent chunk count.
     * The nearest chunk is tried only when syncedOnce is true.
     */
    MessageChunk getCurrentChunk(String channelUrl, MessageFilter filter, long timestamp, boolean syncedOnce, boolean needParentChunk) {
        Logger.d("getCurrentChunk(). syncedOnce : " + syncedOnce + ", needParentChunk : " + needParentChunk);
        MessageChunk currentChunk = getChunkByTimestamp(channelUrl, filter, timestamp, needParentChunk);

        if (currentChunk == null && syncedOnce) {
            currentChunk = getNearestChunk(channelUrl, filter, timestamp);
        }

        return currentChunk;
    }

    /**
     * Returns the chunk containing the timestamp, otherwise the closest chunk of the channel,
     * preferring chunks with an equal filter.
     */
    MessageChunk getNearestChunk(String channelUrl, MessageFilter filter, long timestamp) {
        Logger.d("getNearestChunk(). channelUrl = " + channelUrl + ", filter = " + filter + ", ts = " + timestamp);

        // Passes fromParent as true, so a containing parent chunk is returned before any distance
        // search.
        MessageChunk chunk = getChunkByTimestamp(channelUrl, filter, timestamp, true);
        if (chunk != null) {
            return chunk;
        }

        synchronized (mMessageChunksLock) {
            MessageChunk nearest = null;
            long minDistance = Long.MAX_VALUE;
            for (MessageChunk mc : mMessageChunks.values()) {
                // Distance is measured to the closer edge. Example: for timestamp 5000, [1000 -
                // 2000] is 3000 away and [7000 - 9000] is 2000 away, so the latter wins. The
                // strict comparison keeps the first one found on a tie.
                long distance = Math.min(Math.abs(mc.getStartAt() - timestamp),
                        Math.abs(mc.getEndAt() - timestamp));
                // Distance is computed for every chunk, but only chunks of this channel with an
                // equal filter are compared.
                if (channelUrl.equals(mc.getChannelUrl())
                        && filter.equals(mc.getFilter())) {
                    if (minDistance > distance) {
                        minDistance = distance;
                        nearest = mc;
                    }
                }
            }

            if (nearest != null) {
                return nearest;
            }

            nearest = null;
            minDistance = Long.MAX_VALUE;
            // Reached only when no chunk has an equal filter. Any parent chunk of the channel
            // qualifies, whatever the requested filter.
            for (MessageChunk mc : mMessageChunks.values()) {
                long distance = Math.min(Math.abs(mc.getStartAt() - timestamp),
                        Math.abs(mc.getEndAt() - timestamp));
                if (channelUrl.equals(mc.getChannelUrl())
                        && mc.isParent()) {
                    if (minDistance > distance) {
                        minDistance = distance;
                        nearest = mc;
                    }
                }
            }

            return nearest;
        }
    }

    /**
     * Returns the chunk of the channel whose range contains the timestamp. With fromParent,
     * a parent chunk is accepted when no chunk with an equal filter is found.
     */
    MessageChunk getChunkByTimestamp(String channelUrl, MessageFilter filter, long timestamp, boolean fromParent) {
        Logger.d("getChunkByTimestamp(). channelUrl = " + channelUrl + ", filter = " + filter + ", ts = " + timestamp);
        synchronized (mMessageChunksLock) {
            // Two separate passes make an equal-filter chunk win over a parent chunk, even when
            // the parent comes first in iteration.
            for (MessageChunk chunk : mMessageChunks.values()) {
                if (channelUrl.equals(chunk.getChannelUrl())
                        && (timestamp >= chunk.getStartAt() && timestamp <= chunk.getEndAt())
                        && filter.equals(chunk.getFilter())) {
                    return chunk;
                }
            }

            if (fromParent) {
                for (MessageChunk chunk : mMessageChunks.values()) {
                    if (channelUrl.equals(chunk.getChannelUrl())
                            && (timestamp >= chunk.getStartAt() && timestamp <= chunk.getEndAt())
                            && chunk.isParent()) {
                        return chunk;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Get a chunk intersected with new chunk.
     */
    MessageChunk getIntersectedChunk(MessageChunk chunk) {
        Logger.d("getIntersectedChunk(). chunk range = " + chunk.getRangeAsString());
        synchronized (mMessageChunksLock) {
            for (MessageChunk mc : mMessageChunks.values()) {
                if (!mc.getFilter().equals(chunk.getFilter())) {
                    continue;
                }

                if (chunk.isIntersectWith(mc)) {
                    Logger.d("getIntersectedChunk(). Find! intersected chunk range = " + mc.getRangeAsString());
                    return mc;
                }
            }
        }
        return null;
    }

    /**
     * Only the end edge is compared, for exact equality, across chunks of the message's channel
     * under any filter.
     */
    List<MessageChunk> getChunksContainingMessageAsEdge(BaseMessage message) {
        List<MessageChunk> chunkList = new ArrayList<>();
        synchronized (mMessageChunksLock) {
            for (MessageChunk chunk : mMessageChunks.values()) {
                if (message.getChannelUrl().equals(chunk.getChannelUrl())) {
                    if (message.getCreatedAt() == chunk.getEndAt()) {
                        chunkList.add(chunk);
                    }
                }
            }
        }

        return chunkList;
    }

    /**
     * Selects by start only, under any filter. Example: offset 1500 picks [1000 - 2000] and [200 -
     * 300] but not [1600 - 1800].
     */
    List<MessageChunk> getChunksStartAtBeforeOffset(String channelUrl, long offset) {
        List<MessageChunk> chunkList = new ArrayList<>();
        synchronized (mMessageChunksLock) {
            for (MessageChunk chunk : mMessageChunks.values()) {
                if (channelUrl.equals(chunk.getChannelUrl())) {
                    if (chunk.getStartAt() <= offset) {
                        chunkList.add(chunk);
                    }
                }
            }
        }

        return chunkList;
    }

    /**
     * Clears memory only; the database is untouched.
     */
    public void clear() {
        synchronized (mMessageChunksLock) {
            mMessageChunks.clear();
        }
    }
}
