/*
 * One method maps a shift offer to the role configuration used to draw it.
 */
package tabs.schedule.view.utils.multirole.models

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import models.ShiftOffer

/**
 * The role settings (names and colors) an offer's shift is drawn with.
 */
interface WorkRoleSettingsProvider {
    fun provide(offer: ShiftOffer): ScheduleRoleConfigRest
}
