/*
 * Holds the state of the upcoming-shifts home widget: loading, error and empty-list flags, plus
 * two shift sections that can each be shown or hidden, each described by a ShiftsComponentData.
 * The NativeWidgetData overrides simply return these fields, so code working on the base type
 * reads the state through them. getInitialModel gives the starting state, which is marked initial
 * and shows progress while both sections stay hidden.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.models

import base.SingleEvent

import co.velrevel.client.base.LegionError

import tabs.home.manager.view.widgets.NativeWidgetData
import tabs.home.manager.view.widgets.WidgetType

data class UpcomingShiftsWidgetData (
    val initial: Boolean = false,
    val progress: Boolean = false,
    val isNetworkIssue: Boolean = false,
    val isBackEndIssue: Boolean = false,
    val isEmptyList: Boolean = false,
    val errorEvent: SingleEvent<LegionError>? = null,
    val isFirstComponentVisible: Boolean = false,
    val isSecondComponentVisible: Boolean = false,
    val firstComponentData: ShiftsComponentData = ShiftsComponentData(),
    val secondComponentData: ShiftsComponentData = ShiftsComponentData()
) : NativeWidgetData() {
    /**
     * The type tag is fixed and does not depend on the rest of the state.
     */
    override fun getWidgetType(): WidgetType {
        return WidgetType.UpcomingShifts
    }

    override fun isInitial(): Boolean {
        return initial
    }

    override fun getLegionErrorSingleEvent(): SingleEvent<LegionError>? {
        return errorEvent
    }

    override fun isProgressViewVisible(): Boolean {
        return progress
    }

    override fun isNetworkIssueViewVisible(): Boolean {
        return isNetworkIssue
    }

    override fun isBackendIssueViewVisible(): Boolean {
        return isBackEndIssue
    }

    companion object {
        fun getInitialModel(): UpcomingShiftsWidgetData {
            return UpcomingShiftsWidgetData(initial = true, progress = true)
        }
    }
}
