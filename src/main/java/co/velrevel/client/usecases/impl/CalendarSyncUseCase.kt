/*
 * Mirrors a list of work shifts into the device calendar through the Android calendar content
 * provider, and keeps a preferences-stored map from shift id to calendar event id.
 * handleUserShiftInfoList drives one pass. It first deletes every marked event inside the
 * interval, then reads the selected calendar id, prunes the cache to the given shifts, and inserts
 * or updates one event per shift, recording each resulting event id. Events are recognised as this
 * code's own by the marker text that ends every description, which the selection builders match
 * with a LIKE clause, so the two must stay in step. The shared state is the
 * CACHED_CALENDAR_EVENT_IDS preference, rewritten by cleanUpCache and updateCache.
 */
package co.velrevel.client.usecases.impl

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import co.velrevel.client.R
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.usecases.ICalendarSyncAllowanceResolver
import co.velrevel.client.usecases.ICalendarSyncUseCase
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.workers.calendar.UserShiftInfo
import helpers.LegionPrefsManager
import io.reactivex.Single
import java.util.TimeZone
import javax.inject.Inject
import org.json.JSONObject
import org.threeten.bp.ZonedDateTime
import utils.wrappers.ISerializer

class CalendarSyncUseCase @Inject constructor(
    private val context: Context,
    private val legionPrefsManager: LegionPrefsManager,
    private val calendarSyncAllowanceResolver: ICalendarSyncAllowanceResolver,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val serializer: ISerializer,
    fastLogger: IFastLogger
) : ICalendarSyncUseCase {

    companion object {
        /**
         * Preferences key under which a serialized CachedCalendarEventIds is kept; its map is
         * keyed by shift id, and each value pairs that shift id with a calendar event id.
         */
        const val CACHED_CALENDAR_EVENT_IDS = "CACHED_CALENDAR_EVENT_IDS"
    }

    private val fastLogger = fastLogger.with(this)

    /**
     * The body runs at each subscription, not at call time, and on the subscribing thread;
     * anything thrown inside becomes an error of the Single, otherwise it emits true, also when
     * the sync is dropped.
     */
    override fun handleUserShiftInfoList(
        userShiftList: List<UserShiftInfo>,
        intervalStart: ZonedDateTime,
        intervalEnd: ZonedDateTime
    ): Single<Boolean> = Single.defer {
        fastLogger.log("handleUserShiftInfoList: ${userShiftList.size} ${if (userShiftList.size == 1) "shift" else "shifts"}, from $intervalStart to $intervalEnd...")
        // Runs before the calendar id check, so marked events in the interval are removed from
        // every calendar even when no calendar is selected and nothing is added back.
        deleteAllLegionEvents(intervalStart, intervalEnd)
        val calendarId = calendarSyncAllowanceResolver.getSelectedCalendarId()
        if (calendarId == -1) {
            fastLogger.log("handleUserShiftInfoList: calendarId is -1. Dropping the sync.")
            return@defer Single.just(true)
        }
        // Pruning happens before the inserts so that updateCache only adds to a map that already
        // matches the current shift list.
        cleanUpCache(userShiftList)
        for (shift in userShiftList) {
            updateOrInsert(calendarId, shift)
        }
        val cache = legionPrefsManager[CACHED_CALENDAR_EVENT_IDS]
        fastLogger.log("handleUserShiftInfoList: CACHE UPDATED ${cache.formatCached()}")
        return@defer Single.just(true)
    }


    /***
     * Removes cached events whose shifts are no longer in the given list
     */
    private fun cleanUpCache(userShiftList: List<UserShiftInfo>) {
        val cached = legionPrefsManager[CACHED_CALENDAR_EVENT_IDS]
        fastLogger.log("cleanUpCache ${cached.formatCached()}")
        // With no stored value, or one the serializer cannot read, this returns without writing
        // anything.
        val cachedIds = serializer.deserialize(CachedCalendarEventIds::class.java, cached) ?: return
        // Keeps only entries whose shift id appears in the list and rebuilds the map keyed by
        // shift id; only the cache entry is dropped here, and the calendar row itself is not
        // touched by this method.
        val updatedMap = cachedIds.map.values
            .filter { cache ->
                val exist = exist(cache.shiftId, userShiftList)
                if (!exist) fastLogger.log("cleanUpCache : removing event ${cache.calendarEventId}...")
                exist
            }.associateBy { it.shiftId }
        legionPrefsManager.save(
            CACHED_CALENDAR_EVENT_IDS,
            serializer.serialize(CachedCalendarEventIds::class.java, cachedIds.copy(map = updatedMap))
        )
        fastLogger.log("cleanUpCache done.")
    }

    private fun updateOrInsert(calendarId: Int, shift: UserShiftInfo) {
        // Without WRITE_CALENDAR the shift is skipped entirely, so neither the calendar nor the
        // cache changes for it.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR)
            != PackageManager.PERMISSION_GRANTED
        ) {
            fastLogger.log("updateOrInsert: NO PERMISSION")
            return
        }
        val selectedTime = legionPrefsManager["selectedTimeInMins"]
        val startTimeInMillis = shift.startDate.toInstant().toEpochMilli()
        val contentResolver = context.contentResolver
        // Matches by calendar, exact start millis and marker, so a second shift with the same
        // start in the same calendar finds and overwrites the first one's event.
        val existingEventId = getEventIdIfExist(contentResolver, startTimeInMillis, calendarId, shift)
        fastLogger.log("updateOrInsert: ${shift.startDate} ${shift.role} with reminder set to $selectedTime and eventId=$existingEventId...")

        val endTimeInMillis = shift.endDate.toInstant().toEpochMilli()

        val eventTitle = buildString {
            shift.role?.let { append(it).append(" ") }
            append(stringResourcesResolver.getString(R.string.calendar_event_shift))
            append(" @ ").append(shift.businessDisplayName)
        }

        val description = buildString {
            shift.role?.let { append(it).append(" ") }
            append(stringResourcesResolver.getString(R.string.calendar_event_shift))
            shift.address?.let { append("@ ").append(it) }
            // This suffix is what the LIKE '% Added by Sample Scheduler' clauses match: the
            // percent sign covers everything up to the two newlines and the pattern's leading
            // space matches the one after them, so changing either side stops existing events from
            // being found or deleted.
            append("\n\n Added by Sample Scheduler")
        }

        val isReminderSet = kotlin.run {
            val minute = selectedTime?.lowercase() == "None".lowercase()
            // Elvis binds tighter than !=, so this reads (parsed ?: -1) != -1: "15" gives true,
            // while null, "None", "-1" or any non-number gives false.
            !minute && selectedTime?.toIntOrNull() ?: -1 != -1
        }

        // Only read when isReminderSet is true, so the -1 default never reaches setReminder.
        val reminderValueMin = selectedTime?.toIntOrNull() ?: -1

        val values = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, startTimeInMillis)
            put(CalendarContract.Events.DTEND, endTimeInMillis)
            put(CalendarContract.Events.TITLE, eventTitle)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.EVENT_LOCATION, shift.address)
            put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED)
            put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // HAS_ALARM is only ever put as true; on an update without a reminder the column keeps
            // its stored value.
            if (isReminderSet) {
                put(CalendarContract.Events.HAS_ALARM, true)
            }
        }
        var success = false
        val calendarEventId: Long = if (existingEventId == -1L) {
            val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            // The new row id is the last segment of the returned URI; a null URI counts as failure
            // and yields -1.
            val eventId = uri?.lastPathSegment?.toLong()
            success = eventId != null
            fastLogger.log("updateOrInsert: INSERT ${if (success) "SUCCESS" else "FAILURE"}[${uri?.lastPathSegment}] FOR ${shift.role} ${shift.startDate}")
            eventId ?: -1L
        } else {
            // Limited to the stored id in the selected calendar; zero rows updated is logged as
            // failure, but the existing id is still returned and cached.
            val updatedRows = contentResolver.update(
                CalendarContract.Events.CONTENT_URI,
                values,
                "${CalendarContract.Events._ID}=$existingEventId AND ${CalendarContract.Events.CALENDAR_ID}=$calendarId",
                null
            )
            success = updatedRows > 0
            fastLogger.log("updateOrInsert: UPDATE ${if (success) "SUCCESS" else "FAILURE"}[$existingEventId] FOR ${shift.role} ${shift.startDate}")
            existingEventId
        }

        // A reminder row is inserted only for newly inserted events, so re-syncing an event kept
        // from an earlier run leaves its reminders as they are.
        if (isReminderSet && existingEventId == -1L) {
            setReminder(contentResolver, reminderValueMin, calendarEventId)
        }

        // A -1 id from a failed insert is ignored by updateCache.
        updateCache(calendarEventId, shift)
    }

    private fun deleteAllLegionEvents(intervalStart: ZonedDateTime, intervalEnd: ZonedDateTime) {
        fastLogger.log("deleteAllLegionEvents for range: $intervalStart - $intervalEnd")
        val eventUri = Uri.parse("content://com.android.calendar/events")
        val projection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.DELETED
        )
        val startTimeInMilli = intervalStart.toInstant().toEpochMilli()
        val endTimeInMilli = intervalEnd.toInstant().toEpochMilli()
        // Unlike getSelection, this filter has no calendar id, so marked events of any calendar
        // within the range match.
        val selection = getSelectionForAllLegionEvents(startTimeInMilli, endTimeInMilli)
        try {
            // The elvis branch fires only when the query returns no cursor, since use returns the
            // Unit from deleteEvent; any exception from the query or the deletes is logged and
            // swallowed, so the sync carries on to the inserts.
            context.contentResolver.query(
                eventUri,
                projection,
                selection,
                null,
                CalendarContract.Events.DTSTART
            )?.use { cursor ->
                deleteEvent(cursor, projection, eventUri)
            } ?: fastLogger.log("deleteAllLegionEvents: NO CURSOR!")
        } catch (e: Exception) {
            fastLogger.log(this, "deleteAllLegionEvents", e)
        }
    }

    /**
     * Walks every row of the cursor and deletes each event through its id URI; a failure on one
     * row is logged and the loop moves to the next, while deletedCount sums the rows the provider
     * reports.
     */
    private fun deleteEvent(cursor: Cursor, projection: Array<String>, eventUri: Uri) {
        var deletedCount = 0
        if (cursor.moveToFirst()) {
            fastLogger.log("deleteEvent: matching events found...")
            do {
                try {
                    // Reads the column named projection[0], so _ID must stay first in the
                    // projection passed in.
                    val eventId = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]))
                    val rowsDeleted = context.contentResolver.delete(
                        ContentUris.withAppendedId(eventUri, eventId),
                        null,
                        null
                    )
                    if (rowsDeleted > 0) {
                        deletedCount += rowsDeleted
                    }
                    fastLogger.log("deleteEvent: Deleted $rowsDeleted ${if (rowsDeleted == 1) "record" else "records"}, eventId = $eventId")
                } catch (e: Exception) {
                    fastLogger.log(this, "deleteEvent", e)
                }
            } while (cursor.moveToNext())
            fastLogger.log("deleteEvent: Deleted $deletedCount ${if (deletedCount == 1) "record." else "records."}")
        } else {
            fastLogger.log("deleteEvent: No matching events Found.")
        }
    }

    /**
     * Returns the _ID of the first row matching getSelection, or -1 when no row matches or the
     * query returns no cursor; with no sort order, which of several matches comes first is up to
     * the provider.
     */
    private fun getEventIdIfExist(
        contentResolver: ContentResolver,
        startTimeInMillis: Long,
        calendarId: Int,
        shift: UserShiftInfo
    ): Long = contentResolver.query(
        Uri.parse("content://com.android.calendar/events"),
        arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.CALENDAR_ID
        ),
        getSelection(calendarId, startTimeInMillis),
        null,
        null
    )?.use { cursor ->
        if (cursor.moveToFirst()) {
            cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Events._ID))
        } else {
            -1L
        }
    } ?: -1L

    private fun updateCache(calendarEventId: Long, shift: UserShiftInfo) {
        // Adds or replaces the entry for this shift id, starting from an empty map when nothing
        // readable is stored, and writes the whole map back.
        if (calendarEventId == -1L) return
        val cachedIds =
            serializer.deserialize(CachedCalendarEventIds::class.java, legionPrefsManager[CACHED_CALENDAR_EVENT_IDS])
                ?: CachedCalendarEventIds(emptyMap())
        val map = HashMap(cachedIds.map)
        val shiftEvent = CalendarEvent(calendarEventId = calendarEventId, shiftId = shift.shiftId)
        map[shift.shiftId] = shiftEvent
        legionPrefsManager.save(
            CACHED_CALENDAR_EVENT_IDS,
            serializer.serialize(CachedCalendarEventIds::class.java, cachedIds.copy(map = map))
        )
    }

    private fun exist(key: String, userShiftList: List<UserShiftInfo>): Boolean {
        for (shift in userShiftList) {
            if (key == shift.shiftId) return true
        }
        return false
    }

    /**
     * Example: calendar 5 and start 1000 give "calendar_id=5 AND dtstart=1000 AND deleted != 1 AND
     * description LIKE '% Added by Sample Scheduler'"; values are inlined as numbers, not bound as
     * arguments.
     */
    private fun getSelection(calendarId: Int, startTimeInMillis: Long) =
        getSelectionPattern(calendarId).replace("{date_range}", getDateRange(startTimeInMillis))

    private fun getSelection(calendarId: Int, startTimeInMillis: Long, endTimeInMillis: Long) =
        getSelectionPattern(calendarId).replace("{date_range}", getDateRange(startTimeInMillis, endTimeInMillis))

    /**
     * Example: start 1000 and end 5000 give "dtstart >= 1000 AND dtend <= 5000 AND deleted != 1
     * AND description LIKE ..."; an event that starts before or ends after the interval is not
     * matched.
     */
    private fun getSelectionForAllLegionEvents(startTimeInMillis: Long, endTimeInMillis: Long) =
        getSelectionPatternForAllLegionEvents().replace("{date_range}", getDateRangeOnly(startTimeInMillis, endTimeInMillis))


    /**
     * {date_range} is a placeholder filled in by the callers; getDateRange supplies its own
     * leading AND, while getDateRangeOnly has none because it opens the clause in
     * getSelectionPatternForAllLegionEvents.
     */
    private fun getSelectionPattern(calendarId: Int) =
        "${CalendarContract.Events.CALENDAR_ID}=$calendarId{date_range} " +
                "AND ${CalendarContract.Events.DELETED} != 1 " +
                "AND ${CalendarContract.Events.DESCRIPTION} LIKE '% Added by Sample Scheduler'"

    private fun getSelectionPatternForAllLegionEvents() =
        "{date_range} " +
                "AND ${CalendarContract.Events.DELETED} != 1 " +
                "AND ${CalendarContract.Events.DESCRIPTION} LIKE '% Added by Sample Scheduler'"

    private fun getDateRange(startTimeInMillis: Long) =
        " AND ${CalendarContract.Events.DTSTART}=$startTimeInMillis"

    private fun getDateRange(startTimeInMillis: Long, endTimeInMillis: Long) =
        " AND ${CalendarContract.Events.DTSTART} >= $startTimeInMillis " +
                "AND ${CalendarContract.Events.DTEND} <= $endTimeInMillis"

    private fun getDateRangeOnly(startTimeInMillis: Long, endTimeInMillis: Long) =
        "${CalendarContract.Events.DTSTART} >= $startTimeInMillis " +
                "AND ${CalendarContract.Events.DTEND} <= $endTimeInMillis"
    private fun isEventDeserveToBeDeleted(calendarEventId: Long): Boolean =
        serializer.deserialize(CachedCalendarEventIds::class.java, legionPrefsManager[CACHED_CALENDAR_EVENT_IDS])
            ?.run { map.values.none { it.calendarEventId == calendarEventId } } ?: true

    /**
     * Adds one alert reminder row for the event, the given number of minutes before its start; a
     * failure is logged and does not affect the event or the cache.
     */
    private fun setReminder(contentResolver: ContentResolver, selectedReminderValue: Int, eventId: Long) {
        try {
            val values = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, selectedReminderValue)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            contentResolver.insert(Uri.parse("content://com.android.calendar/reminders"), values)
        } catch (e: Exception) {
            fastLogger.log(this, "setReminder", e)
        }
    }

    /**
     * Pretty-prints a stored JSON object with two-space indentation for logging; null prints as
     * NULL.
     */
    private fun String?.formatCached(): String {
        this ?: return "NULL"
        return "\n*************\n${JSONObject(this).toString(2)}\n*************"
    }
}
