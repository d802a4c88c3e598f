/*
 * Turns a day's TeamScheduleData into MiniShiftAdapterData. map converts each shift and, when
 * asked, each shiftless worker into a DayItemModel through the two private mapToDayItemModel
 * extensions, which share the name, avatar and swipe-button helpers below. Both kinds of row keep
 * their source object as restObject, so a click handler can get it back. Shifts come first in
 * items and their count is stored, which is how the adapter finds where the workers start. Strings
 * and colors come from the injected resolvers, except the role stripe color, which needs the
 * application context.
 */
package tabs.schedule.view.utils.multirole.models.mini

import app.LegionApplication

import co.velrevel.client.R
import co.velrevel.client.base.interfaces.IColorResolver
import co.velrevel.client.base.interfaces.IStringResourcesResolver

import models.OtherWorker
import models.ScheduleWorkerShift
import models.WorkerKey

import tabs.schedule.model.TeamScheduleData

import utils.LegionUtils

/**
 * At most this many worker avatars appear on the delimiter: 3 workers show 3, and 8 workers show
 * the first 5 in list order.
 */
private const val DELIMITER_AVATARS_AMOUNT = 5

/**
 * Builds the rows of the mini shift list for one day of the team schedule: a row for each shift
 * (assigned or open), then, behind the delimiter, a row for each worker with no shift that day.
 * With hideTeamMembersNames the names and pictures of everybody but the user are hidden; the swipe
 * menu offers assign / reassign and open / delete only when isSwipeMenuEnabled.
 */
fun map(
    teamScheduleData: TeamScheduleData,
    isLeftSideClickable: Boolean,
    isRightSideClickable: Boolean,
    hideTeamMembersNames: Boolean,
    isSwipeMenuEnabled: Boolean,
    userId: String,
    stringResourcesResolver: IStringResourcesResolver,
    colorResolver: IColorResolver,
    isUnscheduledWorkersVisible: Boolean,
    isUnscheduledWorkersListExpanded: Boolean,
    isFirstItemVisible: Boolean,
    isMetaInfoVisible: Boolean,
    isScheduleMetaVisible: Boolean,
    isAvailabilityIconVisible: Boolean
): MiniShiftAdapterData {
    // Shift rows keep the order of teamScheduleData.shifts; only they get meta info and
    // availability icons.
    val shiftItems = teamScheduleData.shifts.map { shift ->
        shift.mapToDayItemModel(
            isLeftSideClickable, isRightSideClickable, hideTeamMembersNames, isSwipeMenuEnabled,
            userId, stringResourcesResolver, colorResolver, isMetaInfoVisible,
            isAvailabilityIconVisible
        )
    }
    // With isUnscheduledWorkersVisible false there are no worker rows, so the worker count is 0
    // and the delimiter stays hidden.
    val workers = if (isUnscheduledWorkersVisible) teamScheduleData.workers else emptyList()
    // Worker rows are built even while the list is collapsed; whether they show is left to the
    // expanded flag passed on below.
    val workerItems = workers.map { worker ->
        worker.mapToDayItemModel(
            isLeftSideClickable, isRightSideClickable, hideTeamMembersNames, isSwipeMenuEnabled,
            userId, stringResourcesResolver, colorResolver
        )
    }
    // Example: 4 shifts and 2 workers give six items, scheduledShiftsAmount 4 and
    // unscheduledWorkersAmount 2, so items 4 and 5 are the workers. The heading plural is looked
    // up with 4 as both quantity and format argument.
    return MiniShiftAdapterData(
        items = shiftItems + workerItems,
        scheduledShiftsAmount = shiftItems.size,
        unscheduledWorkersAmount = workerItems.size,
        isFirstItemVisible = isFirstItemVisible,
        firstItemModel = FirstItemModel(
            label = stringResourcesResolver.getQuantityString(
                R.plurals.team_schedule_shifts_amount, shiftItems.size, shiftItems.size
            )
        ),
        isDelimiterVisible = workerItems.isNotEmpty(),
        delimiterModel = DelimiterModel(
            label = stringResourcesResolver.getQuantityString(
                R.plurals.team_schedule_unscheduled_workers_amount, workerItems.size, workerItems.size
            ),
            avatars = workerItems.take(DELIMITER_AVATARS_AMOUNT).map { it.avatarModel },
            isExpanded = isUnscheduledWorkersListExpanded
        ),
        isUnscheduledWorkersListExpanded = isUnscheduledWorkersListExpanded,
        scheduleMeta = if (isScheduleMetaVisible) {
            // When schedule meta is hidden, a default ScheduleMeta with an empty notes model is
            // used instead.
            ScheduleMeta(teamScheduleData.universalNotesModel)
        } else ScheduleMeta()
    )
}

