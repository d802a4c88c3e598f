/*
 * Turns a worker's shift summary into the display strings of the weekly schedule summary, paired
 * with a notes model. The map extension fills the data class by position, so its argument order
 * must match the constructor: shift count, shift label, hours amount, hours label, notes. Labels
 * are looked up through the application's string resolver, which must be available before map
 * runs.
 */
@file:JvmName("MyWeeklyScheduleSummaryDataKt")

package tabs.schedule.view.utils.multirole.models

import app.LegionApplication

import co.velrevel.client.R
import co.velrevel.client.ui.notes.models.UniversalNotesModel

import models.WorkerShiftSummary

import utils.LegionUtils

/**
 * The hours amount comes from the summed minute totals, while the hours label is picked from
 * numberOfHours run through the same conversion.
 */
fun WorkerShiftSummary.map(
    universalNotesModel: UniversalNotesModel
): MyWeeklyScheduleSummaryData =
    MyWeeklyScheduleSummaryData(
        getTotalShiftCount(this),
        getTotalShiftLabel(this),
        calculateTotalMinutes(this).hrs(),
        numberOfHours.hrs().hrsLabel(),
        universalNotesModel
    )

/**
 * Adds regular, overtime and double-overtime minutes before conversion, e.g. 480 + 60 + 0 gives
 * "540".
 */
private fun calculateTotalMinutes(
    it: WorkerShiftSummary,
) = (it.totalShiftMinutes + it.totalOverTimeMinutes + it.totalDoubleOverTimeMinutes).toString()

/**
 * A missing shift count shows as "0".
 */
private fun getTotalShiftCount(
    it: WorkerShiftSummary,
) = it.totalShift ?: "0"

/**
 * Only the exact text "1" gets the singular label; "0", "2" or a null count all get the plural.
 */
private fun getTotalShiftLabel(
    it: WorkerShiftSummary,
): String = it.totalShift
    ?.let { totalShift ->
        if ("1" == totalShift) {
            LegionApplication.sGetDependenciesResolver().provideStringResourcesResolver()
                .getString(R.string.shift)
        } else {
            LegionApplication.sGetDependenciesResolver().provideStringResourcesResolver()
                .getString(R.string.shifts)
        }
    } ?: LegionApplication.sGetDependenciesResolver().provideStringResourcesResolver()
        .getString(R.string.shifts)

/**
 * Null input yields "0" without calling the converter.
 */
private fun String?.hrs(): String = this?.let { LegionUtils.convertMinsToHrsReg(it) } ?: "0"

/**
 * Only an exact match on "1" picks the singular label, so "0" also gets the plural.
 */
private fun String.hrsLabel(): String = if ("1" == this) {
    LegionApplication.sGetDependenciesResolver().provideStringResourcesResolver()
        .getString(R.string.hr)
} else {
    LegionApplication.sGetDependenciesResolver().provideStringResourcesResolver()
        .getString(R.string.hrs)
}
