/*
 * Every method has an empty default body, so an implementer overrides only the clicks its screen
 * handles and the others are ignored.
 */
package tabs.schedule.view.utils.multirole.adapters.mini

import tabs.schedule.view.utils.multirole.models.mini.DayItemModel
import tabs.schedule.view.utils.multirole.models.mini.ScheduleMeta

/**
 * Clicks of the mini shift list: the two sides of a row, its two swipe options, the delimiter
 * that shows or hides the workers with no shift, and the schedule notes row. Each screen handles
 * only the clicks its list offers.
 */
interface MiniShiftAdapterClickListener {

    fun onLeftSideClicked(dayItemModel: DayItemModel) {}

    fun onRightSideClicked(dayItemModel: DayItemModel) {}

    fun onLeftSwipeOptionClicked(dayItemModel: DayItemModel) {}

    fun onRightSwipeOptionClicked(dayItemModel: DayItemModel) {}

    /**
     * Takes no argument, unlike the row clicks, which each pass the clicked row's model.
     */
    fun onDelimiterClicked() {}

    fun onScheduleMetaClicked(scheduleMeta: ScheduleMeta) {}
}
