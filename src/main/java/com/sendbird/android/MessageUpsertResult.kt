/*
 * Reports how storing a message changed a cached one: the replaced message if any, the stored
 * message and the sending-status transition, which toString prints as request ids with their
 * statuses.
 */
package com.sendbird.android

internal data class MessageUpsertResult(
    val deletedMessage: BaseMessage?,
    val upsertedMessage: BaseMessage,
    val type: UpsertType = UpsertType.NOTHING
) {
    internal enum class UpsertType {
        PENDING_CREATED, PENDING_TO_FAILED, PENDING_TO_SUCCEEDED,
        FAILED_TO_SUCCEEDED, FAILED_TO_PENDING, NOTHING
    }

    override fun toString(): String {
        return "[$type] ${deletedMessage?.requestId}[${deletedMessage?.sendingStatus}] -> ${upsertedMessage.requestId}[${upsertedMessage.sendingStatus}]"
    }
}
