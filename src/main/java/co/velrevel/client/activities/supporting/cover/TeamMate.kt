package co.velrevel.client.activities.supporting.cover

/** The team member asked to cover: initials, name and photo, and which of them to show. */
data class TeamMate(
    val initials: String?,
    val name: String?,
    val pictureUrl: String?,
    val isAnonymous: Boolean,
    val isInitialsVisible: Boolean,
    val isPhotoVisible: Boolean,
)
