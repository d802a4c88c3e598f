/*
 * Fills a week-day schedule row binding with date labels, backgrounds and a stacked list of shift
 * and partial time-off cards inside contentContainer. bindData is the entry point. It sets the row
 * and date backgrounds, calls bindDates, clears contentContainer, then walks segmentedEvents in
 * order, sending each SingleShift to bindSingleShift and each PartialDayTimeOff to
 * bindPartialDayTimeOff. Each of those inflates a container, adds one role row per segment through
 * MultiRoleBinder, and appends a delimiter unless its event equals the list's last. Small helpers
 * work out starting-soon state, whether the whole day is deleted, and each time-off card's corner
 * drawable from its position.
 */
package tabs.schedule.view.utils.multirole.adapters

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import co.velrevel.client.R
import co.velrevel.client.databinding.BasicDateCellBinding
import co.velrevel.client.databinding.ItemScheduleWeekDayBinding
import co.velrevel.client.databinding.ItemTimeOffLabelBinding
import co.velrevel.client.databinding.SimpleHorizontalDelimiterBinding
import co.velrevel.client.databinding.SingleRoleShiftItemBinding
import co.velrevel.client.databinding.SingleShiftBannerBinding
import co.velrevel.client.databinding.SingleShiftContainerBinding
import co.velrevel.client.ui.shift.models.EmptyDayModel
import co.velrevel.client.ui.shift.models.PartialDayTimeOff
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.ui.shift.models.WeekDaySchedule
import co.velrevel.client.ui.shift.models.atom.MultiRoleBinder
import co.velrevel.client.ui.shift.models.atom.MultiRoleItemModel

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledSegmentedEvent
import tabs.schedule.view.utils.multirole.SingleShiftClickListener

/**
 * With isEmptyDay set, all three labels use the default date label color. Otherwise the weekday
 * and day-of-month take emptyDayModel.color and the month name takes
 * emptyDayModel.monthLabelColor. bindData always passes false, so its rows use the model's colors.
 */
fun BasicDateCellBinding.bindDates(emptyDayModel: EmptyDayModel, isEmptyDay: Boolean) {
    val color = if (isEmptyDay)
        ContextCompat.getColor(root.context, R.color.team_member_schedule_date_label_default_color)
    else ContextCompat.getColor(
        root.context,
        emptyDayModel.color
    )
    val monthLabelColor = if (isEmptyDay)
        ContextCompat.getColor(
            root.context,
            R.color.team_member_schedule_date_label_default_color
        )
    else ContextCompat.getColor(root.context, emptyDayModel.monthLabelColor)
    with(dayOfWeekName) {
        text = emptyDayModel.weekDayLabel
        setTextColor(color)
    }
    with(dayOfMonthName) {
        text = emptyDayModel.monthDayNumber
        setTextColor(color)
    }
    with(monthName) {
        text = emptyDayModel.monthName
        setTextColor(monthLabelColor)
    }
}

/**
 * Forwards to the full overload by position, with false filling the consent-handling slot so that
 * expiryLabel lands in the last parameter.
 */
fun ItemScheduleWeekDayBinding.bindData(
    emptyDayModel: EmptyDayModel,
    weekDaySchedule: WeekDaySchedule,
    singleShiftClickListener: SingleShiftClickListener? = null,
    addContentContainerBackground: Boolean = true,
    removeMainBackground: Boolean = false,
    isTopLeftCornerRound: Boolean = true,
    expiryLabel: String? = null
) {
    bindData(
        emptyDayModel,
        weekDaySchedule,
        singleShiftClickListener,
        addContentContainerBackground,
        removeMainBackground,
        isTopLeftCornerRound,
        false,
        expiryLabel
    )
}

