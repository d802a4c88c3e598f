/*
 * Records one web socket connection attempt as a WS_CONNECT stat: host, success flag, latency and
 * optional error code and description.
 */
package com.sendbird.android.internal.stat

import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.utils.addIfNonNull

internal data class WebSocketConnectionStat(
    val hostUrl: String,
    val isSucceeded: Boolean,
    val latency: Long,
    val errorCode: Int? = null,
    val errorDescription: String? = null,
) : BaseStat(StatType.WS_CONNECT) {

    /**
     * Nests the connection details under "data" beside stat_type and ts from the base, for example
     * {"data":{"host_url":…, "success":false, "latency":-1, "error_code":…}}.
     */
    override fun toJson(): JsonObject {
        val payload = JsonObject().apply {
            addProperty("host_url", hostUrl)
            addProperty("success", isSucceeded)
            addProperty("latency", latency)
            addIfNonNull("error_code", errorCode)
            addIfNonNull("error_description", errorDescription)
        }
        return super.toJson().apply {
            add("data", payload)
        }
    }
}
