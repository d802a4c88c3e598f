package co.velrevel.client.activities.profile

import base.SingleEvent
import co.velrevel.client.base.features.IExternalAppFeature
import co.velrevel.client.base.features.IFeature
import co.velrevel.client.ui.dialogs.RegularMessagePopupArguments
import co.velrevel.client.ui.shift.models.WeekDayArray
import org.threeten.bp.LocalDate

/** What the colleague's profile screen shows, and the events it acts on. */
data class TeamMemberProfileModel(
    val isChattingButtonEnabled: Boolean = false,
    val isPhoneCallButtonEnabled: Boolean = false,
    val isEmailComposeButtonEnabled: Boolean = false,
    val isBadgesButtonEnabled: Boolean = false,
    val isDataLoading: Boolean = false,
    val teamMemberProfile: TeamMemberProfile? = null,
    val selectedLocalDate: LocalDate? = null,
    val weekDayArray: WeekDayArray? = null,
    val navigateEvent: SingleEvent<IFeature?>? = null,
    val externalAppEvent: SingleEvent<IExternalAppFeature?>? = null,
    val permissionDeniedEvent: SingleEvent<Boolean>? = null,
    val submitFailureEvent: SingleEvent<RegularMessagePopupArguments>? = null
)