fun ItemScheduleWeekDayBinding.bindData(
    emptyDayModel: EmptyDayModel,
    weekDaySchedule: WeekDaySchedule,
    singleShiftClickListener: SingleShiftClickListener? = null,
    addContentContainerBackground: Boolean = true,
    removeMainBackground: Boolean = false,
    isTopLeftCornerRound: Boolean = true,
    isScheduleChangeConsentViewHandleRequired: Boolean = false,
    expiryLabel: String? = null
) {
    // This runs before the consent block, so when consent handling is on, the background set there
    // replaces the null.
    if (removeMainBackground) {
        root.background = null
    }

    /*
     * When the schedule change consent view is handled, the day background depends on whether consent
     * is required and, if so, whether any shift of the day is starting soon.
     * */
    if (isScheduleChangeConsentViewHandleRequired) {
        if (weekDaySchedule.isScheduleConsentRequired()) {
            if (weekDaySchedule.isAnyShiftStartingSoon()) {
                root.setBackgroundResource(R.drawable.week_day_with_schedule_change_consent_soon_background)
            } else {
                root.setBackgroundResource(R.drawable.week_day_with_schedule_change_consent_later_background)
            }
        } else {
            // Consent is handled but not required, so the plain white background is restored, even
            // if removeMainBackground cleared it just above.
            root.setBackgroundResource(R.drawable.bg_white_with_corners)
        }
    }

    dateContainer.bindDates(emptyDayModel, isEmptyDay = false)
    dateContainer.run {
        // The blue today highlight needs both today and at least one event. A consent-required day
        // always gets the variant without a top-left corner, whatever isTopLeftCornerRound says.
        if (weekDaySchedule.isToday && weekDaySchedule.segmentedEvents.isNotEmpty()) {
            when {
                isScheduleChangeConsentViewHandleRequired && weekDaySchedule.isScheduleConsentRequired() -> {
                    backgroundContainer.setBackgroundResource(R.drawable.bg_blue_schedule_no_top_left_corner)
                }
                isTopLeftCornerRound -> {
                    backgroundContainer.setBackgroundResource(R.drawable.bg_blue_schedule)
                }
                else -> {
                    backgroundContainer.setBackgroundResource(R.drawable.bg_blue_schedule_no_top_left_corner)
                }
            }
        } else {
            // Resource 0 removes the background, so a highlight from an earlier bind on this
            // binding does not stay.
            backgroundContainer.setBackgroundResource(0)
        }
    }
    // Cleared before the empty check, so a day with no events ends with an empty container rather
    // than cards from a previous bind.
    contentContainer.removeAllViews()

    // On an empty day, the icons and the content background keep whatever state they already had.
    if (weekDaySchedule.segmentedEvents.isEmpty()) {
        return
    }

    // When the flag is false, the container background is left as it is. Consent-required days get
    // no container background, since the consent styling comes from the root.
    if (addContentContainerBackground) {
        if (isScheduleChangeConsentViewHandleRequired && weekDaySchedule.isScheduleConsentRequired()) {
            contentContainer.background = null
        } else if (weekDaySchedule.isAnyShiftStartingSoon()) {
            contentContainer.setBackgroundResource(R.drawable.bg_light_blue_with_bottom_right_corner)
        } else {
            contentContainer.setBackgroundResource(R.drawable.bg_white_with_corners)
        }
    }
    firstIcon.run {
        visibility = if (weekDaySchedule.isTopIconVisible) View.VISIBLE else View.GONE
        setImageResource(weekDaySchedule.topIcon)
    }
    // Only the image is set here; secondIcon's visibility is never changed by this code.
    secondIcon.run {
        setImageResource(weekDaySchedule.bottomIcon)
    }
    // Cards are appended in list order. An event that is neither a SingleShift nor a
    // PartialDayTimeOff adds nothing.
    for (segmentedEvent in weekDaySchedule.segmentedEvents) {
        val singleShift = segmentedEvent as? SingleShift
        val partialDayTimeOff = segmentedEvent as? PartialDayTimeOff
        singleShift?.let { bindSingleShift(it, weekDaySchedule, singleShiftClickListener, expiryLabel) }
        partialDayTimeOff?.let {
            // The position is taken in the whole event list, shifts included. For example, in
            // [shift, time off, shift] the time off sits at index 1 and gets the middle drawable.
            val backgroundRes = weekDaySchedule.segmentedEvents.computeTimeOffBackground(it)
            bindPartialDayTimeOff(it, weekDaySchedule, backgroundRes)
        }
    }
}

/**
 * Appends an optional banner, then a container with one role row per segment, then a delimiter
 * unless this shift is the day's last event.
 */
