/*
 * Holds the preference keys and file name that StatPrefs uses. JvmName fixes the Java facade class
 * name as StatPrefsKt.
 */
@file:JvmName("StatPrefsKt")

package com.sendbird.android.internal.stat

internal const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"

internal const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"

internal const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"

internal const val PREFERENCE_KEY_DEVICE_ID = "PREFERENCE_KEY_DEVICE_ID"

internal const val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.stats_preference"
