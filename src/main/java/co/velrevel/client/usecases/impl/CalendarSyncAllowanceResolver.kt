/*
 * Gives the calendar id to sync shifts into, or -1. It first checks the READ_CALENDAR runtime
 * permission, then reads the stored id as text from the preferences manager.
 */
package co.velrevel.client.usecases.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import co.velrevel.client.usecases.ICalendarSyncAllowanceResolver

import helpers.LegionPrefsManager

import javax.inject.Inject

/**
 * Reads the calendar the user picked in the calendar settings (stored under
 * SELECTED_CALENDAR_ID); without one, or without the right to read the device calendars, there
 * is none.
 */
class CalendarSyncAllowanceResolver @Inject constructor(
    private val context: Context,
    private val legionPrefsManager: LegionPrefsManager
) : ICalendarSyncAllowanceResolver {

    companion object {
        const val SELECTED_CALENDAR_ID = "selectedCalendarId"
    }

    override fun getSelectedCalendarId(): Int {
        // Without the permission the result is -1 even when an id is stored, so taking away
        // calendar access in the system settings also takes away the target.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return -1
        }
        // A missing value, or one that is not an int such as "abc" or "3.5", also gives -1.
        return legionPrefsManager[SELECTED_CALENDAR_ID]?.toIntOrNull() ?: -1
    }
}