private fun ItemScheduleWeekDayBinding.bindSingleShift(
    singleShift: SingleShift,
    weekDaySchedule: WeekDaySchedule,
    singleShiftClickListener: SingleShiftClickListener?,
    expiryLabel: String?
) {
    if (singleShift.isShiftBannerVisible) {
        SingleShiftBannerBinding.inflate(
            LayoutInflater.from(root.context),
            contentContainer,
            false
        ).apply {
            // A child count of zero means the banner is the first view of the day. Its rounded
            // drawable is mutated before tinting so the shared drawable state is not recolored.
            // Later banners replace the drawable with a flat color.
            if (contentContainer.childCount == 0) {
                root.background?.let {
                    val wrapped = DrawableCompat.wrap(it.mutate())
                    DrawableCompat.setTint(wrapped, singleShift.shiftBannerColor)
                    root.background = wrapped
                }
            } else {
                root.background = null
                root.setBackgroundColor(singleShift.shiftBannerColor)
            }
            root.text = singleShift.shiftBannerLabel
            root.setCompoundDrawablesWithIntrinsicBounds(singleShift.shiftBannerIcon, 0, 0, 0)
            contentContainer.addView(root)
        }
    }

    SingleShiftContainerBinding.inflate(
        LayoutInflater.from(root.context),
        contentContainer,
        false
    ).apply {
        // no deleted shade when the whole day was deleted
        shiftDeletedShade.isVisible =
            singleShift.isShiftDeleted && !weekDaySchedule.isShiftDeletedViewVisible()
        // The per-shift consent strip is hidden when the whole day already requires consent, or
        // when this shift does not.
        itemScheduleChangeConsentRequired.root.isGone =
            weekDaySchedule.isScheduleConsentRequired() || !singleShift.isScheduleConsentRequired

        // the first event gets the top consent background, the others the middle one
        itemScheduleChangeConsentRequired.root.setBackgroundResource(
            if (weekDaySchedule.segmentedEvents.indexOf(singleShift) == 0) {
                R.drawable.schedule_change_consent_background_top
            } else {
                R.drawable.schedule_change_consent_background_middle
            }
        )

        singleShift.segments.forEach {
            val singleRoleShiftItemBinding = SingleRoleShiftItemBinding.inflate(
                LayoutInflater.from(root.context),
                rolesContainer,
                false
            )
            singleRoleShiftItemBinding.run {
                // A default-mode row gets both the starting-soon strip and the icons. A multi-role
                // top row gets only the strip, and a bottom row gets only the icons.
                if (it.isDefaultMode || it.isMultiRoleTopMode) {
                    startingSoonBanner.visibility =
                        if (singleShift.isStartingSoonBannerVisible) View.VISIBLE else View.GONE
                    startingSoonBanner.text = singleShift.startingSoonBannerLabel
                    workRoleColorStartingSoon.setBackgroundColor(it.workRoleColor)
                } else {
                    startingSoonBanner.visibility = View.GONE
                }
                if (it.isDefaultMode || it.isMultiRoleBottomMode) {
                    iconAvailability.setImageResource(singleShift.iconAvailability)
                    iconAssigneeChange.setImageResource(singleShift.iconAssigneeChange)
                    iconNotes.setImageResource(singleShift.iconNotes)
                    iconAvailability.visibility =
                        if (singleShift.isIconAvailabilityVisible) View.VISIBLE else View.GONE
                    iconAssigneeChange.visibility =
                        if (singleShift.isIconAssigneeChangeVisible) View.VISIBLE else View.GONE
                    iconNotes.visibility =
                        if (singleShift.isIconNotesVisible) View.VISIBLE else View.GONE
                    // The expiry label is only ever shown here, never hidden. A null label leaves
                    // the inflated layout's own visibility.
                    if (expiryLabel != null) {
                        offerExpirationLabelViewPayNow.visibility = View.VISIBLE
                        offerExpirationLabelViewPayNow.text = expiryLabel
                    }
                } else {
                    iconAvailability.visibility = View.GONE
                    iconAssigneeChange.visibility = View.GONE
                    iconNotes.visibility = View.GONE
                }
            }
            val multiRoleBinder = MultiRoleBinder(singleRoleShiftItemBinding)
            // Every role row of the shift reports the same whole SingleShift to the listener. With
            // a null listener, taps do nothing.
            singleRoleShiftItemBinding.root.setOnClickListener {
                singleShiftClickListener?.onSingleShiftClicked(singleShift)
            }
            rolesContainer.addView(singleRoleShiftItemBinding.root)
            // bind runs after the row is attached to rolesContainer.
            multiRoleBinder.bind(it)
        }
        contentContainer.addView(root)

        // no delimiter for the last shift
        if (singleShift == weekDaySchedule.segmentedEvents.last()) return

        // Reached only when the shift is not equal to the list's last event, so delimiters
        // separate cards without trailing after the final one.
        SimpleHorizontalDelimiterBinding.inflate(
            LayoutInflater.from(root.context),
            contentContainer,
            false
        ).also {
            contentContainer.addView(it.root)
        }
    }
}

