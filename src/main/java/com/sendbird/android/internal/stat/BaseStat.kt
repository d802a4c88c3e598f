/*
 * Base for stat records, holding a type and a creation time that defaults to epoch milliseconds at
 * construction.
 */
package com.sendbird.android.internal.stat

import com.sendbird.android.shadow.com.google.gson.JsonObject

internal open class BaseStat(
    internal val type: StatType,
    internal val ts: Long = System.currentTimeMillis()
) {
    open fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("stat_type", type.value)
            addProperty("ts", ts)
        }
    }
}
