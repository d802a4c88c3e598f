package co.velrevel.client.activities.profile

/** What the colleague's profile opens with: the colleague's worker (member) id. */
data class TeamMemberProfileArguments(val workerId: String)
