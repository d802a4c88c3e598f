/*
 * Holds three flags saying whether a message event should send a push notification, update the
 * unread count and update the last message. The JSON constructor reads them from snake_case keys.
 * `toJson` writes them back under the same keys, so an object built from its own output keeps the
 * same values.
 */
package com.sendbird.android

import com.sendbird.android.shadow.com.google.gson.JsonObject

class MessageEvents(
    private val sendPushNotification: Boolean,
    private val updateUnreadCount: Boolean,
    private val updateLastMessage: Boolean
) {

    /**
     * A key that `read` returns as null falls back to true, so an empty object enables all three
     * flags.
     */
    constructor(obj: JsonObject) : this(
        sendPushNotification = obj.read<Boolean>("send_push_notification") ?: true,
        updateUnreadCount = obj.read<Boolean>("update_unread_count") ?: true,
        updateLastMessage = obj.read<Boolean>("update_last_message") ?: true
    )

    fun shouldSendPushNotification(): Boolean = sendPushNotification

    fun shouldUpdateUnreadCount(): Boolean = updateUnreadCount

    fun shouldUpdateLastMessage(): Boolean = updateLastMessage

    internal fun toJson(): JsonObject =
        JsonObject().apply {
            addProperty("send_push_notification", sendPushNotification)
            addProperty("update_unread_count", updateUnreadCount)
            addProperty("update_last_message", updateLastMessage)
        }

    /**
     * Only the unread-count and last-message flags count as channel changes; the push flag is
     * ignored here.
     */
    internal fun hasChangesInChannel(): Boolean {
        return updateLastMessage || updateUnreadCount
    }

    override fun toString(): String {
        return "MessageEvents(sendPushNotification=$sendPushNotification, updateUnreadCount=$updateUnreadCount, updateLastMessage=$updateLastMessage)"
    }
}
