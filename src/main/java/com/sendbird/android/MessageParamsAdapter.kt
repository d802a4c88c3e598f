/*
 * Copies the fields of a `BaseMessageParams` into a Gson `JsonObject` under camelCase keys. Each
 * value is first turned into a JSON tree by the serialization context. The result is then handed
 * to `addIfNonNull` along with the target object and key. The caller owns `json` and receives the
 * additions in place.
 */
package com.sendbird.android

import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonSerializationContext
import com.sendbird.android.utils.addIfNonNull

internal fun serializeBaseMessageParams(json: JsonObject, context: JsonSerializationContext, baseMessageParams: BaseMessageParams) {
    // Serializing through `context` means nested types such as mentioned users or meta arrays use
    // whatever adapters are registered with the Gson instance in use. Gson's `JsonObject` keeps
    // insertion order, so properties appear in the order of these calls.
    addIfNonNull(json, "data", context.serialize(baseMessageParams.data))
    addIfNonNull(json, "customType", context.serialize(baseMessageParams.customType))
    addIfNonNull(json, "mentionType", context.serialize(baseMessageParams.mentionType))
    addIfNonNull(json, "mentionedUserIds", context.serialize(baseMessageParams.mentionedUserIds))
    addIfNonNull(json, "mentionedUsers", context.serialize(baseMessageParams.mentionedUsers))
    addIfNonNull(json, "pushNotificationDeliveryOption", context.serialize(baseMessageParams.pushNotificationDeliveryOption))
    addIfNonNull(json, "metaArrays", context.serialize(baseMessageParams.metaArrays))
    addIfNonNull(json, "rootMessageId", context.serialize(baseMessageParams.rootMessageId))
    addIfNonNull(json, "parentMessageId", context.serialize(baseMessageParams.parentMessageId))
    addIfNonNull(json, "appleCriticalAlertOptions", context.serialize(baseMessageParams.appleCriticalAlertOptions))
    addIfNonNull(json, "replyToChannel", context.serialize(baseMessageParams.replyToChannel))
}
