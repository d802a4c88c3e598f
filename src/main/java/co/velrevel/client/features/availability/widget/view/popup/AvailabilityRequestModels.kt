package co.velrevel.client.features.availability.widget.view.popup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

/** Where the editor goes once the request dialog is answered. */
enum class NextStep { None, NextWeek, PreviousWeek, Leave }

/** Whether the availability sent holds for this week only, or this week and the ones after. */
enum class Periodicity { ThisWeek, RepeatForward }

/** Asks whether to send the week's changed availability before [nextStep]. */
data class AvailabilityRequestArguments(val needExplicitSavingIfAny: Boolean, val nextStep: NextStep)

/** The answer of the request dialog: send ([isSubmit]) for [periodicity] with [message], or drop the changes. */
data class AvailabilityRequestDecision(
    val arguments: AvailabilityRequestArguments,
    val periodicity: Periodicity,
    val isSubmit: Boolean,
    val message: String = ""
)

/** The week shown ([rowWeekStart] to [rowWeekEnd]) and the first week that may be picked. */
@Parcelize
data class CalendarWeekSelectorArguments(
    val rowWeekStart: LocalDate,
    val rowWeekEnd: LocalDate,
    val fromDate: LocalDate
) : Parcelable
