package co.velrevel.client.shift.details.models

/** The enterprise's schedule settings that decide whether a worker of another location may be assigned. */
data class GlobalSchedulePreferences(val workForceSharing: String?)