/**
 * The day's shifts other than the given one (the same object or the same shift id), for
 * instance to find the workers whose shifts overlap it. No data gives an empty list.
 */
fun getShiftsListWithoutCurrentItem(
    teamScheduleData: TeamScheduleData?,
    currentItem: ScheduleWorkerShift
): List<ScheduleWorkerShift> =
    teamScheduleData?.shifts?.filterNot { shift ->
        shift === currentItem || (shift.shiftId != null && shift.shiftId == currentItem.shiftId)
    } ?: emptyList()

/**
 * Maps one shift, assigned or open, to a row. The left stripe takes the role color, and the right
 * side shows the time range and the regular hours.
 */
private fun ScheduleWorkerShift.mapToDayItemModel(
    isLeftSideClickable: Boolean,
    isRightSideClickable: Boolean,
    hideTeamMembersNames: Boolean,
    isSwipeMenuEnabled: Boolean,
    userId: String,
    stringResourcesResolver: IStringResourcesResolver,
    colorResolver: IColorResolver,
    isMetaInfoVisible: Boolean,
    isAvailabilityIconVisible: Boolean
): DayItemModel {
    // worker is null for an open shift. Such a row gets the open-shift avatar placeholder and
    // never an availability icon.
    val worker = workerKey
    // A shift with a worker but type "Open" in any case counts as open for its color and swipe
    // buttons, yet its label and avatar still come from the worker.
    val isOpenShift = worker == null || "Open".equals(type, ignoreCase = true)
    // No regular minutes gives an empty duration; otherwise the converted hours are followed by a
    // space and the hours word.
    val duration = regularMinutes?.let { minutes ->
        "${LegionUtils.convertMinsToHrsReg(minutes)} ${stringResourcesResolver.getString(R.string.hrs)}"
    } ?: ""
    val notes = notes
    // Meta info shows only when it is asked for and the notes pass the empty check. Both swipe
    // buttons follow isSwipeMenuEnabled together. restObject keeps the shift itself for click
    // handlers.
    return DayItemModel(
        metaInfoModel = MetaInfoModel(
            isVisible = isMetaInfoVisible && !LegionUtils.nullOrEmptyOrNullString(notes),
            firstLine = stringResourcesResolver.getString(R.string.schedule_notes_shortened),
            secondLine = notes ?: ""
        ),
        backgroundColor = colorResolver.getColor(
            if (isOpenShift) R.color.openshift_offer_bg else android.R.color.white
        ),
        leftStripeColor = LegionUtils.getRoleColor(
            LegionApplication.sGetDependenciesResolver().provideApplicationContext(),
            roleColor
        ),
        topLeftLabel = if (worker == null) {
            stringResourcesResolver.getString(R.string.open_shift)
        } else worker.getName(hideTeamMembersNames, userId, stringResourcesResolver),
        bottomLeftLabel = localizedRole ?: i18nRole ?: role ?: "",
        topRightLabel = "${LegionUtils.convertMinsToTimeinHrs(startMinInt)} - " +
                LegionUtils.convertMinsToTimeinHrs(endMinInt),
        topLeftLabelIconVisible = isSwapPending || isDropPending,
        bottomRightLabel = duration,
        avatarModel = worker.getAvatarModel(
            hideTeamMembersNames, userId,
            isAvailabilityIconVisible && worker != null, availability.getAvailabilityIcon()
        ),
        isLeftSideClickable = isLeftSideClickable,
        isRightSideClickable = isRightSideClickable,
        leftSwipeMenuItem = swipeMenuItem(
            if (isOpenShift) R.string.shifts_list_swipe_option_assign
            else R.string.shifts_list_swipe_option_reassign,
            R.color.banner_blue_color, isSwipeMenuEnabled, stringResourcesResolver, colorResolver
        ),
        rightSwipeMenuItem = swipeMenuItem(
            if (isOpenShift) R.string.shifts_list_swipe_option_delete
            else R.string.shifts_list_swipe_option_open,
            if (isOpenShift) R.color.time_off_view_red else R.color.cerulean,
            isSwipeMenuEnabled, stringResourcesResolver, colorResolver
        ),
        restObject = this
    )
}

/**
 * A worker with no shift that day: a shift can be assigned to them, nothing else.
 */
