package co.velrevel.client.shift.details.business

/**
 * A team member working at the same time as a shift.
 */
data class ShiftTeammate(val name: String, val initials: String?, val role: String?)
