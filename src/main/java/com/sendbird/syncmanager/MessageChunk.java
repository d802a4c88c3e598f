/*
 * Represents a time range [startAt, endAt] of one channel's messages under one filter, with flags
 * telling whether each edge reaches the end of history. A chunk is either built new with a random
 * id or restored from a database row by newInstance, and it is written back through
 * toContentValues. merge grows a chunk when ranges overlap. isFromDB records which constructor
 * made the chunk and changes how merge treats the synced flags.
 */
package com.sendbird.syncmanager;

import android.content.ContentValues;
import android.database.Cursor;

import com.sendbird.android.BaseMessage;
import com.sendbird.syncmanager.log.Logger;

import java.util.UUID;

class MessageChunk {
    private String mChunkId;
    private String mChannelUrl;
    private long mStartAt;
    private long mEndAt;
    private MessageFilter mFilter;
    private boolean mIsStartSynced;
    private boolean mIsEndSynced;

    /**
     * True only for chunks rebuilt from a cursor. merge copies synced flags only when neither
     * chunk has this set, and isStartSynced/isEndSynced log an error when it is set.
     */
    final boolean isFromDB;

    /**
     * Private, and used by newInstance to restore a stored chunk with its saved id and flags.
     */
    private MessageChunk(String chunkId, String channelUrl, long startAt, long endAt, MessageFilter filter, boolean isStartSynced, boolean isEndSynced) {
        this.mChunkId = chunkId;
        this.mChannelUrl = channelUrl;
        this.mStartAt = startAt;
        this.mEndAt = endAt;
        this.mFilter = filter;
        this.mIsStartSynced = isStartSynced;
        this.mIsEndSynced = isEndSynced;

        this.isFromDB = true;
    }

    public MessageChunk(String channelUrl, long startAt, long endAt, MessageFilter filter) {
        // The id is prefixed with the channel URL and made unique by a random UUID, so two chunks
        // with the same range still get different map keys.
        this.mChunkId = channelUrl + "_" + UUID.randomUUID().toString();
        this.mChannelUrl = channelUrl;
        this.mStartAt = startAt;
        this.mEndAt = endAt;
        this.mFilter = filter;
        this.mIsStartSynced = false;
        this.mIsEndSynced = false;

        this.isFromDB = false;
    }

    /**
     * Reads columns by name from the cursor's current row. The synced columns read as true only
     * when they hold 1. The filter is stored as JSON text and rebuilt through the MessageFilter
     * constructor.
     */
    static MessageChunk newInstance(Cursor cursor) {
        String chunkId = cursor.getString(cursor.getColumnIndex("chunk_id"));
        String channelUrl = cursor.getString(cursor.getColumnIndex("channel_url"));
        long startAt = cursor.getLong(cursor.getColumnIndex("start_at"));
        long endAt = cursor.getLong(cursor.getColumnIndex("end_at"));
        String filterJson = cursor.getString(cursor.getColumnIndex("filter"));
        boolean startSynced = (cursor.getInt(cursor.getColumnIndex("start_synced")) == 1);
        boolean endSynced = (cursor.getInt(cursor.getColumnIndex("end_synced")) == 1);
        return new MessageChunk(chunkId, channelUrl, startAt, endAt, new MessageFilter(filterJson), startSynced, endSynced);
    }

    public String getChunkId() {
        return mChunkId;
    }

    public String getChannelUrl() {
        return mChannelUrl;
    }

    public void setStartAt(long startAt) {
        this.mStartAt = startAt;
    }

    public long getStartAt() {
        return mStartAt;
    }

    public void setEndAt(long endAt) {
        this.mEndAt = endAt;
    }

    public long getEndAt() {
        return mEndAt;
    }

    public MessageFilter getFilter() {
        return mFilter;
    }

    boolean isStartSynced() {
        // This logs instead of throwing, so the stored flag is still returned.
        if (isFromDB) Logger.e(new IllegalStateException("called when isFromDB is true."));
        return mIsStartSynced;
    }

