/*
 * Pure list transforms behind the availability editor: each takes a day's slots and returns a new
 * list, leaving the input untouched. Slots are ranges of half-hour indices bounded by
 * DAY_PARTS_AMOUNT. addNewAvailabilityItem, resize and move rebuild every slot they touch through
 * availabilityItem with isChanging true, so those slots show handles and the modifying stroke
 * while the user edits. getExpectedType decides which type a newly drawn slot gets, from the
 * mode's default and the drawing option.
 */
package co.velrevel.client.ui.components.availability.view.chunks

import co.velrevel.client.account.repositories.model.availability.AvailabilityMode
import co.velrevel.client.account.repositories.model.availability.EmployeeOnboardingDefault
import co.velrevel.client.ui.components.availability.view.chunks.extensions.getAvailabilityColor
import co.velrevel.client.ui.components.availability.view.chunks.extensions.getAvailabilityStrokeResource
import co.velrevel.client.ui.components.availability.view.chunks.extensions.getAvailabilityStrokeWidth
import co.velrevel.client.ui.components.availability.view.chunks.extensions.getHandleResource
import co.velrevel.client.ui.components.availability.view.chunks.extensions.getModifyingAvailabilityStrokeResource
import co.velrevel.client.ui.components.availability.view.chunks.extensions.getModifyingAvailabilityStrokeWidth
import co.velrevel.client.ui.components.availability.view.chunks.extensions.isPattern
import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItem
import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItemType
import co.velrevel.client.ui.components.availability.view.chunks.models.CommittedHours
import co.velrevel.client.ui.components.availability.view.chunks.models.DrawMode
import utils.AndroidUtils.IAndroidPlatformUtils
import kotlin.math.max
import kotlin.math.min

/** A slot of [type] from [start] to [end] (half-hour indices), drawn in the mode's colours (no stroke width without [platformUtils]). */
fun availabilityItem(mode: AvailabilityMode, type: AvailabilityItemType, start: Int, end: Int,
                     platformUtils: IAndroidPlatformUtils?, isChanging: Boolean = false) = AvailabilityItem(
    start, end, type,
    isPattern = isPattern(type),
    fallbackColor = mode.getAvailabilityColor(type),
    isStrokeVisible = true,
    strokeWidthPixels = platformUtils?.let { if (isChanging) getModifyingAvailabilityStrokeWidth(it) else getAvailabilityStrokeWidth(it) } ?: 0,
    strokeResource = if (isChanging) mode.getModifyingAvailabilityStrokeResource(type) else mode.getAvailabilityStrokeResource(type),
    isHandleVisible = isChanging,
    isChangingInRuntime = isChanging,
    handleResource = mode.getHandleResource(type)
)

/** The type a new slot takes: the one marked against the mode's default, by the drawing option. */
internal fun getExpectedType(availabilityMode: AvailabilityMode, drawMode: DrawMode): AvailabilityItemType =
    if (availabilityMode.employeeOnboardingDefault == EmployeeOnboardingDefault.Available) {
        // Example: with Available as the default in three-colour mode, OptionOne draws Preferred,
        // while OptionTwo, or OptionOne in two-colour mode, draws Unavailable, the opposite of the
        // default.
        if (drawMode == DrawMode.OptionOne && availabilityMode.isThreeColorsMode) AvailabilityItemType.Preferred else AvailabilityItemType.Unavailable
    } else {
        // Any other default is drawn against with Available, unless OptionOne in three-colour mode
        // picks Preferred.
        if (drawMode == DrawMode.OptionOne && availabilityMode.isThreeColorsMode) AvailabilityItemType.Preferred else AvailabilityItemType.Available
    }

/** The committed hours at the index, if any. */
internal fun List<CommittedHours>.getRelevantItem(index: Int) = firstOrNull { it.start <= index && index < it.end }

/** Adds a slot of the default length at the index, cut short by the next slot or the day's end. */
internal fun addNewAvailabilityItem(availabilities: List<AvailabilityItem>, committedHours: List<CommittedHours>,
                                    availabilityMode: AvailabilityMode, index: Int, drawMode: DrawMode,
                                    platformUtils: IAndroidPlatformUtils): List<AvailabilityItem> {
    // end is the nearest later slot start, capped at index plus DEFAULT_AVAILABILITY_BLOCK_LENGTH;
    // with no later slot it is that sum bounded by DAY_PARTS_AMOUNT. With a block length of 4 and
    // 48 parts: index 10 before a slot at 12 gives end 12, and index 46 with nothing after gives
    // 48.
    val end = availabilities.filter { it.start > index }.minOfOrNull { it.start }
        ?.coerceAtMost(index + DEFAULT_AVAILABILITY_BLOCK_LENGTH) ?: min(index + DEFAULT_AVAILABILITY_BLOCK_LENGTH, DAY_PARTS_AMOUNT)
    val item = availabilityItem(availabilityMode, getExpectedType(availabilityMode, drawMode), index, end, platformUtils, true)
    // Re-sorted by start so the list stays in ascending order.
    return (availabilities + item).sortedBy { it.start }
}

/** Moves the edge of the slot at [from] nearest to it onto [to]. */
internal fun resize(data: List<AvailabilityItem>, committedHours: List<CommittedHours>, from: Int, to: Int,
                    availabilityMode: AvailabilityMode, platformUtils: IAndroidPlatformUtils): List<AvailabilityItem> =
    data.map {
        // Slots more than one index from the touch are returned as they are; the one-index margin
        // lets a touch just outside an edge grab it, so slot 10 to 20 reacts to from 9 through 21.
        if (from < it.start - 1 || from > it.end + 1) return@map it
        // The nearer edge moves, ties moving the end. From 11 on slot 10 to 20: 1 < 9, so start
        // becomes min(to, 19); the min and max keep at least one index between the edges.
        val (start, end) = if (from - it.start < it.end - from) Pair(min(to, it.end - 1), it.end) else Pair(it.start, max(to, it.start + 1))
        // Both edges are clamped to 0 through DAY_PARTS_AMOUNT, and the slot keeps its type.
        availabilityItem(availabilityMode, it.type, start.coerceIn(0, DAY_PARTS_AMOUNT), end.coerceIn(0, DAY_PARTS_AMOUNT), platformUtils, true)
    }

/** Shifts the slot at [from] by [to] - [from], within the day. */
internal fun move(data: List<AvailabilityItem>, committedHours: List<CommittedHours>, from: Int, to: Int,
                  availabilityMode: AvailabilityMode, platformUtils: IAndroidPlatformUtils): List<AvailabilityItem> =
    data.map {
        // A slot moves only when from lies within start through end inclusive; when from is this
        // slot's end and another slot starts there, the touch is left to that next slot so both
        // don't move.
        if (from < it.start || from > it.end || (from == it.end && data.any { other -> other.start == from })) return@map it
        // The shift is clamped so the slot keeps its length inside the day. With 48 parts, slot 40
        // to 46 dragged by +5 moves +2 to end at 48, and slot 2 to 6 dragged by -5 moves -2.
        val shift = (to - from).coerceIn(-it.start, DAY_PARTS_AMOUNT - it.end)
        availabilityItem(availabilityMode, it.type, it.start + shift, it.end + shift, platformUtils, true)
    }
