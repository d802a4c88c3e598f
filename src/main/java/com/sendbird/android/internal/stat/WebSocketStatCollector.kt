/*
 * Measures web socket connection attempts. A start call records the time and optional custom host.
 * The logi result then turns that into a WebSocketConnectionStat, which is appended to the shared
 * collector. All methods are synchronized on this instance, so start and result updates do not
 * interleave.
 */
package com.sendbird.android.internal.stat

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.StatCollectorHolder

internal class WebSocketStatCollector {
    private var connectionStartedAt: Long = 0L
    private var customHostUrl: String? = null

    @Synchronized
    internal fun onWebSocketConnectionStarted(customHostUrl: String?) {
        this.customHostUrl = customHostUrl
        connectionStartedAt = System.currentTimeMillis()
    }

    @Synchronized
    internal fun onLogiReceived(logiException: SendBirdException?) {
        appendStat(logiException)
    }

    @Synchronized
    private fun appendStat(e: SendBirdException?) {
        // -1 marks a latency that cannot be measured because no start time was recorded.
        val latency =
            if (connectionStartedAt == 0L) -1L else System.currentTimeMillis() - connectionStartedAt
        val isSucceeded = e == null
        val errorCode = e?.code
        val errorDescription = e?.message
        // Without a custom host, the URL is built from the application id.
        val hostUrl = customHostUrl ?: "wss://ws-${SendBird.getApplicationId()}.sendbird.com"

        val stat = WebSocketConnectionStat(
            hostUrl = hostUrl,
            isSucceeded = isSucceeded,
            latency = latency,
            errorCode = errorCode,
            errorDescription = errorDescription,
        )
        StatCollectorHolder.statCollector.append(stat)

        // Resets the start time so a second logi without a new start reports latency -1, while
        // started at 1000 and logi at 1250 gives 250.
        connectionStartedAt = 0L
    }
}
