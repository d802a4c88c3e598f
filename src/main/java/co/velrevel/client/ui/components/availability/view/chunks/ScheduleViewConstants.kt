/*
 * Fixes the day grid at 48 slots of 30 minutes and builds the 12-hour time labels drawn along it,
 * optionally rotated so they start at a given hour.
 */
package co.velrevel.client.ui.components.availability.view.chunks

internal const val MINUTES_MINIMAL_AMOUNT = 30

internal const val GRID_STRIPES_AMOUNT = 24
internal const val GRID_STEP_MINUTES = 60
/**
 * 60 * 24 / 30 = 48 slots; loops over 0..48 yield 49 labels, one per slot boundary.
 */
internal const val DAY_PARTS_AMOUNT = GRID_STEP_MINUTES * GRID_STRIPES_AMOUNT / MINUTES_MINIMAL_AMOUNT

const val DISTANCE_BETWEEN_BLOCK_START_AND_POINTER_POSITION = 3
const val DEFAULT_AVAILABILITY_BLOCK_LENGTH = 8
const val DEFAULT_ACTION_IS_RESIZING = true

const val DAY_IS_AVAILABLE_MIN_MINUTES = 60
const val MINIMAL_ITEM_WIDTH_FOR_DEFAULT_ACTION = 3
const val MAX_TIME_LABEL_WIDTH = 10

fun generateTimeLabelsCollection(
    hasExtraSpacing: Boolean = false,
    includeZeroMinutes: Boolean = true
): List<String> {
    // Index i is i * 30 minutes after midnight: index 27 gives 810 minutes and hour 13 % 12 = 1,
    // so "1:30pm"; index 2 with includeZeroMinutes false gives "1am".
    return (0 until DAY_PARTS_AMOUNT + 1).map { index ->
        val minutesFromStartOfDay = index * MINUTES_MINIMAL_AMOUNT
        val hours = (minutesFromStartOfDay / 60)
        val minutes = (minutesFromStartOfDay % 60)
        val hour = hours % 12

        val hoursData = if (hour == 0)
            "12"
        else
            hour.toString()

        val minutesData =
            if (minutes == 0) (if (includeZeroMinutes) "00" else "") else minutes.toString()
        // 720 minutes, which is noon, splits am from pm; hour 0 prints as 12.
        val dayTimeData = if (minutesFromStartOfDay < MINUTES_MINIMAL_AMOUNT * GRID_STRIPES_AMOUNT)
            "am" else "pm"
        val extraSpacing = if (hasExtraSpacing) " " else ""
        if (minutesData.isEmpty()) {
            "$hoursData$extraSpacing$dayTimeData"
        } else {
            "$hoursData:$minutesData$extraSpacing$dayTimeData"
        }
    }
}

internal fun adjustLabelsWith(
    availabilityStartTime: Int,
    timeLabelsCollection: List<String>
): List<String> {
    // Shifts each position by two slots per start hour, modulo 48: with start 6, position 0 reads
    // label 12 ("6:00am") and position 48 wraps to that same label.
    return (0 until DAY_PARTS_AMOUNT + 1).map { index ->
        val i = index.getIndex(availabilityStartTime)
        timeLabelsCollection[i]
    }
}

fun Int.getIndex(availabilityStartTime: Int): Int {
    return (this + (availabilityStartTime * 2)) % DAY_PARTS_AMOUNT
}
