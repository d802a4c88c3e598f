/*
 * Holds the availability editor's value types: the parcelable arguments that carry the chosen week
 * into the fragment, plain state holders for consecutive days, mode buttons, warnings and the hour
 * ruler, and a builder for the default ruler. The data classes take their equality from their
 * fields, so two models with the same values compare equal.
 */
package co.velrevel.client.features.availability.widget.model

import android.os.Parcelable
import co.velrevel.client.ui.components.availability.view.chunks.adjustLabelsWith
import co.velrevel.client.ui.components.availability.view.chunks.generateTimeLabelsCollection
import kotlinx.parcelize.Parcelize
import org.threeten.bp.ZonedDateTime

/** What the availability editor opens on: the week of [dateTime]; [screenId] names the screen asking. */
@Parcelize
data class EditAvailabilityArguments(
    val dateTime: ZonedDateTime,
    val isOnboardingFlow: Boolean = false,
    val screenId: Int = 0
) : Parcelable

/** Whether the week's availability leaves consecutive days to schedule, against the [limit]. */
data class ConsecutiveDaysModel(
    val isSchedulingAvailable: Boolean = false,
    val isSchedulingComplicated: Boolean = false,
    val limit: Int = 0,
    val amount: Int = 0
)

/** The two drawing options (mode buttons) of a three-colour editor. */
data class ModeButtonsModel(
    val isVisible: Boolean = false,
    val primaryOption: OptionLabelModel? = null,
    val secondaryOption: OptionLabelModel? = null,
    val isDual: Boolean = false
)

/**
 * One mode button's label text, icon resource id and icon colour; the editor fragment reads only
 * the label text.
 */
data class OptionLabelModel(val labelTextValue: String, val iconResourceId: Int, val iconColor: Int)

/** The colour unmarked hours take. */
class OnboardingDefaultColor

/** A message with one button, such as why the week is locked. */
data class WarningPopup(val message: String, val showLockedWeeksHint: Boolean, val buttonText: String)

/** The hour labels over the days, from the hour the business's day starts at. */
data class DayHourRulerModel(val availabilityStartTime: Int, val labels: List<String>)

/**
 * With no argument the ruler's start is 0, which is how the availability repository builds every
 * week's ruler; the labels are a freshly generated collection adjusted to that start.
 */
fun getDefaultDayHourRulerModel(availabilityStartTime: Int = 0) =
    DayHourRulerModel(availabilityStartTime, adjustLabelsWith(availabilityStartTime, generateTimeLabelsCollection()))
