/*
 * Holds the SQL statements that create and drop the local poll table.
 */
package com.sendbird.android

internal object PollDaoImpl {
    private const val POLL_TABLE = "sendbird_poll_table"
    private const val COLUMN_POLL_ID = "poll_id"
    private const val COLUMN_POLL_TITLE = "title"
    private const val COLUMN_CREATED_AT = "created_at"
    private const val COLUMN_UPDATED_AT = "updated_at"
    private const val COLUMN_IS_DELETED = "deleted"
    private const val COLUMN_SERIALIZED_DATA = "serialized_data"

    /**
     * poll_id is the integer primary key; both timestamps and the deleted flag default to 0 when
     * omitted, and the whole poll is kept as a blob in serialized_data.
     */
    const val POLL_TABLE_CREATE = ("CREATE TABLE IF NOT EXISTS " + POLL_TABLE
            + " (" + COLUMN_POLL_ID + " INTEGER PRIMARY KEY, "
            + COLUMN_POLL_TITLE + " TEXT, "
            + COLUMN_CREATED_AT + " INTEGER DEFAULT 0, "
            + COLUMN_UPDATED_AT + " INTEGER DEFAULT 0, "
            + COLUMN_IS_DELETED + " INTEGER DEFAULT 0, "
            + COLUMN_SERIALIZED_DATA + " BLOB)")

    /**
     * IF EXISTS keeps this statement from failing when the table is absent.
     */
    const val POLL_TABLE_DROP = "DROP TABLE IF EXISTS $POLL_TABLE;"
}
