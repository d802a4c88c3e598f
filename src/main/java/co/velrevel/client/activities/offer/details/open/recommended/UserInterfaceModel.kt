/*
 * Holds, as one immutable value, everything needed to render an offer's details: visibility flags
 * for action buttons and containers, status text with its color and gravity, shift, notes and
 * break models, and pay, peak-hours and phone labels.
 */
package co.velrevel.client.activities.offer.details.open.recommended

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.velrevel.client.activities.supporting.common.SimpleShiftModel
import co.velrevel.client.ui.breaks.models.ShiftBreaksModel
import co.velrevel.client.ui.notes.models.UniversalNotesModel
import models.PayNowOpenShift

/**
 * As a data class, two instances with equal fields compare equal, and copy() can change single
 * fields. The last three properties default to null, so callers may omit them; every other
 * property must be passed. The DrawableRes and StringRes Ints are resource ids, while
 * offerStatusBackgroundColor is a packed color value.
 */
data class UserInterfaceModel(
    val businessImageUtl: String?,
    //Action buttons
    val isActionButtonsContainerVisible: Boolean,
    val isPreviewInScheduleButtonVisible: Boolean,
    val isDeclineButtonVisible: Boolean,
    val isClaimButtonVisible: Boolean,
    val isCancelButtonVisible: Boolean,
    //Status container
    val titleLabel: String,
    @ColorInt val offerStatusBackgroundColor: Int,
    val offerStatusLabelGravity: Int,
    val offerStatusLabel: String,
    //Shift info container
    val isShiftInfoContainerVisible: Boolean,
    val shiftRenderData: SimpleShiftModel?,
    val isOpenShiftMode: Boolean,
    val isCoverShiftMode: Boolean,
    //Team Mates container
    val isTeamMatesContainerVisible: Boolean,
    val isTeamMatesListVisible: Boolean,
    val isEmptyTeamMatesListLabelVisible: Boolean,
    //Shift notes
    val noteModel: UniversalNotesModel,
    //Break details model
    val shiftBreaksModel: ShiftBreaksModel,
    //Availability info container
    @DrawableRes val availabilityIcon: Int,
    //Estimated pay
    val isEstimatedPayVisible: Boolean,
    val estimatedPayLabel: String,
    //Peak hours info container
    val peakHoursLabel: String,
    @DrawableRes val peakHorsIcon: Int,
    //Phone Number label
    val phoneNumberLabel: String?,
    val payNowOpenShift: PayNowOpenShift? = null,
    @StringRes val offerTypeLabel: Int? = null,
    val offerStatus: String? = null
)
