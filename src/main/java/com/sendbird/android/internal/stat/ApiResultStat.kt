/*
 * Records the outcome of one API call as a stat whose type is fixed to API_RESULT, and serializes
 * it by nesting call details inside the base stat object.
 */
package com.sendbird.android.internal.stat

import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.utils.addIfNonNull

internal data class ApiResultStat(
    val endpoint: String,
    val httpMethod: String,
    val isSucceeded: Boolean,
    val latency: Long,
    val errorCode: Int? = null,
    val errorDescription: String? = null,
) : BaseStat(StatType.API_RESULT) {
    /**
     * Builds the base object with stat_type and ts, then nests the payload under "data", e.g.
     * {"stat_type":…, "ts":…, "data":{"endpoint":…, "success":true, "latency":120, "method":…}};
     * the two error fields go through addIfNonNull.
     */
    override fun toJson(): JsonObject {
        val payload = JsonObject().apply {
            addProperty("endpoint", endpoint)
            addProperty("success", isSucceeded)
            addProperty("latency", latency)
            addProperty("method", httpMethod)
            addIfNonNull("error_code", errorCode)
            addIfNonNull("error_description", errorDescription)
        }
        return super.toJson().apply {
            add("data", payload)
        }
    }
}