private fun OtherWorker.mapToDayItemModel(
    isLeftSideClickable: Boolean,
    isRightSideClickable: Boolean,
    hideTeamMembersNames: Boolean,
    isSwipeMenuEnabled: Boolean,
    userId: String,
    stringResourcesResolver: IStringResourcesResolver,
    colorResolver: IColorResolver
): DayItemModel = DayItemModel(
    backgroundColor = colorResolver.getColor(android.R.color.white),
    leftStripeColor = colorResolver.getColor(R.color.transparent),
    topLeftLabel = worker?.getName(hideTeamMembersNames, userId, stringResourcesResolver) ?: "",
    bottomLeftLabel = worker?.localizedRole ?: worker?.role ?: "",
    topRightLabel = "",
    bottomRightLabel = "",
    avatarModel = worker.getAvatarModel(
        hideTeamMembersNames, userId, false, R.drawable.vector_icon_availability_unknown
    ),
    isLeftSideClickable = isLeftSideClickable,
    isRightSideClickable = isRightSideClickable,
    leftSwipeMenuItem = swipeMenuItem(
        R.string.shifts_list_swipe_option_assign, R.color.banner_blue_color,
        isSwipeMenuEnabled, stringResourcesResolver, colorResolver
    ),
    rightSwipeMenuItem = swipeMenuItem(
        R.string.shifts_list_swipe_option_delete, R.color.time_off_view_red,
        false, stringResourcesResolver, colorResolver
    ),
    restObject = this
)

/**
 * The user's own row is never hidden; other members are hidden only when hideTeamMembersNames is
 * set.
 */
private fun WorkerKey.isNameHidden(hideTeamMembersNames: Boolean, userId: String): Boolean =
    hideTeamMembersNames && memberId != userId

/**
 * A hidden member shows the generic team-member string; otherwise displayName, then firstName,
 * then an empty string.
 */
private fun WorkerKey.getName(
    hideTeamMembersNames: Boolean,
    userId: String,
    stringResourcesResolver: IStringResourcesResolver
): String = if (isNameHidden(hideTeamMembersNames, userId)) {
    stringResourcesResolver.getString(R.string.team_member)
} else displayName ?: firstName ?: ""

/**
 * The worker's picture, or their initials when they have none; an open shift (no worker) and a
 * hidden team member show a placeholder instead.
 */
private fun WorkerKey?.getAvatarModel(
    hideTeamMembersNames: Boolean,
    userId: String,
    isAvailabilityIconVisible: Boolean,
    availabilityResourceId: Int
): AvatarModel {
    // The null check comes first, so isNameHidden, which needs a non-null receiver, is only called
    // on a real worker.
    val isHidden = this == null || isNameHidden(hideTeamMembersNames, userId)
    val pictureUrl = this?.pictureUrl
    // hasPicture implies a non-null URL, which is what makes pictureUrl!! below hold.
    val hasPicture = !isHidden && !LegionUtils.nullOrEmptyOrNullString(pictureUrl)
    // Trace: a visible worker with no URL gets hasPicture false, so the initials view shows and
    // the image view hides. A hidden or open-shift row shows the image view with its placeholder
    // and empty initials.
    return AvatarModel(
        imageUrl = if (hasPicture) pictureUrl!! else "",
        initials = if (isHidden) "" else this?.initials ?: "",
        placeHolderResId = when {
            // Checked before isHidden, because an open shift is also hidden but gets its own icon.
            this == null -> R.drawable.vector_icon_open_shift
            isHidden -> R.drawable.vector_icon_anonimous_worker
            else -> R.drawable.ic_place_holder_profile
        },
        isImageUrlApplicable = hasPicture,
        isImageViewVisible = isHidden || hasPicture,
        isInitialsViewVisible = !isHidden && !hasPicture,
        isAvailabilityIconVisible = isAvailabilityIconVisible,
        availabilityResourceId = availabilityResourceId,
        isVisible = true
    )
}

/**
 * Both swipe buttons share this shape: a one-line label, a resolved color, and the caller's
 * visibility.
 */
private fun swipeMenuItem(
    labelResId: Int,
    colorResId: Int,
    isVisible: Boolean,
    stringResourcesResolver: IStringResourcesResolver,
    colorResolver: IColorResolver
) = SwipeMenuItemModel(
    label = stringResourcesResolver.getString(labelResId),
    labelMaxLines = 1,
    backgroundColor = colorResolver.getColor(colorResId),
    isItemVisible = isVisible
)

/**
 * Matches "yes" and "no" in any case; null or any other value gives the unknown icon.
 */
private fun String?.getAvailabilityIcon(): Int = when (this?.lowercase()) {
    "yes" -> R.drawable.vector_icon_availability_match
    "no" -> R.drawable.ic_availability_mismatch
    else -> R.drawable.vector_icon_availability_unknown
}
