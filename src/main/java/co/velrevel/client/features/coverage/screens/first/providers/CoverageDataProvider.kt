/*
 * Builds display rows for shift breaks by copying a DayItemModel with labels for the role, the
 * location, the time interval and a stripe color. adjustWithBreakCoverage walks the shift's
 * break-coverage map and adds one row for each break whose covering shift id equals the target.
 * adjustWithMyBreakCoverage builds a single row for one given break. Both find the role with
 * getRoleInfo, which checks the break's minutes, taken relative to the shift start, against the
 * role segment offsets. They then look up the role's name and color in the role config, falling
 * back to "N/A" and transparent.
 */
package co.velrevel.client.features.coverage.screens.first.providers

import android.graphics.Color

import co.velrevel.client.features.coverage.model.castToMap
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest

import models.ScheduleWorkerShift

import tabs.schedule.view.utils.multirole.models.mapAndSort
import tabs.schedule.view.utils.multirole.models.RoleInfo
import tabs.schedule.view.utils.multirole.models.ShiftBreak
import tabs.schedule.view.utils.multirole.models.mapToBreaks
import tabs.schedule.view.utils.multirole.models.mini.DayItemModel

import utils.LegionUtils

/** Maps the breaks of this shift that are covered by [targetShiftId] to display items. */
fun DayItemModel.adjustWithBreakCoverage(targetShiftId: String, config: ScheduleRoleConfigRest)
    : List<DayItemModel> {

    // The cast throws ClassCastException when restObject is not a ScheduleWorkerShift.
    val source = restObject as ScheduleWorkerShift
    // Without multi-role segments the list is empty, so getRoleInfo returns null and every row
    // gets the "N/A" and transparent fallbacks.
    val multiRoleMap = source.multiRoleApi?.segments?.mapAndSort() ?: emptyList()
    val result = ArrayList<DayItemModel>()

    // The key is ShiftBreak(22*60, 24*60) and value is gap shift id.
    val gapCoverageMap = source.breakCoverage.castToMap()
    // The break start and end are absolute minutes, and subtracting this start turns them into
    // offsets on the same scale as the role offsets.
    val shiftStartAt = source.startMinInt

    // A null map gives an empty result, and entries covered by other shifts are skipped.
    gapCoverageMap?.forEach { (stringMap, gapId) ->
        if(targetShiftId == gapId){
            // One key can expand into several breaks, and each one becomes its own row.
            stringMap.mapToBreaks().forEach {
                val roleInfo =  it.getRoleInfo(shiftStartAt, multiRoleMap)
                result.add(copy(
                    topLeftLabel = getWorkRoleDisplayName(config, roleInfo),
                    topRightLabel = it.getTimeIntervalDisplayName(),
                    topRightLabelBreakDown =  it.getTimeIntervalBreakDown(),
                    bottomRightLabel = roleInfo?.locationDisplayName ?: "N/A",
                    leftStripeColor = getWorkRoleColor(config, roleInfo)
                ))
            }
        }
    }
    return result

}

private fun ShiftBreak.getTimeIntervalDisplayName(): String =
    "${LegionUtils.convertMinsToTimeinHrs(start)} - ${LegionUtils.convertMinsToTimeinHrs(end)}"

private fun ShiftBreak.getTimeIntervalBreakDown(): List<String> =
    listOf(LegionUtils.convertMinsToTimeinHrs(start), LegionUtils.convertMinsToTimeinHrs(end))

/**
 * The first config entry with a matching workerRoleInstanceId decides the result. If that entry
 * has a null name, "N/A" is returned without checking later entries.
 */
private fun getWorkRoleDisplayName(config: ScheduleRoleConfigRest, roleInfo: RoleInfo?): String {
    val result = "N/A"
    if(roleInfo == null){ return result }

    config.scheduleRoleConfig?.forEach {
        if(it?.workerRoleInstanceId == roleInfo.workerRoleInstanceId) {
            return it?.displayWorkerRoleName ?: result
        }
    }

    return result
}

private fun getWorkRoleColor(config: ScheduleRoleConfigRest, roleInfo: RoleInfo?): Int {

    if(roleInfo == null){ return Color.TRANSPARENT }

    config.scheduleRoleConfig?.forEach {
        if(it?.workerRoleInstanceId == roleInfo.workerRoleInstanceId) {
            // A matching entry with a null roleColor returns transparent straight away.
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            return Color.parseColor(it?.roleColor ?: return Color.TRANSPARENT)
        }
    }

    return Color.TRANSPARENT
}

/**
 * Role i covers offsets from its own offset to the next role's offset, inclusive at both ends, and
 * the last role runs to Int.MAX_VALUE. The ranges only make sense when roles are in ascending
 * offset order. For example, with a shift start of 480 and a break of 600–630, the break offsets
 * are 120..150. With role offsets [0, 240], the break fits role 0's range 0..240. A break at
 * 200..300 fits neither range and gives null.
 */
fun ShiftBreak.getRoleInfo(shiftStartMinute: Int, roles: List<RoleInfo>): RoleInfo? {
    roles.forEachIndexed { index, roleInfo ->
        val indexRange = IntRange(start - shiftStartMinute, end - shiftStartMinute)
        // The following role closes the current role's range.
        val nextIndex = if(index< roles.size - 1){ index + 1 } else null
        val roleIntRange =
            nextIndex?.let { IntRange(roleInfo.offset, roles[it].offset) } ?: IntRange( roleInfo.offset, Int.MAX_VALUE)
        val result = roleIntRange.first <= indexRange.first && roleIntRange.last >= indexRange.last
        if(result) return roleInfo
    }
    return null
}

fun DayItemModel.adjustWithMyBreakCoverage(myShift: ScheduleWorkerShift, myShiftBreakToCover: ShiftBreak, config: ScheduleRoleConfigRest): DayItemModel? {
     // Returns null when the segment chain resolves to null. By contrast, adjustWithBreakCoverage
     // still builds rows in that case, using the fallback labels.
     myShift.multiRoleApi?.segments?.mapAndSort()?.let { multiRoleMap ->
         val role = myShiftBreakToCover.getRoleInfo(myShift.startMinInt, multiRoleMap)
         return copy(
             topLeftLabel = getWorkRoleDisplayName(config, role),
             topRightLabel = myShiftBreakToCover.getTimeIntervalDisplayName(),
             topRightLabelBreakDown =  myShiftBreakToCover.getTimeIntervalBreakDown(),
             bottomRightLabel = role?.locationDisplayName ?: "N/A",
             leftStripeColor =  getWorkRoleColor(config, role)
         )
     }

     return null
 }
