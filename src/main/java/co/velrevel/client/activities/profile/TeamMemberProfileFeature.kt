/*
 * Builds the intent for the colleague's profile screen, addressing the activity by its class name
 * string and putting in the member id, which the activity reads back under EXTRA_MEMBER_ID.
 */
package co.velrevel.client.activities.profile

import android.content.Context
import android.content.Intent
import co.velrevel.client.base.features.IActivityFeature

/**
 * Opens the profile screen of the team member with this member id. The screen is named by its
 * class name, as FeatureHomeActivity names home: TeamMemberProfileActivity comes with the profile
 * screen. Until then starting it fails and FeatureNavigation shows its "not supported" message.
 */
class TeamMemberProfileFeature(val memberId: String) : IActivityFeature {

    override fun getIntent(context: Context): Intent =
        Intent().setClassName(context, TEAM_MEMBER_PROFILE_ACTIVITY)
            .putExtra(EXTRA_MEMBER_ID, memberId)

    override fun getRequestCode(): Int = 0

    override fun isImplemented(): Boolean = true

    /**
     * Shows the member id, for example TeamMemberProfileFeature{memberId=abc}.
     */
    override fun toString(): String = "TeamMemberProfileFeature{memberId=$memberId}"

    companion object {
        const val TEAM_MEMBER_PROFILE_ACTIVITY = "co.velrevel.client.activities.profile.TeamMemberProfileActivity"
        /**
         * This is also the key TeamMemberProfileActivity reads the id with, so both sides must use
         * this constant.
         */
        const val EXTRA_MEMBER_ID = "memberId"
    }
}
