/*
 * Persists stats, a send timestamp, a stat counter and a device id in one private
 * SharedPreferences file. Stats are stored as a string set of serialized JSON, so two identical
 * serialized stats collapse into one entry while the counter still rises for each.
 */
package com.sendbird.android.internal.stat

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.sendbird.android.GsonHolder
import com.sendbird.android.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonObject
import java.util.UUID

internal class StatPrefs(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)

    internal fun getLastSentAt() = preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0)

    internal fun getStatCount() = preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0)

    /**
     * Creates a random UUID on first call and saves it with apply, which writes asynchronously;
     * later calls return that stored id until clearAll wipes it.
     */
    internal fun getDeviceId(): String {
        var deviceId = preferences.getString(PREFERENCE_KEY_DEVICE_ID, null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            preferences.edit().putString(PREFERENCE_KEY_DEVICE_ID, deviceId).apply()
        }
        return deviceId
    }

    /**
     * Copies the returned set, because the set SharedPreferences hands back must not be modified
     * in place.
     */
    internal fun getStats(): MutableSet<String> {
        return preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf<String>())?.toMutableSet() ?: mutableSetOf()
    }

    internal fun clearAll() {
        Logger.d("clearAll()")
        preferences.edit().clear().apply()
    }

    internal fun putStat(stat: JsonObject) {
        Logger.d("putStat(stat: $stat)")
        val stats = getStats().apply { add(GsonHolder.gson.toJson(stat)) }
        val count = getStatCount() + 1
        preferences.edit {
            putStringSet(PREFERENCE_KEY_STATS, stats)
            putInt(PREFERENCE_KEY_STAT_COUNT, count)
        }
    }

    /**
     * Replaces the stored set with only the given stats rather than merging, yet adds stats.size
     * onto the existing count.
     */
    internal fun putStats(stats: List<JsonObject>) {
        preferences.edit {
            putStringSet(PREFERENCE_KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, getStatCount() + stats.size)
        }
    }

    internal fun clearStats() {
        Logger.d("clearStats()")
        preferences.edit {
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
        }
    }

    /**
     * Ignores older or equal timestamps, e.g. stored 5000 and ts 4000 leaves 5000.
     */
    internal fun updateLastSentAt(ts: Long = System.currentTimeMillis()) {
        Logger.d("updateLastSentAt()")
        // Only move the last-sent timestamp forward.
        if (getLastSentAt() < ts) {
            preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, ts).apply()
        }
    }
}
