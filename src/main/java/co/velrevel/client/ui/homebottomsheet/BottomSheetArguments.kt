package co.velrevel.client.ui.homebottomsheet

import co.velrevel.client.activity.model.IActivity
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest

/**
 * The activity the home bottom sheet shows, with the role config its shifts are drawn with (absent
 * for activities without shifts).
 */
data class BottomSheetArguments(
    val activity: IActivity,
    val config: ScheduleRoleConfigRest?
)
