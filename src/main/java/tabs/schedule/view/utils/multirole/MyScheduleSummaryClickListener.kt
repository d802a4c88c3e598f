/*
 * Hands over the header's summary data whole; the method has no default, so implementers must
 * provide it.
 */
package tabs.schedule.view.utils.multirole

import tabs.schedule.view.utils.multirole.models.MyWeeklyScheduleSummaryData

/**
 * Told of a tap on the summary header of the user's week (its totals and the week's notes).
 */
interface MyScheduleSummaryClickListener {

    fun onMyScheduleSummaryClicked(myWeeklyScheduleSummaryData: MyWeeklyScheduleSummaryData)
}