    boolean isEndSynced() {
        if (isFromDB) Logger.e(new IllegalStateException("called when isFromDB is true."));
        return mIsEndSynced;
    }

    public void setStartSynced(boolean isStartSynced) {
        this.mIsStartSynced = isStartSynced;
    }

    public void setEndSynced(boolean isEndSynced) {
        this.mIsEndSynced = isEndSynced;
    }

    public boolean isParent() {
        return mFilter.isParent();
    }

    /**
     * Both bounds are inclusive, and the message must also pass the filter. Example: with range
     * [1000 - 2000], createdAt 2000 is inside and 2001 is not.
     */
    public boolean isMessageInChunk(BaseMessage message) {
        return message.getCreatedAt() >= mStartAt && message.getCreatedAt() <= mEndAt && mFilter.isValidMessage(message);
    }

    /**
     * Grows this chunk to the union of both ranges when they overlap and have equal filters;
     * otherwise nothing changes. mergeEdge decides whether an edge that ties also takes the other
     * chunk's flag.
     */
    void merge(MessageChunk other, boolean mergeEdge) {
        Logger.d("merge(). acquirer range = " + getRangeAsString() + ", merged = " + other.getRangeAsString());

        if (!isIntersectWith(other)) {
            return;
        }

        if (!mFilter.equals(other.getFilter())) {
            return;
        }

        // A flag moves only when the other chunk reaches past that edge, or ties with it when
        // mergeEdge is set. Example: this [1000 - 2000] and other [1500 - 3000] with endSynced
        // true; 2000 < 3000, so endSynced becomes true. 1500 is not below 1000, so the start flag
        // is kept, and the range becomes [1000 - 3000].
        if (!other.isFromDB && !this.isFromDB) {
            if (getEndAt() < other.getEndAt()) {
                setEndSynced(other.isEndSynced());
            } else if (getEndAt() == other.getEndAt() && mergeEdge) {
                setEndSynced(other.isEndSynced());
            }

            if (other.getStartAt() < getStartAt()) {
                setStartSynced(other.isStartSynced());
            } else if (getStartAt() == other.getStartAt() && mergeEdge) {
                setStartSynced(other.isStartSynced());
            }
        }

        // The range union is applied even when flags were skipped, for example when either chunk
        // came from the database.
        mStartAt = Math.min(mStartAt, other.getStartAt());
        mEndAt = Math.max(mEndAt, other.getEndAt());
    }

    /**
     * A null chunk, the same object or a different channel never intersects. Touching edges do
     * count, so [1000 - 2000] and [2000 - 3000] intersect. Filters are not compared here.
     */
    boolean isIntersectWith(MessageChunk other) {
        if (other == null) {
            return false;
        }

        if (this == other) {
            return false;
        }

        if (!other.getChannelUrl().equals(mChannelUrl)) {
            return false;
        }

        return getStartAt() <= other.getEndAt() && getEndAt() >= other.getStartAt();
    }

    String getRangeAsString() {
        return "[" + getStartAt() + " - " + getEndAt() + "]";
    }

    /**
     * Reads the flag fields directly, which avoids the isFromDB logging in the getters. The flags
     * are stored as 1/0, matching what newInstance reads.
     */
    ContentValues toContentValues(String userId) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("chunk_id", getChunkId());
        values.put("channel_url", getChannelUrl());
        values.put("start_at", getStartAt());
        values.put("end_at", getEndAt());
        values.put("filter", getFilter().toJson());
        values.put("start_synced", (mIsStartSynced ? 1 : 0));
        values.put("end_synced", (mIsEndSynced ? 1 : 0));
        return values;
    }

    @Override
    public String toString() {
        return "MessageChunk{" +
                "range=" + getRangeAsString() +
                ", mIsStartSynced=" + mIsStartSynced +
                ", mIsEndSynced=" + mIsEndSynced +
                '}';
    }
}
