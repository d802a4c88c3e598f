/*
 * Declares compile-time string constants, each holding text identical to its own name. Because
 * they are const val, the literal is inlined into every caller at compile time, so changing a
 * value takes effect only after all users are recompiled.
 */
package com.sendbird.android.internal

internal object JsonStringSet {
    const val customType = "customType"
    const val data = "data"
    const val mentionedUserIds = "mentionedUserIds"
    const val mentionedUsers = "mentionedUsers"
    const val mentionType = "mentionType"
    const val pushNotificationDeliveryOption = "pushNotificationDeliveryOption"
    const val message = "message"
    const val fileUrlOrFile = "fileUrlOrFile"
    const val fileName = "fileName"
    const val mimeType = "mimeType"
    const val fileSize = "fileSize"
    const val thumbnailSizes = "thumbnailSizes"
    const val replyToChannel = "replyToChannel"
    const val parentMessageId = "parentMessageId"
    const val appleCriticalAlertOptions = "appleCriticalAlertOptions"
    const val mentionedMessageTemplate = "mentionedMessageTemplate"
    const val metaArrays = "metaArrays"
    const val rootMessageId = "rootMessageId"
    const val translationTargetLanguages = "translationTargetLanguages"
}
