/*
 * Keeps a per-user SQLite cache of group channels, sent messages, failed messages, pending
 * messages, message time chunks and saved channel-list queries. Each row keeps the object as a
 * serialized blob, plus the columns used for filtering and ordering. Package-level methods log the
 * call, call private synchronized helpers that each run one SQL statement or query, turn the
 * resulting cursors back into SDK objects with buildFromSerializedData, and rethrow failures
 * through SyncManagerError.getException. Upserts first try insertOrThrow; a result of -1 is taken
 * to mean the key already exists, so they fall back to an update and report which objects were
 * inserted and which were updated. A single shared instance must be created with init before
 * getInstance is called, and older database files are migrated step by step in onUpgrade.
 */
package com.sendbird.syncmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.syncmanager.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SQLiteOpenHelper opens the database file lazily, on the first getReadableDatabase or
 * getWritableDatabase call, and runs onCreate or onUpgrade at that moment, so schema work happens
 * inside whichever method touches the database first.
 */
class DatabaseController extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "sync_manager.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
     * oldVersion. A new version therefore needs both a matching guarded step in onUpgrade and the
     * same schema change in onCreate, so that fresh files and migrated files end up with the same
     * tables.
     */
    private static final int DATABASE_VERSION = 6;

    /**
     * Set by init and cleared by deinit; getInstance hands out this one helper, so all threads
     * share its monitor and its database connection.
     */
    private static DatabaseController sInstance;

    /**
     * Private so that init is the only way to build the helper; the file name and version passed
     * here decide which file is opened and whether a migration runs.
     */
    private DatabaseController(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Throws instead of creating the helper lazily, because building it needs a Context that only
     * init receives.
     */
    static DatabaseController getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("DatabaseController hans't been initialized. Try DatabaseController.init first");
        } else {
            return sInstance;
        }
    }

    /**
     * Synchronized so that two threads calling init at the same time still create one helper. Once
     * an instance exists, later calls do nothing, even with a different Context.
     */
    static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseController(context);
        }
    }

    /**
     * Only drops the static reference; the next init call builds a fresh helper, which opens the
     * file again on its first use.
     */
    static void deinit() {
        sInstance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS group_channel ("
                + "channel_url TEXT, "
                + "user_id TEXT, "
                + "created_at INTEGER, "
                + "serialized_data BLOB, "
                + "PRIMARY KEY (channel_url, user_id))");
        // Rows are keyed by server message_id and user; is_deleted marks a soft delete written by
        // removeSucceededMessageFromDb, and is_visible is set from the isVisible flag of
        // upsertSucceededMessages. Both are filtered on by every timestamp-based read.
        db.execSQL("CREATE TABLE IF NOT EXISTS message ("
                + "message_id INTEGER, "
                + "user_id TEXT, "
                + "created_at INTEGER, "
                + "updated_at INTEGER, "
                + "channel_url TEXT, "
                + "request_id TEXT, "
                + "serialized_data BLOB, "
                + "is_deleted INTEGER, "
                + "is_visible INTEGER,"
                + "PRIMARY KEY (message_id, user_id))");

        // Keyed by request_id rather than message_id, because upsertFailedMessages only stores
        // messages whose server id is not positive.
        db.execSQL("CREATE TABLE IF NOT EXISTS failed_message ("
                + "user_id TEXT, "
                + "request_id TEXT, "
                + "created_at INTEGER, "
                + "updated_at INTEGER, "
                + "channel_url TEXT, "
                + "serialized_data BLOB, "
                + "PRIMARY KEY (request_id, user_id))");

        // start_at and end_at bound the period a pending message belongs to. An end_at of
        // Long.MAX_VALUE marks an open range that updatePendingMessageEndAt closes when pending
        // messages are next read.
        db.execSQL("CREATE TABLE IF NOT EXISTS pending_message ("
                + "user_id TEXT, "
                + "request_id TEXT, "
                + "channel_url TEXT, "
                + "serialized_data BLOB, "
                + "start_at INTEGER, "
                + "end_at INTEGER, "
                + "PRIMARY KEY (request_id, user_id))");

        // Each chunk records a channel's time range [start_at, end_at] that is already held
        // locally; getMessagesByChunk reads messages inside that range. The sync flags start at 0
        // unless MessageChunk.toContentValues sets them.
        db.execSQL("CREATE TABLE IF NOT EXISTS message_chunk ("
                + "chunk_id TEXT, "
                + "user_id TEXT, "
                + "channel_url TEXT, "
                + "start_at INTEGER, "
                + "end_at INTEGER, "
                + "filter TEXT, "
                + "start_synced INTEGER DEFAULT 0, "
                + "end_synced INTEGER DEFAULT 0, "
                + "PRIMARY KEY (chunk_id, user_id))");

        // One saved query per user and per combination of custom types, include_empty flag and
        // order code. save_point is stored alongside the serialized query and returned with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS group_channel_list_query ("
                + "user_id TEXT, "
                + "custom_types TEXT, "
                + "include_empty INTEGER, "
                + "channel_order INTEGER, "
                + "save_point TEXT, "
                + "serialized_data BLOB, "
                + "PRIMARY KEY (user_id, channel_order, custom_types, include_empty))");
    }

    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.d("onUpgrade. oldVersion = " + oldVersion + ", newVersion = " + newVersion);

        // NOTE : add version-specific queries with if
        if (oldVersion < 2) {
            upgradeToVersion2(db);
        }

        if (oldVersion < 3) {
            upgradeToVersion3(db);
        }

        if (oldVersion < 4) {
            upgradeToVersion4(db);
        }

        if (oldVersion < 5) {
            upgradeToVersion5(db);
        }

        if (oldVersion < 6) {
            upgradeToVersion6(db);
        }

        Logger.d("onUpgrade. finished.");
    }

    /**
     * Adds the two timestamp columns with a default of 0, then backfills them from each row's
     * serialized blob. Channel rows also get their blob rewritten with a fresh serialize() call,
     * while message rows only receive updated_at. Each pass has its own try block, so a failure in
     * the channel pass is logged and the message pass still runs. Rows reached before a failure
     * keep their new values, and rows not reached keep 0.
     */
    private void upgradeToVersion2(SQLiteDatabase db) {
        Logger.d("upgradeToVersion2");
        db.execSQL("ALTER TABLE group_channel ADD COLUMN created_at INTEGER DEFAULT 0;");
        db.execSQL("ALTER TABLE message ADD COLUMN updated_at INTEGER DEFAULT 0;");

        // The same variable serves both passes; each finally block closes whichever cursor the
        // pass opened.
        Cursor cursor = null;

        // update channels
        try {
            cursor = db.query(
                    "group_channel",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    // The stored blob is assumed to be a group channel; a failed cast throws
                    // ClassCastException, which the catch below logs, ending this pass.
                    GroupChannel groupChannel = (GroupChannel) GroupChannel.buildFromSerializedData(cursor.getBlob(cursor.getColumnIndex("serialized_data")));

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("created_at", groupChannel.getCreatedAt());
                    contentValues.put("serialized_data", groupChannel.serialize());

                    // Matches the row by its full primary key, using the URL read from the blob
                    // and the user read from the row.
                    db.update("group_channel", contentValues, "channel_url = ? AND user_id = ?", new String[]{ groupChannel.getUrl(), userId });
                }
            }
        } catch (Exception e) {
            Logger.d(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // update messages
        try {
            cursor = db.query(
                    "message",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    // Only the server-side updated_at is copied from the blob; created_at and the
                    // blob itself stay unchanged for messages.
                    BaseMessage baseMessage = BaseMessage.buildFromSerializedData(cursor.getBlob(cursor.getColumnIndex("serialized_data")));

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("updated_at", baseMessage.getUpdatedAt());

                    // Bind arguments are strings, so the numeric id is converted; SQLite applies
                    // the column's integer affinity and still compares it as a number.
                    db.update("message", contentValues, "message_id = ? AND user_id = ?", new String[]{String.valueOf(baseMessage.getMessageId()), userId});
                }
            }
        } catch (Exception e) {
            Logger.d(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same statement as in onCreate. IF NOT EXISTS lets it run without error on a file that
     * already has the table.
     */
    private void upgradeToVersion3(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS group_channel_list_query ("
                + "user_id TEXT, "
                + "custom_types TEXT, "
                + "include_empty INTEGER, "
                + "channel_order INTEGER, "
                + "save_point TEXT, "
                + "serialized_data BLOB, "
                + "PRIMARY KEY (user_id, channel_order, custom_types, include_empty))");
    }

    /**
     * Same definition as the failed_message table in onCreate, so migrated and fresh files agree.
     */
    private void upgradeToVersion4(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS failed_message ("
                + "user_id TEXT, "
                + "request_id TEXT, "
                + "created_at INTEGER, "
                + "updated_at INTEGER, "
                + "channel_url TEXT, "
                + "serialized_data BLOB, "
                + "PRIMARY KEY (request_id, user_id))");
    }

    /**
     * Same definition as the pending_message table in onCreate; rows are keyed by request id and
     * user.
     */
    private void upgradeToVersion5(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS pending_message ("
                + "user_id TEXT, "
                + "request_id TEXT, "
                + "channel_url TEXT, "
                + "serialized_data BLOB, "
                + "start_at INTEGER, "
                + "end_at INTEGER, "
                + "PRIMARY KEY (request_id, user_id))");
    }

    /**
     * Adds the request_id column to message and indexes it, so lookups by request id in
     * getMessageByRequestId on the message table can use the index. Existing rows get NULL in the
     * new column, so they cannot be found by request id until they are upserted again.
     */
    private void upgradeToVersion6(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE message ADD request_id TEXT;");
        db.execSQL("CREATE INDEX request_id ON message (request_id);");
    }

    /**
     * Reads every cached channel row for the user and rebuilds each blob with
     * BaseChannel.buildFromSerializedData. Rows with a null blob, and objects that are not
     * GroupChannel instances, are skipped. With no rows it returns a new empty list, never null.
     * The catch clause covers Error only: an Error is logged and rethrown as SendBirdException,
     * while RuntimeExceptions pass out unwrapped.
     */
    List<GroupChannel> getAllChannels(String userId) throws SendBirdException {
        Logger.d("getAllChannels. userId = " + userId);
        Cursor cursor = null;

        try {
            cursor = getAllChannelsFromDb(userId);

            // getCount forces the query to run; an empty result takes the else branch and returns
            // a fresh empty list.
            if (cursor != null && cursor.getCount() != 0) {
                List<GroupChannel> groupChannelList = new ArrayList<>();
                while(cursor.moveToNext()) {
                    byte[] channelBlob = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                    if (channelBlob != null) {
                        BaseChannel baseChannel = BaseChannel.buildFromSerializedData(channelBlob);
                        if (baseChannel instanceof GroupChannel) {
                            groupChannelList.add((GroupChannel) baseChannel);
                        }
                    }
                }

                return groupChannelList;
            } else {
                return new ArrayList<>();
            }
        } catch (Error e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Looks up one channel by URL for the user, limited to one row, which the primary key
     * guarantees anyway. Returns null when it is not cached; a blob that does not decode to a
     * GroupChannel throws and is wrapped.
     */
    GroupChannel getChannel(String userId, String channelUrl) throws SendBirdException {
        Logger.d("getChannel. userId = " + userId + " , channelUrl = " + channelUrl);
        Cursor cursor = null;

        try {
            cursor = getChannelFromDb(userId, channelUrl);
            if (cursor != null && cursor.getCount() != 0) {
                // A new cursor sits before the first row, so this move is needed before reading
                // any column.
                cursor.moveToNext();
                return (GroupChannel) BaseChannel.buildFromSerializedData(cursor.getBlob(cursor.getColumnIndex("serialized_data")));
            } else {
                return null;
            }
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Upserts each channel and returns a Pair whose first list holds inserted channels and whose
     * second list holds updated ones. For example, input [A, B] where only B is already cached
     * gives ([A], [B]). A channel whose insert fails and whose update touches no rows appears in
     * neither list. The loop has no transaction, so channels written before an exception stay
     * written.
     */
    Pair<List<GroupChannel>, List<GroupChannel>> upsertChannels(String userId, final List<GroupChannel> channelList) throws SendBirdException {
        Logger.d("upsertChannels. userId = " + userId + " , channel list size = " + channelList.size());

        try {
            List<GroupChannel> inserted = new ArrayList<>();
            List<GroupChannel> updated = new ArrayList<>();

            for (GroupChannel channel : channelList) {
                // A result of -1 from insertChannelToDb means insertOrThrow threw, which with this
                // table's key usually means the (channel_url, user_id) row already exists.
                if (insertChannelToDb(userId, channel) == -1) {
                    if (updateChannelToDb(userId, channel) > 0) {
                        updated.add(channel);
                    }
                } else {
                    inserted.add(channel);
                }
            }

            return new Pair<>(inserted, updated);
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * Removes only the channel row for this user; messages, chunks and failed or pending messages
     * of the channel stay in their own tables.
     */
    void deleteChannel(String userId, String channelUrl) throws SendBirdException {
        Logger.d("deleteChannel. userId = " + userId + " , channel url = " + channelUrl);

        try {
            deleteChannelFromDb(userId, channelUrl);
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * Deletes one URL at a time without a transaction, so if an exception is thrown partway, the
     * URLs deleted before it stay deleted.
     */
    void deleteChannels(String userId, final List<String> channelUrlList) throws SendBirdException {
        Logger.d("deleteChannels. userId = " + userId + " , channel url list size = " + channelUrlList.size());

        try {
            for (String channelUrl : channelUrlList) {
                deleteChannelFromDb(userId, channelUrl);
            }
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * The helper returns an open cursor; the caller owns it and closes it in its finally block.
     * The synchronized keyword only covers running the query, not iterating the cursor afterwards.
     */
    private synchronized Cursor getAllChannelsFromDb(String userId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "user_id = ?";
        String[] whereArgs = new String[] { userId };
        Cursor cursor = db.query("group_channel", null, where, whereArgs, null, null, null);
        return cursor;
    }

    private synchronized Cursor getChannelFromDb(String userId, String channelUrl) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "channel_url = ? AND user_id = ?";
        String[] whereArgs = new String[] { channelUrl, userId };
        // The final argument is SQLite's LIMIT, passed as a string.
        Cursor cursor = db.query("group_channel", null, where, whereArgs, null, null, null, "1");
        return cursor;
    }

    /**
     * insertOrThrow raises SQLException on a primary key conflict, and any exception is caught and
     * mapped to -1, which upsertChannels treats as "row exists, update instead". On success the
     * row id of the new row is returned.
     */
    private synchronized long insertChannelToDb(String userId, GroupChannel channel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("user_id", userId);
        contentValues.put("channel_url", channel.getUrl());
        contentValues.put("created_at", channel.getCreatedAt());
        contentValues.put("serialized_data", channel.serialize());

        try {
            long result = db.insertOrThrow("group_channel", null, contentValues);
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Updates only the mutable columns and leaves the key columns as they are. Returns the number
     * of rows changed, which is 0 when the channel is not cached for this user.
     */
    private synchronized int updateChannelToDb(String userId, GroupChannel channel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("created_at", channel.getCreatedAt());
        contentValues.put("serialized_data", channel.serialize());

        String whereClause = "channel_url = ? AND user_id = ?";
        String[] whereArgs = new String[] { channel.getUrl(), userId };
        int result = db.update("group_channel", contentValues, whereClause, whereArgs);
        return result;
    }

    /**
     * Returns the number of rows removed: 0 or 1, given the primary key.
     */
    private synchronized int deleteChannelFromDb(String userId, String channelUrl) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "channel_url = ? AND user_id = ?";
        String[] whereArgs = new String[] { channelUrl, userId };
        int result = db.delete("group_channel", whereClause, whereArgs);
        return result;
    }

    /**
     * Looks up a stored message by server id and user, selecting only the blob. No is_deleted or
     * is_visible filter is applied, so soft-deleted or hidden rows are returned too. Returns null
     * when the row is missing or its blob is null. Nothing is wrapped here, so SQLite errors reach
     * the caller as they are.
     */
    synchronized BaseMessage getSucceededMessageByMessageId(String messageId, String userId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        BaseMessage message;

        try {
            String whereClause = "message_id= ? AND user_id = ?";
            String[] whereArgs = new String[] { messageId, userId };
            String[] select = new String[] { "serialized_data" };

            cursor = db.query("message", select, whereClause, whereArgs, null, null, null, "1");

            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToNext();
                byte[] serializedData = cursor.getBlob(cursor.getColumnIndex("serialized_data"));

                if (serializedData != null) {
                    message = BaseMessage.buildFromSerializedData(serializedData);
                    return message;
                }
            }

            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Picks the table from the sending status: SUCCEEDED reads message, FAILED reads
     * failed_message, and any other accepted status reads pending_message. For example, FAILED
     * with request id r1 and user u1 queries failed_message WHERE request_id = r1 AND user_id = u1
     * LIMIT 1. A status that getQuery rejects returns null before any query runs.
     */
    synchronized BaseMessage getMessageByRequestId(BaseMessage.SendingStatus sendingStatus, String requestId, String userId) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        BaseMessage message;

        try {
            Pair<String, String> query = getQuery(sendingStatus);
            // getQuery returns null for any status other than PENDING, FAILED or SUCCEEDED, and
            // this check stops the lookup for them.
            if (query == null) {
                return null;
            }

            String tableName;
            if(BaseMessage.SendingStatus.SUCCEEDED == sendingStatus) {
                tableName = "message";
            } else {
                tableName = BaseMessage.SendingStatus.FAILED == sendingStatus ? "failed_message" : "pending_message";
            }

            String whereClause = query.first;
            String[] select = new String[] { query.second};
            String[] whereArgs = new String[] { requestId, userId };

            cursor = db.query(tableName, select, whereClause, whereArgs, null, null, null, "1");

            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToNext();
                byte[] serializedData = cursor.getBlob(cursor.getColumnIndex("serialized_data"));

                if (serializedData != null) {
                    message = BaseMessage.buildFromSerializedData(serializedData);
                    return message;
                }
            }

            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the where clause as first and the single column to select as second. All three
     * accepted statuses share the same request-id-and-user clause, because each of the three
     * tables has both columns.
     */
    private static Pair<String, String> getQuery(BaseMessage.SendingStatus sendingStatus) {
        if(BaseMessage.SendingStatus.PENDING == sendingStatus || BaseMessage.SendingStatus.FAILED == sendingStatus || BaseMessage.SendingStatus.SUCCEEDED == sendingStatus) {
            String whereClause = "request_id" + "= ? AND " + "user_id" + " = ?";
            return new Pair<>(whereClause, "serialized_data");
        } else {
            Logger.e("Unexpected sending status: %s", sendingStatus);
            return null;
        }
    }

    /**
     * Returns the visible, non-deleted messages of the chunk's channel whose created_at lies in
     * the inclusive range [startAt, endAt], oldest first. For example, a chunk covering 100 to 200
     * returns messages created at 100, 150 and 200, but not at 201. Returns an empty list when
     * nothing matches, and skips rows whose blob is null.
     */
    List<BaseMessage> getMessagesByChunk(String userId, MessageChunk messageChunk) throws SendBirdException {
        Logger.d("getMessagesByChunk. userId = " + userId + " , channelUrl = " + messageChunk.getChannelUrl());
        Cursor cursor = null;
        List<BaseMessage> baseMessageList = new ArrayList<>();

        try {
            cursor = getMessagesBetweenTimestampFromDb(userId, messageChunk.getChannelUrl(), messageChunk.getStartAt(), messageChunk.getEndAt());

            if (cursor == null || cursor.getCount() == 0) {
                return baseMessageList;
            }

            while (cursor.moveToNext()) {
                byte[] serializedData = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                if (serializedData != null) {
                    baseMessageList.add(BaseMessage.buildFromSerializedData(serializedData));
                }
            }

            return baseMessageList;
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * With nextOrPrev true it returns messages created at or after the timestamp; with false, at
     * or before it. Both directions are sorted ascending and have no limit. Because both bounds
     * are inclusive, a message created exactly at the timestamp appears in either direction.
     */
    List<BaseMessage> getSucceededMessagesByTimestamp(String userId, String channelUrl, long timestamp, boolean nextOrPrev) throws SendBirdException {
        Logger.d("getSucceededMessagesByTimestamp. userId = " + userId + " , channelUrl = " + channelUrl);
        Cursor cursor = null;
        List<BaseMessage> baseMessageList = new ArrayList<>();

        try {
            cursor = getSucceededMessagesByTimestampFromDb(userId, channelUrl, timestamp, nextOrPrev);

            if (cursor == null || cursor.getCount() == 0) {
                return baseMessageList;
            }

            while (cursor.moveToNext()) {
                byte[] serializedData = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                if (serializedData != null) {
                    baseMessageList.add(BaseMessage.buildFromSerializedData(serializedData));
                }
            }

            return baseMessageList;
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the single newest visible, non-deleted message created at or before the timestamp,
     * or null when there is none or its blob is null.
     */
    BaseMessage getPreviousSucceededMessageByTimestamp(String userId, String channelUrl, long timestamp) throws SendBirdException {
        Logger.d("getPreviousSucceededMessageByTimestamp. userId = " + userId + ", channelUrl = " + channelUrl);
        Cursor cursor = null;
        BaseMessage result = null;

        try {
            cursor = getPreviousSucceededMessageByTimestampFromDb(userId, channelUrl, timestamp);

            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }

            cursor.moveToNext();
            byte[] serializedData = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
            if (serializedData != null) {
                result = BaseMessage.buildFromSerializedData(serializedData);
            }

            return result;
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Skips messages with id 0, since they have no server id to key on, then inserts each message
     * or falls back to an update. The update applies only when the stored updated_at is at or
     * below the incoming one. For example, a stored value of 500 against an incoming 400 changes
     * nothing, and that message lands in neither returned list. Returns the Pair (inserted,
     * updated).
     */
    Pair<List<BaseMessage>, List<BaseMessage>> upsertSucceededMessages(String userId, final List<BaseMessage> messageList, boolean isVisible) throws SendBirdException {
        Logger.d("upsertSucceededMessages. userId = " + userId + " , message list size = " + messageList.size() + " , isVisible = " + isVisible);

        try {
            List<BaseMessage> inserted = new ArrayList<>();
            List<BaseMessage> updated = new ArrayList<>();

            for (BaseMessage message : messageList) {
                if (message.getMessageId() == 0) {
                    continue;
                }

                // On insert, is_visible takes the flag as 1 or 0. On update it is only written
                // when isVisible is true, so a visible row never becomes hidden through this
                // method.
                if (insertSucceededMessageToDb(userId, message, isVisible) == -1) {
                    if (updateSucceededMessageToDb(userId, message, isVisible) > 0) {
                        updated.add(message);
                    }
                } else {
                    inserted.add(message);
                }
            }

            Logger.d("upsertSucceededMessages. insertedMessage list size = " + inserted.size() + " updatedMessage list size = " + updated.size());
            return new Pair<>(inserted, updated);
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * Soft-deletes each id by setting is_deleted to 1 and returns the messages that were cached,
     * skipping id 0. The update path of upsertSucceededMessages never writes is_deleted, so a row
     * removed here stays hidden after later upserts of the same message.
     */
    List<BaseMessage> removeSucceededMessages(String userId, final List<Long> messageList) throws SendBirdException {
        Logger.d("removeSucceededMessages. userId = " + userId + " , message list size = " + messageList.size());

        try {
            List<BaseMessage> deleted = new ArrayList<>();

            for (Long messageId : messageList) {
                // The Long is unboxed for this comparison; a null element throws
                // NullPointerException, which the catch wraps like any other failure.
                if (messageId == 0) {
                    continue;
                }

                BaseMessage message = removeSucceededMessageFromDb(userId, messageId);
                if (message != null) {
                    deleted.add(message);
                }
            }

            return deleted;
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * Returns the user's failed messages in the channel, oldest first, skipping rows whose blob is
     * null; the result is empty when there are none.
     */
    List<BaseMessage> getFailedMessages(String userId, String channelUrl) throws SendBirdException {
        Logger.d("getFailedMessages. userId = " + userId + " , channelUrl = " + channelUrl);
        Cursor cursor = null;

        try {
            cursor = getFailedMessagesFromDb(userId, channelUrl);

            if (cursor != null && cursor.getCount() != 0) {
                List<BaseMessage> baseMessageList = new ArrayList<>();
                while(cursor.moveToNext()) {
                    byte[] serializedData = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                    if (serializedData != null) {
                        baseMessageList.add(BaseMessage.buildFromSerializedData(serializedData));
                    }
                }

                return baseMessageList;
            } else {
                return new ArrayList<>();
            }
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Stores only unsent messages: null entries and messages with a positive server id are
     * skipped. Each message is keyed by SyncManagerUtils.getRequestId, and the usual
     * insert-then-update pattern returns (inserted, updated). The catch covers RuntimeException,
     * which is what SQLite and deserialization failures raise here.
     */
    Pair<List<BaseMessage>, List<BaseMessage>> upsertFailedMessages(String userId, Iterable<? extends BaseMessage> messageList) throws SendBirdException {
        Logger.d("upsertFailedMessages. userId = " + userId + " , messages : " + messageList);

        try {
            List<BaseMessage> inserted = new ArrayList<>();
            List<BaseMessage> updated = new ArrayList<>();

            for (BaseMessage message : messageList) {
                // A positive message id means the server accepted the message, so it belongs in
                // the message table, not in this one.
                if (message == null || message.getMessageId() > 0) {
                    continue;
                }
                if (insertFailedMessageToDb(userId, message) == -1) {
                    if (updateFailedMessageToDb(userId, message) > 0) {
                        updated.add(message);
                    }
                } else {
                    inserted.add(message);

                }
            }

            return new Pair<>(inserted, updated);
        } catch (RuntimeException e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * Deletes failed messages by request id, skipping empty ids. Ids that are not stored delete
     * nothing and raise no error.
     */
    void removeFailedMessages(String userId, final List<String> messageList) throws SendBirdException {
        Logger.d("removeFailedMessages. userId = " + userId + " , message list size = " + messageList.size());

        try {
            for (String requestId : messageList) {
                if(requestId.isEmpty()) {
                    continue;
                }

                removeFailedMessageFromDb(userId, requestId);
            }
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * Deletes the user's failed messages created before the retention cutoff. It returns them
     * grouped by channel URL as lists of request ids, together with the created_at of the oldest
     * failed message that remains. The expired rows are read before the delete because their ids
     * can no longer be collected afterwards. When nothing has expired, it returns an empty map and
     * the current time without touching the table.
     */
    Pair<Map<String, List<String>>, Long> removeExpiredFailedMessages(String userId) throws SendBirdException {
        Logger.d("removeExpiredFailedMessages. userId = " + userId);
        int failedMessageRetentionDays = SendBirdSyncManager.getInstance().getOptions().getFailedMessageRetentionDays();
        Cursor cursor = null;
        Cursor oldestCursor = null;

        try {
            Map<String, List<String>> expiredFailedMessageMap = new HashMap<>();
            // The cutoff is now minus retentionDays * 86,400,000 ms, for example 7 days gives
            // 604,800,000 ms. The 24L literal makes the product a long: 30 days is 2,592,000,000
            // ms, which is more than Integer.MAX_VALUE (2,147,483,647) and would overflow in int
            // arithmetic.
            long expirationPeriod = System.currentTimeMillis() - (failedMessageRetentionDays * 24L * 60 * 60 * 1000);

            cursor = getExpiredFailedMessageFromDb(userId, expirationPeriod);

            Logger.e("cursor : " + cursor);
            if(cursor == null || cursor.getCount() == 0) {
                return new Pair<>(expiredFailedMessageMap, System.currentTimeMillis());
            }

            while (cursor.moveToNext()) {
                String requestId = cursor.getString(cursor.getColumnIndex("request_id"));
                String channelUrl = cursor.getString(cursor.getColumnIndex("channel_url"));
                // Creates the list for a channel the first time one of its request ids is seen, so
                // the get below never returns null.
                if (!expiredFailedMessageMap.containsKey(channelUrl)) {
                    expiredFailedMessageMap.put(channelUrl, new ArrayList<String>());
                }

                expiredFailedMessageMap.get(channelUrl).add(requestId);
            }

            // Uses the same user filter and strict less-than comparison as
            // getExpiredFailedMessageFromDb, so it deletes exactly the rows just collected, unless
            // other writes happen in between.
            removeExpiredFailedMessagesFromDb(userId, expirationPeriod);

            oldestCursor = getOldestFailedMessageFromDb(userId);

            long oldestTimestamp = System.currentTimeMillis();
            // When no failed message is left, the current time stands in as the oldest timestamp.
            if (oldestCursor != null && oldestCursor.getCount() > 0 && oldestCursor.moveToNext()) {
                oldestTimestamp = oldestCursor.getLong(oldestCursor.getColumnIndex("created_at"));
            }

            return new Pair<>(expiredFailedMessageMap, oldestTimestamp);
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (oldestCursor != null) {
                oldestCursor.close();
            }
        }
    }

    /**
     * Does nothing for a null or empty list. For each URL, removeAllMessagesInChannelFromDb
     * deletes failed, succeeded and pending messages filtered by channel URL alone, so rows of
     * every user for that channel are removed; userId is only logged.
     */
    void removeAllMessagesInChannels(String userId, final List<String> channelUrlList) throws SendBirdException {
        Logger.d("removeAllMessagesInChannel. userId = " + userId + ", channelUrl = " + channelUrlList);

        if (channelUrlList == null || channelUrlList.isEmpty()) {
            return;
        }

        try {
            for (String channelUrl : Collections.unmodifiableCollection(channelUrlList)) {
                removeAllMessagesInChannelFromDb(channelUrl);
            }
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * Keeps at most the configured number of failed messages per channel by deleting the oldest
     * ones above the limit, and returns the request ids that were deleted. For example, with a
     * maximum of 10 and 13 stored, the query is limited to 3 rows ordered by created_at ascending,
     * and those 3 are removed. At or below the limit it returns an empty list.
     */
    List<String> removeExceedingMaxCountFailedMessages(String userId, String channelUrl) throws SendBirdException {
        Logger.d("removeExceedingMaxCountFailedMessages. userId = " + userId + ", channelUrl = " + channelUrl);
        Cursor cursor = null;

        try {
            int maxFailedMessageCountPerChannel = SendBirdSyncManager.getInstance().getOptions().getMaxFailedMessageCountPerChannel();

            long currentCount = getFailedMessageCount(userId, channelUrl);

            List<String> deletedRequestId = new ArrayList<>();
            if(currentCount > maxFailedMessageCountPerChannel) {
                // The surplus count becomes the query LIMIT, so only the oldest surplus rows are
                // read.
                cursor = getOldestFailedMessageOfChannelFromDb(userId, channelUrl, currentCount - maxFailedMessageCountPerChannel);
                while(cursor != null && cursor.moveToNext()) {
                    String requestId = cursor.getString(cursor.getColumnIndex("request_id"));

                    // A request id counts as deleted only when the delete actually removed a row.
                    if(removeFailedMessageFromDb(userId, requestId) > 0) {
                        deletedRequestId.add(requestId);
                    }
                }
            }

            return deletedRequestId;
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Hard-deletes the user's succeeded messages in the channel created at or before the offset.
     * Failed messages, pending messages and chunk ranges are left unchanged.
     */
    void removeMessagesBeforeMessageOffset(String userId, String channelUrl, long messageOffset) throws SendBirdException {
        Logger.d("removeMessagesBeforeMessageOffset. userId = " + userId + ", channelUrl = " + channelUrl + ", messageOffset : " + messageOffset);
        try {
            removeAllMessagesInChannelBeforeOffsetFromDb(userId, channelUrl, messageOffset);
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    private synchronized Cursor getMessagesBetweenTimestampFromDb(String userId, String channelUrl, long startAt, long endAt) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Both bounds are inclusive. Soft-deleted and hidden rows are excluded here, so they never
        // reach chunk reads.
        String where = "channel_url = ? AND user_id = ? AND created_at >= ? AND created_at <= ? AND is_deleted = 0 AND is_visible = 1";
        String[] whereArgs = new String[] { channelUrl, userId, String.valueOf(startAt), String.valueOf(endAt) };
        Cursor cursor = db.query("message", null, where, whereArgs, null, null, "created_at ASC");
        return cursor;
    }

    private synchronized Cursor getSucceededMessagesByTimestampFromDb(String userId, String channelUrl, long timestamp, boolean nextOrPrev) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "channel_url = ? AND user_id = ? AND is_deleted = 0 AND is_visible = 1 AND ";
        where += nextOrPrev ? "created_at >= ?" : "created_at <= ?";
        String[] whereArgs = new String[] { channelUrl, userId, String.valueOf(timestamp) };
        Cursor cursor = db.query("message", null, where, whereArgs, null, null, "created_at ASC");
        return cursor;
    }

    private synchronized Cursor getPreviousSucceededMessageByTimestampFromDb(String userId, String channelUrl, long timestamp) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "channel_url = ? AND user_id = ? AND is_deleted = 0 AND is_visible = 1 AND created_at <= ?";
        String[] whereArgs = new String[] { channelUrl, userId, String.valueOf(timestamp) };
        // Descending order with LIMIT 1 picks the newest message at or before the timestamp.
        Cursor cursor = db.query("message", null, where, whereArgs, null, null, "created_at DESC", "1");
        return cursor;
    }

    /**
     * New rows always start with is_deleted 0, and request_id comes from the message so it can
     * later be found by getMessageByRequestId. Any insert failure, including a key conflict,
     * returns -1.
     */
    private synchronized long insertSucceededMessageToDb(String userId, BaseMessage message, boolean isVisible) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("channel_url", message.getChannelUrl());
        contentValues.put("user_id", userId);
        contentValues.put("message_id", message.getMessageId());
        contentValues.put("created_at", message.getCreatedAt());
        contentValues.put("updated_at", message.getUpdatedAt());
        contentValues.put("serialized_data", message.serialize());
        contentValues.put("is_deleted", 0);
        contentValues.put("is_visible", isVisible ? 1 : 0);
        contentValues.put("request_id", message.getRequestId());

        try {
            long result = db.insertOrThrow("message", null, contentValues);
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Writes the message's current fields, but only over a stored copy whose updated_at is not
     * newer than the incoming one. Equal values pass, so re-applying the same version still counts
     * as updated. is_deleted is never written here.
     */
    private synchronized int updateSucceededMessageToDb(String userId, BaseMessage message, boolean isVisible) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("channel_url", message.getChannelUrl());
        contentValues.put("message_id", message.getMessageId());
        contentValues.put("created_at", message.getCreatedAt());
        contentValues.put("updated_at", message.getUpdatedAt());
        contentValues.put("serialized_data", message.serialize());
        contentValues.put("request_id", message.getRequestId());

        if (isVisible) {
            contentValues.put("is_visible", 1);
        }

        String whereClause = "message_id = ? AND user_id = ? AND updated_at <= ?";
        String[] whereArgs = new String[]{ String.valueOf(message.getMessageId()), userId, String.valueOf(message.getUpdatedAt())};
        int result = db.update("message", contentValues, whereClause, whereArgs);
        return result;
    }

    /**
     * Marks the row deleted, then reads it back to return the message it held, or null when the id
     * was not cached for this user. The blob is returned as stored, so the returned object carries
     * no sign of the deletion.
     */
    private synchronized BaseMessage removeSucceededMessageFromDb(String userId, Long messageId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("is_deleted", 1);
        String whereClause = "message_id = ? AND user_id = ?";
        String[] whereArgs = new String[] { String.valueOf(messageId), userId };
        db.update("message", contentValues, whereClause, whereArgs);

        // The primary key allows at most one match, so the ordering has no effect on which row is
        // read.
        Cursor cursor = db.query("message", null, whereClause, whereArgs, null, null, "created_at ASC");
        BaseMessage message = null;
        if(cursor != null) {
            // the message may not be stored locally
            if (cursor.moveToNext()) {
                byte[] serializedData = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                message = BaseMessage.buildFromSerializedData(serializedData);
            }
            cursor.close();
        }
        return message;
    }

    private synchronized Cursor getFailedMessagesFromDb(String userId, String channelUrl) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "channel_url = ? AND user_id = ?";
        String[] whereArgs = new String[] { channelUrl, userId };
        Cursor cursor = db.query("failed_message", null, where, whereArgs, null, null, "created_at ASC");
        return cursor;
    }

    /**
     * Oldest first, with the caller's count passed as LIMIT, so only that many of the oldest
     * failed messages are read.
     */
    private synchronized Cursor getOldestFailedMessageOfChannelFromDb(String userId, String channelUrl, long limit) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "channel_url = ? AND user_id = ?";
        String[] whereArgs = new String[] { channelUrl, userId };
        Cursor cursor = db.query("failed_message", null, where, whereArgs, null, null, "created_at ASC", String.valueOf(limit));
        return cursor;
    }

    /**
     * Oldest failed message of the user across all channels; removeExpiredFailedMessages reads its
     * created_at.
     */
    private synchronized Cursor getOldestFailedMessageFromDb(String userId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "user_id = ?";
        String[] whereArgs = new String[] { userId };
        Cursor cursor = db.query("failed_message", null, where, whereArgs, null, null, "created_at ASC", "1");
        return cursor;
    }

    /**
     * DatabaseUtils.queryNumEntries runs a COUNT with the same filter as the other per-channel
     * failed-message queries.
     */
    private synchronized long getFailedMessageCount(String userId, String channelUrl) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "channel_url = ? AND user_id = ?";
        String[] whereArgs = new String[] { channelUrl, userId };
        return DatabaseUtils.queryNumEntries(db, "failed_message", where, whereArgs);
    }

    private synchronized Cursor getExpiredFailedMessageFromDb(String userId, long expirationPeriod) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Strict less-than: a message created exactly at the cutoff is kept, matching the delete
        // in removeExpiredFailedMessagesFromDb.
        String where = "user_id = ? AND created_at < ?";
        String[] whereArgs = new String[] { userId, String.valueOf(expirationPeriod) };
        Cursor cursor = db.query("failed_message", null, where, whereArgs, null, null, "created_at ASC");
        return cursor;
    }

    /**
     * Keys the row by SyncManagerUtils.getRequestId. When that id is empty, nothing is written and
     * 0 is returned. On an insert failure the stack trace is printed and -1 is returned, which
     * makes upsertFailedMessages try an update.
     */
    private synchronized long insertFailedMessageToDb(String userId, BaseMessage message) {
        String requestId = SyncManagerUtils.getRequestId(message);
        if(requestId.isEmpty()) {
            return 0;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("channel_url", message.getChannelUrl());
        contentValues.put("user_id", userId);
        contentValues.put("request_id", requestId);
        contentValues.put("created_at", message.getCreatedAt());
        contentValues.put("updated_at", message.getUpdatedAt());
        contentValues.put("serialized_data", message.serialize());

        try {
            long result = db.insertOrThrow("failed_message", null, contentValues);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Empties the message and message_chunk tables for every user, while channels, failed messages
     * and pending messages stay.
     */
    void removeSucceededMessagesAndChunksFromDB() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("message", null, null);
        db.delete("message_chunk", null, null);
    }

    /**
     * Filters by channel URL only, so all users' rows for the channel are deleted. Returns the sum
     * of rows removed from the three tables.
     */
    int removeAllMessagesInChannelFromDb(String channelUrl) {
        SQLiteDatabase db = this.getWritableDatabase();
        int failedMessagesDeleted = db.delete("failed_message", "channel_url = ?", new String[] { channelUrl });
        int deldeted = db.delete("message", "channel_url = ?", new String[] { channelUrl });
        int pendingMessagesDeleted = db.delete("pending_message", "channel_url = ?", new String[] { channelUrl });

        return failedMessagesDeleted + deldeted + pendingMessagesDeleted;
    }

    int removeAllMessagesInChannelBeforeOffsetFromDb(String userId, String channelUrl, long messageOffset) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Inclusive upper bound: a message created exactly at messageOffset is deleted too.
        int deleted = db.delete("message", "channel_url = ? AND user_id = ? AND created_at <= ?", new String[] { channelUrl, userId, String.valueOf(messageOffset) });
        return deleted;
    }

    /**
     * Applies the same "not older than stored" rule as updateSucceededMessageToDb, using
     * updated_at. An empty request id returns 0 without touching the table.
     */
    private synchronized int updateFailedMessageToDb(String userId, BaseMessage message) {
        String requestId = SyncManagerUtils.getRequestId(message);
        if(requestId.isEmpty()) {
            return 0;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("channel_url", message.getChannelUrl());
        contentValues.put("request_id", requestId);
        contentValues.put("created_at", message.getCreatedAt());
        contentValues.put("updated_at", message.getUpdatedAt());
        contentValues.put("serialized_data", message.serialize());

        String whereClause = "request_id = ? AND user_id = ? AND updated_at <= ?";
        String[] whereArgs = new String[]{ requestId, userId, String.valueOf(message.getUpdatedAt())};
        int result = db.update("failed_message", contentValues, whereClause, whereArgs);
        return result;
    }

    /**
     * Returns the number of rows deleted; removeExceedingMaxCountFailedMessages uses it to decide
     * which ids to report.
     */
    private synchronized int removeFailedMessageFromDb(String userId, String requestId) {
        SQLiteDatabase db = this.getWritableDatabase();

        String whereClause = "request_id = ? AND user_id = ?";
        String[] whereArgs = new String[] { requestId, userId };

        return db.delete("failed_message", whereClause, whereArgs);
    }

    /**
     * Same where clause as getExpiredFailedMessageFromDb, so the rows it collected are the rows
     * removed here.
     */
    private synchronized int removeExpiredFailedMessagesFromDb(String userId, long expirationPeriod) {
        SQLiteDatabase db = this.getWritableDatabase();

        String whereClause = "user_id = ? AND created_at < ?";
        String[] whereArgs = new String[] { userId, String.valueOf(expirationPeriod) };

        return db.delete("failed_message", whereClause, whereArgs);
    }

    /**
     * Closes every open pending range of the channel, one whose end_at is Long.MAX_VALUE, by
     * setting end_at to SendBird.getLastConnectedAt(). Returns true whether or not any row
     * changed; SQL failures are wrapped.
     */
    private synchronized boolean updatePendingMessageEndAt(String userId, String channelUrl) throws SendBirdException {
        String whereClause = "end_at = ? AND channel_url = ? AND user_id = ?";
        // Long.MAX_VALUE is bound as the string 9223372036854775807 and matched against the
        // integer column through SQLite's numeric affinity.
        String[] whereArgs = new String[]{String.valueOf(Long.MAX_VALUE), channelUrl, userId};

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("end_at", SendBird.getLastConnectedAt());
            db.update("pending_message", contentValues, whereClause, whereArgs);
        } catch (SQLException e) {
            Logger.e(e);
            throw SyncManagerError.getException(810001, e);
        }
        return true;
    }

    /**
     * First closes open ranges, then reads request id, blob and range for each pending message of
     * the channel. Both steps run under this instance's monitor, so other synchronized methods
     * cannot interleave between them. Returns Collections.emptyList, which is immutable, when
     * there is nothing; otherwise it returns a new ArrayList. Rows that PendingMessageWrapper.from
     * returns null for are left out.
     */
    final synchronized List<PendingMessageWrapper> getPendingMessages(String userId, String channelUrl) throws SendBirdException {
        // Runs only for its side effect of closing open ranges; it always returns true.
        boolean ignore = updatePendingMessageEndAt(userId, channelUrl);

        String whereClauseTemplate = "channel_url = ? AND user_id = ?";
        String[] whereArgs = new String[]{channelUrl, userId};
        String[] selector = new String[]{"request_id", "serialized_data", "start_at", "end_at"};

        Cursor cursor = null;

        try {
            SQLiteDatabase db = this.getReadableDatabase();

            cursor = db.query("pending_message", selector, whereClauseTemplate, whereArgs, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                return Collections.emptyList();
            }

            List<PendingMessageWrapper> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                PendingMessageWrapper wrapper = PendingMessageWrapper.from(cursor);
                if (wrapper != null) {
                    result.add(wrapper);
                }
            }
            return result;
        } catch (final SQLException e) {
            Logger.e(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Unlike the other inserts, a duplicate (request_id, user_id) is not treated as "exists": the
     * SQLException is wrapped and thrown as SendBirdException. Returns true only when the insert
     * succeeded.
     */
    final synchronized Boolean insertPendingMessage(String userId, PendingMessageWrapper message) throws SendBirdException {
        BaseMessage m = message.getPendingMessage();
        ContentValues contentValues = new ContentValues();

        contentValues.put("user_id", userId);
        contentValues.put("channel_url", m.getChannelUrl());
        contentValues.put("request_id", m.getRequestId());
        contentValues.put("serialized_data", m.serialize());
        contentValues.put("start_at", message.getStartAt());
        contentValues.put("end_at", message.getEndAt());

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.insertOrThrow("pending_message", null, contentValues);
        } catch (SQLException e) {
            Logger.e(e);
            throw SyncManagerError.getException(810001, e);
        }

        return true;
    }

    /**
     * Inserts the whole batch in one transaction, so one failing row, such as a duplicate request
     * id, makes endTransaction roll back every row of the batch. A single ContentValues object is
     * reused, and clear() stops values from one message leaking into the next.
     */
    final synchronized boolean insertPendingMessages(String userId, Iterable<PendingMessageWrapper> messages) throws SendBirdException {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            db.beginTransaction();

            for (PendingMessageWrapper wrapper : messages) {
                BaseMessage m = wrapper.getPendingMessage();
                contentValues.clear();

                contentValues.put("user_id", userId);
                contentValues.put("channel_url", m.getChannelUrl());
                contentValues.put("request_id", m.getRequestId());
                contentValues.put("serialized_data", m.serialize());
                contentValues.put("start_at", wrapper.getStartAt());
                contentValues.put("end_at", wrapper.getEndAt());

                db.insertOrThrow("pending_message", null, contentValues);
            }

            // Without this call, endTransaction in the finally block rolls back; it is reached
            // only after every insert succeeded.
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            Logger.e(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            // db stays null when getWritableDatabase throws, and then there is no transaction to
            // end.
            if (db != null) {
                db.endTransaction();
            }
        }
        return true;
    }

    /**
     * Deletes by request id, channel and user, and returns true even when no row matched.
     */
    final synchronized Boolean removePendingMessage(String userId, BaseMessage message) throws SendBirdException {
        String whereClause = "request_id = ? AND channel_url = ? AND user_id = ?";
        String[] whereArgs = new String[]{message.getRequestId(), message.getChannelUrl(), userId};

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("pending_message", whereClause, whereArgs);
        } catch (SQLException e) {
            Logger.e(e);
            throw SyncManagerError.getException(810001, e);
        }

        return true;
    }

    /**
     * Deletes all given request ids of the channel in one transaction, so either every delete is
     * kept or, on an SQLException, none is. An empty iterable commits an empty transaction.
     */
    final synchronized Boolean removePendingMessages(String userId, String channelUrl, Iterable<String> ids) throws SendBirdException {
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();

            db.beginTransaction();

            for (String id : ids) {
                String whereClause = "request_id = ? AND channel_url = ? AND user_id = ?";
                String[] whereArgs = new String[]{id, channelUrl, userId};

                db.delete("pending_message", whereClause, whereArgs);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Logger.e(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }

        return true;
    }

    /**
     * Deletes every pending message of the channel for this user; the count is only logged.
     */
    final synchronized void removeAllPendingMessagesForChannel(String userId, String channelUrl) throws SendBirdException {
        Logger.d("removeAllPendingMessagesForChannel: channelUrl=" + channelUrl);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            int deleted = db.delete("pending_message", "channel_url = ? AND user_id = ?", new String[]{channelUrl, userId});
            Logger.d("deleted=" + deleted);
        } catch (SQLException e) {
            Logger.e(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * Deletes pending messages of every user and returns how many rows were removed.
     */
    final synchronized long removeAllPendingMessages() throws SendBirdException {
        long result;

        try {
            SQLiteDatabase db = this.getReadableDatabase();

            result = db.delete("pending_message", null, null);
        } catch (SQLException e) {
            Logger.e(e);
            throw SyncManagerError.getException(810001, e);
        }
        return result;
    }

    /**
     * Counts pending messages across all users and channels.
     */
    final synchronized long getPendingMessageCount() throws SendBirdException {
        long result;

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            result = DatabaseUtils.queryNumEntries(db, "pending_message");
        } catch (SQLException e) {
            Logger.e(e);
            throw SyncManagerError.getException(810001, e);
        }

        return result;
    }

    /**
     * Builds one MessageChunk per row of the user's chunks through MessageChunk.newInstance, which
     * reads the cursor's current row. Returns an empty list when there are none.
     */
    List<MessageChunk> getAllMessageChunks(String userId) throws SendBirdException {
        Logger.d("getAllMessageChunks. userId = " + userId);
        Cursor cursor = null;

        try {
            cursor = getAllMessageChunksFromDb(userId);

            if (cursor == null || cursor.getCount() == 0) {
                return new ArrayList<>();
            }

            List<MessageChunk> messageChunkList = new ArrayList<>();
            while (cursor.moveToNext()) {
                MessageChunk messageChunk = MessageChunk.newInstance(cursor);
                messageChunkList.add(messageChunk);
            }

            return messageChunkList;
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts the chunk, or on any insert failure rewrites the row with the same chunk_id and
     * user. An update that matches nothing is not reported.
     */
    void upsertChunk(String userId, MessageChunk messageChunk) throws SendBirdException {
        Logger.d("upsertChunk. userId = " + userId + " , channelUrl = " + messageChunk.getChannelUrl());

        try {
            if (insertChunkToDb(userId, messageChunk) == -1) {
                updateChunkToDb(userId, messageChunk);
            }
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    /**
     * Deletes chunks one by one by chunk id and user; the running total is only logged, and
     * deletes already done stay done if a later one throws.
     */
    void deleteChunks(String userId, final List<MessageChunk> chunkList) throws SendBirdException {
        Logger.d("deleteChunks. userId = " + userId + " , chunk list size = " + chunkList.size());

        try {
            int deleted = 0;
            for (MessageChunk messageChunk : chunkList) {
                Logger.d("deleting chunk : " + messageChunk.getChannelUrl() + ", startat : " + messageChunk.getStartAt() + ", endat: " + messageChunk.getEndAt());
                deleted += deleteChunkFromDb(userId, messageChunk);
            }
            Logger.d("deleteChunks. deletedCount : " + deleted);
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    private synchronized Cursor getAllMessageChunksFromDb(String userId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String where = "user_id = ?";
        String[] whereArgs = new String[] { userId };
        Cursor cursor = db.query("message_chunk", null, where, whereArgs, null, null, null);
        return cursor;
    }

    private synchronized long insertChunkToDb(String userId, MessageChunk messageChunk) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            long result = db.insertOrThrow("message_chunk", null, messageChunk.toContentValues(userId));
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    private synchronized int updateChunkToDb(String userId, MessageChunk messageChunk) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "chunk_id = ? AND user_id = ?";
        String[] whereArgs = new String[] { messageChunk.getChunkId(), userId };
        // The update writes the full column set from toContentValues, so every stored field is
        // replaced by the chunk's current state.
        int result = db.update("message_chunk", messageChunk.toContentValues(userId), whereClause, whereArgs);
        return result;
    }

    private synchronized int deleteChunkFromDb(String userId, MessageChunk messageChunk) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "chunk_id = ? AND user_id = ?";
        String[] whereArgs = new String[]{messageChunk.getChunkId(), userId};
        int result = db.delete("message_chunk", whereClause, whereArgs);
        return result;
    }

    /**
     * Looks up the saved query for this exact filter combination and returns Pair(query,
     * savePoint), or Pair(null, null) when none is stored. The key is encoded with
     * concatenateCustomTypes and orderToCode, the same as in insertGroupChannelListQueryToDb, so
     * the lookup finds the row that upsert wrote. hidePreEmpty is stored as 1 or 0 and compared
     * with the include_empty column.
     */
    Pair<GroupChannelListQuery, String> getGroupChannelListQuery(String userId, List<String> customTypes, boolean hidePreEmpty, GroupChannelListQuery.Order order) throws SendBirdException {
        Logger.d("getGroupChannelListQueryFromDb. customTypes = " + customTypes + ", includeEmpty = " + hidePreEmpty);
        Cursor cursor = null;

        try {
            cursor = getGroupChannelListQueryFromDb(userId, customTypes, hidePreEmpty, order);

            if (cursor == null || cursor.getCount() == 0) {
                return new Pair<>(null, null);
            }

            if (cursor.moveToNext()) {
                byte[] queryBlob = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
                String savePoint = cursor.getString(cursor.getColumnIndex("save_point"));
                GroupChannelListQuery groupChannelListQuery = GroupChannelListQuery.buildFromSerializedData(queryBlob);
                return new Pair<>(groupChannelListQuery, savePoint);
            }

            return null;
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Saves the query and its save point under the key taken from the query's own filter, order
     * and include-empty setting, inserting first and updating on any insert failure.
     */
    void upsertGroupChannelListQuery(String userId, GroupChannelListQuery groupChannelListQuery, String savePoint) throws SendBirdException {
        try {
            if (insertGroupChannelListQueryToDb(userId, groupChannelListQuery, savePoint) == -1) {
                updateGroupChannelListToDb(userId, groupChannelListQuery, savePoint);
            }
        } catch (Exception e) {
            Logger.d(e);
            throw SyncManagerError.getException(810001, e);
        }
    }

    private synchronized Cursor getGroupChannelListQueryFromDb(String userId, List<String> customTypes, boolean hidePreEmpty, GroupChannelListQuery.Order order) {
        SQLiteDatabase db = this.getReadableDatabase();
        // All four key columns are matched, so a query saved with another order or another
        // include_empty value is not returned.
        String where = "user_id = ? AND custom_types = ? AND include_empty = ? AND channel_order = ?";
        String[] whereArgs = new String[] {
                userId,
                SyncManagerUtils.concatenateCustomTypes(customTypes),
                String.valueOf(hidePreEmpty ? 1 : 0),
                String.valueOf(SyncManagerUtils.orderToCode(order))
        };
        Cursor cursor = db.query("group_channel_list_query", null, where, whereArgs, null, null, null);
        return cursor;
    }

    private synchronized long insertGroupChannelListQueryToDb(String userId, GroupChannelListQuery groupChannelListQuery, String savePoint) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("user_id", userId);
        // Custom types are flattened into one string by SyncManagerUtils.concatenateCustomTypes,
        // and that string is part of the primary key.
        contentValues.put("custom_types", SyncManagerUtils.concatenateCustomTypes(groupChannelListQuery.getCustomTypesFilter()));
        contentValues.put("include_empty", groupChannelListQuery.isIncludeEmpty() ? 1 : 0);
        contentValues.put("channel_order", SyncManagerUtils.orderToCode(groupChannelListQuery.getOrder()));
        contentValues.put("serialized_data", groupChannelListQuery.serialize());
        contentValues.put("save_point", savePoint);

        try {
            long result = db.insertOrThrow("group_channel_list_query", null, contentValues);
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    private synchronized int updateGroupChannelListToDb(String userId, GroupChannelListQuery groupChannelListQuery, String savePoint) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("user_id", userId);
        contentValues.put("custom_types", SyncManagerUtils.concatenateCustomTypes(groupChannelListQuery.getCustomTypesFilter()));
        contentValues.put("include_empty", groupChannelListQuery.isIncludeEmpty() ? 1 : 0);
        contentValues.put("channel_order", SyncManagerUtils.orderToCode(groupChannelListQuery.getOrder()));
        contentValues.put("serialized_data", groupChannelListQuery.serialize());
        contentValues.put("save_point", savePoint);

        // The key columns are rewritten with the same values they are matched on, so the row keeps
        // its key and only serialized_data and save_point change.
        String whereClause = "user_id = ? AND custom_types = ? AND include_empty = ? AND channel_order = ?";
        String[] whereArgs = new String[] {
                userId,
                SyncManagerUtils.concatenateCustomTypes(groupChannelListQuery.getCustomTypesFilter()),
                String.valueOf(groupChannelListQuery.isIncludeEmpty() ? 1 : 0),
                String.valueOf(SyncManagerUtils.orderToCode(groupChannelListQuery.getOrder()))
        };
        int result = db.update("group_channel_list_query", contentValues, whereClause, whereArgs);
        return result;
    }

    /**
     * Matches without channel_order, so saved queries for every order with these custom types and
     * this flag are deleted together.
     */
    private synchronized int deleteGroupChannelListQueryFromDb(String userId, List<String> customTypes, boolean hidePreEmpty) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = "user_id = ? AND custom_types = ? AND include_empty = ?";
        String[] whereArgs = new String[] { userId, SyncManagerUtils.concatenateCustomTypes(customTypes), String.valueOf(hidePreEmpty ? 1 : 0) };
        int result = db.delete("group_channel_list_query", whereClause, whereArgs);
        return result;
    }

    /**
     * Empties all six tables for every user; the schema stays.
     */
    synchronized void clearCache() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("group_channel", null, null);
        db.delete("message", null, null);
        db.delete("message_chunk", null, null);
        db.delete("group_channel_list_query", null, null);
        db.delete("failed_message", null, null);
        db.delete("pending_message", null, null);
    }

    /**
     * Removes this user's rows from all six tables and leaves other users' cached data as it is.
     */
    synchronized void clearCache(String userId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("group_channel", "user_id = ?", new String[] { userId });
        db.delete("message", "user_id = ?", new String[] { userId });
        db.delete("message_chunk", "user_id = ?", new String[] { userId });
        db.delete("group_channel_list_query", "user_id = ?", new String[]{userId});
        db.delete("failed_message", "user_id = ?", new String[]{userId});
        db.delete("pending_message", "user_id = ?", new String[]{userId});
    }
}
