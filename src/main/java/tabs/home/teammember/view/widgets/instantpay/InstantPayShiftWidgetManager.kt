/*
 * Chooses between two dashboard widget variants from an approval time string and a duration in
 * hours, reading the business time zone preference to take the current time.
 */
package tabs.home.teammember.view.widgets.instantpay

import co.velrevel.client.timeoff.models.TimeOffUtils
import helpers.LegionPrefsManager
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Picks the instant pay widget the dashboard shows: the "shift done" variant for a while after the
 * worker's timesheet was approved, the usual one otherwise.
 */
class InstantPayShiftWidgetManager(private val legionPrefsManager: LegionPrefsManager) {

    /**
     * OLD_WIDGET is also the result for missing or unparseable input.
     */
    enum class WidgetType {
        SHIFT_DONE_WIDGET,
        OLD_WIDGET
    }

    /**
     * The "shift done" variant is shown for showShiftDoneDuration hours from timeSheetApprovedDate
     * (an ISO date-time); a missing or unreadable date gives the usual widget.
     */
    fun handleWidgetDisplay(timeSheetApprovedDate: String?, showShiftDoneDuration: Int?): WidgetType {
        if (timeSheetApprovedDate.isNullOrEmpty() || showShiftDoneDuration == null) {
            return WidgetType.OLD_WIDGET
        }
        val approvedDate = try {
            TimeOffUtils.parseIsoDateTimeFormat(timeSheetApprovedDate)
        } catch (e: Exception) {
            return WidgetType.OLD_WIDGET
        }
        // Uses the businessTimezone preference when it is set, else the device zone. isBefore
        // compares instants, so the zone changes only how now is expressed, not the result.
        val zone = legionPrefsManager.get("businessTimezone")?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
        val now = ZonedDateTime.now(zone)
        // Example: approved at 10:00 with a duration of 24, the shift done variant shows until
        // 10:00 the next day. With a duration of 0, only an approval time still ahead of now gives
        // SHIFT_DONE_WIDGET.
        return if (now.isBefore(approvedDate.plusHours(showShiftDoneDuration.toLong()))) {
            WidgetType.SHIFT_DONE_WIDGET
        } else {
            WidgetType.OLD_WIDGET
        }
    }
}
