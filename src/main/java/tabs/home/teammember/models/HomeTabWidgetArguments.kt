package tabs.home.teammember.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the team member home tab is opened with: whether the user comes straight from onboarding
 * (then the header congratulates instead of greeting).
 */
@Parcelize
data class HomeTabWidgetArguments(
    val isFromOnboarding: Boolean = false
) : Parcelable
