/*
 * Buffers statistics as JSON, persists them through StatPrefs, and uploads them in batches once
 * enough have piled up or a connection comes up after a long gap. Stats appended while the state
 * is PENDING wait in pendingStats. Switching to ENABLED moves them into cachedStats, and switching
 * to DISABLED discards everything, persisted copies included. sendStats takes a capped snapshot
 * and uploads it on the API task queue. On success it removes only the sent prefix, so stats added
 * during the upload survive, and isFlushing keeps at most one upload in flight.
 */
package com.sendbird.android

import android.content.Context
import com.sendbird.android.internal.stat.BaseStat
import com.sendbird.android.internal.stat.StatPrefs
import com.sendbird.android.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.utils.parseAsJsonObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class StatCollector constructor(
    context: Context,
    private val minStatCount: Int = 100, // minimal count of cached stats before a stat request is triggered
    private val minInterval: Long = TimeUnit.HOURS.toMillis(3),
    internal val maxStatCountPerRequest: Int = 1000, // maximum count of stat objects per request
    private val lowerThreshold: Int = 10, // lower threshold for performing stat request (DO NOT MORE THAN maxStatCountPerRequest)
) {
    enum class State {
        PENDING,
        ENABLED,
        DISABLED
    }

    private val cachedStats = mutableListOf<JsonObject>()
    private val timer = Timer()
    internal val pendingStats = mutableListOf<JsonObject>()
    internal val prefs = StatPrefs(context)
    private val isFlushing = AtomicBoolean(false)

    /**
     * Setting ENABLED drains pendingStats under its lock, then appends each stat outside the lock,
     * which may trigger a send.
     */
    internal var state = State.PENDING
        set(value) {
            field = value
            when (value) {
                State.ENABLED -> synchronized(pendingStats) {
                    pendingStats.toMutableList().also { pendingStats.clear() }
                }.forEach(::appendStatAsJson)

                State.DISABLED -> clearAll()
                else -> {}
            }
        }

    init {
        // Restores stats persisted by an earlier run and skips entries that fail to parse. They
        // wait in pendingStats until the state changes.
        prefs.stats
            .mapNotNull { it.parseAsJsonObject() }
            .also(pendingStats::addAll)
    }

    internal fun append(stat: BaseStat) {
        Logger.d("append(stat: $stat) state: $state")
        when (state) {
            State.PENDING -> stat.toJson().also {
                synchronized(pendingStats) {
                    pendingStats.add(it)
                }
                prefs.putStat(it)
            }

            State.ENABLED -> appendStatAsJson(stat.toJson())
            else -> {}
        }
    }

    private fun appendStatAsJson(statAsJson: JsonObject) {
        synchronized(cachedStats) {
            cachedStats.add(statAsJson)
        }
        prefs.putStat(statAsJson)

        val size = cachedStats.size
        if (size < minStatCount) return
        // With the default minStatCount of 100, a send is tried at 100, 120, 140 and so on, rather
        // than on every append.
        if (size == minStatCount || size % 20 == 0) {
            sendStats()
        }
    }

    internal fun clearAll() {
        synchronized(cachedStats) { cachedStats.clear() }
        synchronized(pendingStats) { pendingStats.clear() }
        prefs.clearAll()
    }

    internal fun onConnected() {
        if (state != State.ENABLED) return

        val diff = System.currentTimeMillis() - prefs.lastSentAt
        if (diff > minInterval) {
            // With the default three-hour minInterval, the send is scheduled after a random delay
            // of 0 to 180 seconds, converted to milliseconds.
            sendStats(delay = (0..TimeUnit.MINUTES.toSeconds(3)).random() * 1000)
        }
    }

    @Synchronized
    private fun sendStats(delay: Long = 0L) {
        Logger.d("sendStats() state: $state, count: ${cachedStats.size}, isFlushing: ${isFlushing.get()}")
        if (isFlushing.get()) return
        // A request is not worth making for fewer than lowerThreshold cached stats, which is 10 by
        // default.
        if (state != State.ENABLED || cachedStats.size < lowerThreshold) return
        isFlushing.set(true)

        val runnable = Runnable {
            val statList = synchronized(cachedStats) {
                // Caps the batch: with 1,050 cached stats and the default cap of 1,000, the first
                // 1,000 are copied and sent and 50 stay.
                if (cachedStats.size > maxStatCountPerRequest) {
                    cachedStats.subList(0, maxStatCountPerRequest)
                } else {
                    cachedStats
                }.toList()
            }

            APITaskQueue.addTask(object : JobResultTask<JsonElement>() {
                private val copiedStats = statList
                override fun call(): JsonElement {
                    return APIClient.getInstance().uploadStats(prefs.deviceId, copiedStats)
                }

                override fun onResultForUiThread(result: JsonElement?, e: SendBirdException?) {
                    e ?: run {
                        val leftStats = try {
                            synchronized(cachedStats) {
                                // Stats appended after the snapshot sit past index statList.size.
                                // If the list shrank in the meantime, subList throws and nothing
                                // is kept.
                                cachedStats.subList(statList.size, cachedStats.size)
                            }.toList()
                        } catch (ex: Exception) {
                            mutableListOf()
                        }
                        synchronized(cachedStats) {
                            cachedStats.clear()
                            cachedStats.addAll(leftStats)
                        }

                        prefs.updateLastSentAt()
                        prefs.clearStats()
                        // Rewrites the persisted stats to match what remains in the cache.
                        prefs.putStats(leftStats)
                    }
                    // Reset on failure too; a failed upload leaves the cache intact for the next
                    // attempt.
                    isFlushing.set(false)
                }
            })
        }

        // A positive delay runs the upload setup on the Timer thread.
        if (delay <= 0) runnable.run()
        else timer.schedule(object : TimerTask() {
            override fun run() {
                runnable.run()
            }
        }, delay)
    }
}