/**
 * Reuses the shift container for a time-off card, with the deleted shade and consent strip always
 * off, and a position-based background passed in by the caller.
 */
private fun ItemScheduleWeekDayBinding.bindPartialDayTimeOff(
    partialTimeOff: PartialDayTimeOff,
    weekDaySchedule: WeekDaySchedule,
    background: Int
) {
    SingleShiftContainerBinding.inflate(
        LayoutInflater.from(root.context),
        contentContainer,
        false
    ).apply {
        shiftDeletedShade.isVisible = false
        itemScheduleChangeConsentRequired.root.isGone = true
        partialTimeOff.segments.forEach {
            val singleRoleShiftItemBinding = SingleRoleShiftItemBinding.inflate(
                LayoutInflater.from(root.context),
                rolesContainer,
                false
            )
            MultiRoleBinder(singleRoleShiftItemBinding).apply {
                rolesContainer.addView(singleRoleShiftItemBinding.root)
                bind(it)
            }
            // These settings run after MultiRoleBinder.bind, so they win over whatever bind set
            // for the same views. This hides the role indicator, banner, icons and sub-location.
            singleRoleShiftItemBinding.run {
                startWorkRole.workRoleIndicator.isVisible = false
                startingSoonBanner.isVisible = false
                startingSoonBanner.text = null
                workRoleColorStartingSoon.setBackgroundColor(it.workRoleColor)
                iconAvailability.isVisible = false
                iconAssigneeChange.isVisible = false
                iconNotes.isVisible = false
                childLocationName.isVisible = false
                timeOffBackground.setBackgroundResource(background)
                itemTimeOffLabel.bindTimeOffLabel(it)
            }
        }
        contentContainer.addView(root)
        // no delimiter for the last shift
        if (partialTimeOff == weekDaySchedule.segmentedEvents.last()) return

        SimpleHorizontalDelimiterBinding.inflate(
            LayoutInflater.from(root.context),
            contentContainer,
            false
        ).also {
            contentContainer.addView(it.root)
        }
    }
}

/**
 * Returns at the first SingleShift with a visible starting-soon banner. Time-off events never
 * count, and an empty list gives false.
 */
private fun WeekDaySchedule.isAnyShiftStartingSoon(): Boolean {
    segmentedEvents.forEach { segmentedEvent ->
        if (segmentedEvent is SingleShift && segmentedEvent.isStartingSoonBannerVisible) {
            return true
        }
    }
    return false
}

/**
 * True only when the list is non-empty and every event is a deleted SingleShift. For example,
 * three deleted shifts give 3 == 3 and true, while two deleted shifts plus one time off give 2 !=
 * 3 and false.
 */
fun WeekDaySchedule.isShiftDeletedViewVisible(): Boolean {
    if (segmentedEvents.isEmpty()) return false

    val deletedShiftsCount =
        segmentedEvents.count { it is SingleShift && it.isShiftDeleted }
    return segmentedEvents.size == deletedShiftsCount
}

/**
 * Shows the label. A non-null subLocationName is inserted into the reason string; otherwise the
 * plain upper-case time-off text is used.
 */
fun ItemTimeOffLabelBinding.bindTimeOffLabel(model: MultiRoleItemModel) {
    root.visibility = View.VISIBLE
    model.subLocationName
        ?.let { subLocationName ->
            timeOffLabel.text = root.resources.getString(
                R.string.time_off_upper_case_with_reason,
                subLocationName
            )
        } ?: timeOffLabel.setText(R.string.time_off_upper_case)
}

/**
 * A single event gets the default drawable. Otherwise index 0 gets top, the last index gets
 * bottom, and anything else gets middle. With three events, index 2 gives bottom; an event not
 * found (index -1) falls to middle.
 */
@androidx.annotation.DrawableRes
private fun List<ScheduledSegmentedEvent>.computeTimeOffBackground(event: ScheduledSegmentedEvent): Int {
    if (size == 1) return R.drawable.item_partial_time_off_default
    val index = indexOf(event)
    return when (index) {
        0 -> R.drawable.item_partial_time_off_top
        size - 1 -> R.drawable.item_partial_time_off_bottom
        else -> R.drawable.item_partial_time_off_middle
    }
}
