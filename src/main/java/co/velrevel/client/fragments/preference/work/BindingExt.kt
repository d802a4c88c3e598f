/*
 * Pushes a SchedulePreferencesModel into the work-preferences screen binding: it sets section
 * visibility, sets up three range sliders with their text labels, and fills the business-preferred
 * hint and the agreement row. Each slider's state is built by adjustValues, which floors the
 * business bounds and clamps the user's thumbs into them through getLeftThumb and getRightThumb.
 * When the preferences are an offline stub, bindOfflineMode replaces all of this with fixed,
 * disabled sliders and "--" labels. Each label is read back from its container's thumbsPositions,
 * so a slider must be set up before its label.
 */
package co.velrevel.client.fragments.preference.work

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import co.velrevel.client.R
import co.velrevel.client.databinding.FragmentWorkPrefBinding
import co.velrevel.client.models.local.schedule.SchedulePreferences
import co.velrevel.client.ui.views.range.RangeSliderContainer
import co.velrevel.client.ui.views.range.RangeSliderState
import kotlin.math.floor

/**
 * Returns without touching any view when either the binding or the model is null.
 */
fun FragmentWorkPrefBinding?.bind(schedulePreferencesModel: SchedulePreferencesModel?) {
    if (this == null || schedulePreferencesModel == null) {
        return
    }
    requestComments.isVisible = schedulePreferencesModel.isCommentSectionVisible
    progressBar.isVisible = schedulePreferencesModel.isProgressViewVisible
    // Any non-null event value empties the comment box, whatever that value is.
    schedulePreferencesModel.clearCommentSectionEvent?.value?.let {
        requestComments.text?.clear()
    }
    shiftLengthContainer.isVisible = schedulePreferencesModel.isWeeklyShiftPreferencesEnabled
    shiftLengthDelimiter.isVisible = schedulePreferencesModel.isWeeklyShiftPreferencesEnabled
    // Visibility set above still applies when preferences are missing; only the slider and value
    // binding is skipped.
    schedulePreferencesModel.schedulePreferences ?: return
    if (schedulePreferencesModel.schedulePreferences.isOfflineModeStub) {
        bindOfflineMode()
        return
    }
    // Editing is blocked while a request is in progress as well as when the preferences say
    // editing is restricted.
    val isEditingAvailable = !schedulePreferencesModel.schedulePreferences.isEditingRestricted &&
            !schedulePreferencesModel.isProgressViewVisible
    requestComments.isEnabled = isEditingAvailable

    setupHoursRangeSlider(
        hoursRangeSliderContainer,
        schedulePreferencesModel.schedulePreferences,
        isEditingAvailable
    )
    hoursWeekCount.setRangeLabel(
        hoursRangeSliderContainer.thumbsPositions,
        R.string.hrs
    )
    shiftsLengthRangeSliderContainer.setupShiftLength(
        schedulePreferencesModel.schedulePreferences,
        isEditingAvailable,
    )
    // If building this label throws, binding stops here, so the shift-count slider, the business
    // hint, the VSL row and the agreement row keep their earlier state.
    try {
        shiftLengthRange.setRangeLabel(
            shiftsLengthRangeSliderContainer.thumbsPositions,
            R.string.hrs,
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    setupShiftsAmount(
        shiftsAmountRangeSliderContainer,
        schedulePreferencesModel.schedulePreferences,
        isEditingAvailable,
    )
    shiftWeekCount.setRangeLabel(
        shiftsAmountRangeSliderContainer.thumbsPositions,
        R.string.shifts,
    )

    setBusinessPreferredTextView(schedulePreferencesModel.schedulePreferences.committedHours)

    clVolunteerAdditionalWork.isVisible = schedulePreferencesModel.isVSLOptionShown
    showVSLSwitch.isChecked = schedulePreferencesModel.isVSLOptionChecked

    val scheduleAgreementPoint = schedulePreferencesModel.schedulePreferences.scheduleAgreementPolicy
    if (schedulePreferencesModel.isScheduleAgreementPolicyEnabled && scheduleAgreementPoint != null) {
        avgAgreementLayout.visibility = View.VISIBLE

        // Only these three exact strings show the row; any other non-null value hides it.
        when (scheduleAgreementPoint) {
            "4 x 10" -> {
                avgAgreementValue.setText(R.string.four_by_ten)
            }

            "5 x 8" -> {
                avgAgreementValue.setText(R.string.five_by_eight)
            }

            "None" -> {
                avgAgreementValue.setText(R.string.none_cap)
            }

            else -> {
                avgAgreementLayout.visibility = View.GONE
            }
        }
    } else {
        avgAgreementLayout.visibility = View.GONE
    }
}

/**
 * Shows the hint only for values from 1 to 40 hours and hides it for null or anything outside that
 * range.
 */
private fun FragmentWorkPrefBinding?.setBusinessPreferredTextView(businessPreferredHour: Long?) {
    this ?: return

    if (businessPreferredHour == null) {
        businessPreferredText.isVisible = false
        return
    }

    if (businessPreferredHour <= 0L || businessPreferredHour > 40L) {
        businessPreferredText.isVisible = false
        return
    }

    businessPreferredText.text = root.resources.getString(
        R.string.business_preferred,
        businessPreferredHour
    )

    // Values near either end of the scale are aligned to that edge
    if (businessPreferredHour < 3L) {
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.START
        businessPreferredText.gravity = Gravity.START
        businessPreferredText.layoutParams = lp
    } else if (businessPreferredHour > 35L) {
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.END
        businessPreferredText.gravity = Gravity.END
        businessPreferredText.layoutParams = lp
    }
    // Layout params change only below 3 or above 35, so values from 3 to 35 keep whatever gravity
    // an earlier call set.
    businessPreferredText.setLines(2)
    businessPreferredText.isVisible = true
}

private fun setupHoursRangeSlider(
    container: RangeSliderContainer,
    schedulePreferences: SchedulePreferences,
    isEditingAvailable: Boolean,
) {
    // The slider stays disabled unless the business minimum is strictly below the business
    // maximum.
    val isEnabled = schedulePreferences.businessNumHoursPerWeekMin <
            schedulePreferences.businessNumHoursPerWeek
    val sliderState = adjustValues(
        isEnabled = schedulePreferences.isMutable && isEnabled && isEditingAvailable,
        from = schedulePreferences.businessNumHoursPerWeekMin,
        to = schedulePreferences.businessNumHoursPerWeek,
        left = schedulePreferences.numHoursPerWeekMin,
        right = schedulePreferences.numHoursPerWeek,
    )
    container.setRangeSliderState(sliderState)
}

private fun setupShiftsAmount(
    container: RangeSliderContainer,
    schedulePreferences: SchedulePreferences,
    isEditingAvailable: Boolean,
) {
    val isEnabled = schedulePreferences.businessNumShiftsPerWeekMin <
            schedulePreferences.businessNumShiftsPerWeek
    val sliderState = adjustValues(
        isEnabled = schedulePreferences.isMutable && isEnabled && isEditingAvailable,
        from = schedulePreferences.businessNumShiftsPerWeekMin,
        to = schedulePreferences.businessNumShiftsPerWeek,
        left = schedulePreferences.numShiftsPerWeekMin,
        right = schedulePreferences.numShiftsPerWeek,
    )
    container.setRangeSliderState(sliderState)
}

fun RangeSliderContainer.setupShiftLength(
    schedulePreferences: SchedulePreferences,
    isEditingEnabled: Boolean,
) {
    // Unlike the other two sliders, this one does not compare the business bounds before enabling.
    val sliderState = adjustValues(
        isEnabled = schedulePreferences.isMutable && isEditingEnabled,
        from = schedulePreferences.businessShiftMinLength,
        to = schedulePreferences.businessShiftMaxLength,
        left = schedulePreferences.shiftMinLength,
        right = schedulePreferences.shiftMaxLength,
    )
    setRangeSliderState(sliderState)
}

/**
 * With from=10.7, to=10.2, left=5 and right=8, the bounds floor to 10 and 10, so to becomes 11;
 * left clamps to 10, and right (8) is below that left thumb, so it also becomes 10.
 */
private fun adjustValues(
    isEnabled: Boolean,
    step: Float = 1f,
    from: Number,
    to: Number,
    left: Number,
    right: Number,
): RangeSliderState {
    val floatFrom = floor(from.toFloat())
    // An empty range is widened by one so the slider stays usable
    val floatTo = floor(to.toFloat()).let { if (it == floatFrom) it + 1 else it }
    val floatLeft = getLeftThumb(
        left = left,
        from = floatFrom,
        to = floatTo,
    ).toFloat()
    val floatRight = getRightThumb(
        right = right,
        from = floatFrom,
        to = floatTo,
        start = floatLeft,
    ).toFloat()
    val sliderState = RangeSliderState.getBuilder()
        .enabled(isEnabled)
        .valueFrom(floatFrom)
        .valueTo(floatTo)
        .stepSize(step)
        .leftThumbPosition(floatLeft)
        .rightThumbPosition(floatRight)
        .build()

    return sliderState
}


/**
 * Clamps the thumb into [from, to].
 */
private fun getLeftThumb(
    left: Number, from: Number, to: Number
): Number {
    return when {
        left.toDouble() < from.toDouble() -> from
        left.toDouble() > to.toDouble() -> to
        else -> left
    }
}

/**
 * Checked before the bounds, so the right thumb never ends up left of the already-clamped left
 * thumb.
 */
private fun getRightThumb(
    right: Number, from: Number, to: Number, start: Number
): Number {
    return when {
        start.toDouble() > right.toDouble() -> start
        right.toDouble() < from.toDouble() -> from
        right.toDouble() > to.toDouble() -> to
        else -> right
    }
}

/**
 * Fewer than two values give "--"; otherwise the text is the first two values joined by " - ",
 * followed by the resource string, all upper-cased.
 */
fun TextView.setRangeLabel(values: IntArray, @StringRes resId: Int) {
    val range = if (values.size < 2) {
        "--"
    } else {
        "${values[0]} - ${values[1]}"
    }
    val result = range.plus(" ${resources.getString(resId)}")
    text = result.uppercase()
}

/**
 * Sets the same views as the online path, but with placeholder labels and disabled sliders, and
 * the agreement row is shown rather than hidden.
 */
private fun FragmentWorkPrefBinding.bindOfflineMode() {

    hoursWeekCount.setRangeLabel(
        intArrayOf(),
        R.string.hrs
    )

    shiftLengthRange.setRangeLabel(
        intArrayOf(),
        R.string.hrs,
    )

    shiftWeekCount.setRangeLabel(
        intArrayOf(),
        R.string.shifts,
    )

    avgAgreementLayout.isVisible = true

    avgAgreementValue.text = "--"
    setupOfflineMode(
        hoursRangeSliderContainer,
        (0..40)
    )
    setupOfflineMode(
        shiftsLengthRangeSliderContainer,
        (0..40)
    )
    setupOfflineMode(
        shiftsAmountRangeSliderContainer,
        (0..9)
    )


    requestComments.isEnabled = false
}

/**
 * Both thumbs sit at 0, so the disabled slider shows an empty selection at the left end.
 */
private fun setupOfflineMode(
    container: RangeSliderContainer,
    range: IntRange,
) {
    val offlineState = RangeSliderState.getBuilder()
        .enabled(false)
        .valueFrom(range.first.toFloat())
        .valueTo(range.last.toFloat())
        .stepSize(1f)
        .leftThumbPosition(0f)
        .rightThumbPosition(0f)
        .build()
    container.setRangeSliderState(offlineState)
}
