package tabs.schedule.view.utils.multirole.models

/**
 * Who a shift of a swap belongs to, as the swap shows it: the label beside it, the worker's photo
 * or initials (or an anonymous placeholder), the unit and the role.
 */
data class ShiftMeta(
    val neighbourLabel: String,
    val initials: String?,
    val isAnonymous: Boolean,
    val isPhotoValid: Boolean,
    val isAnonymousMode: Boolean,
    val pictureUrl: String?,
    val unitName: String?,
    val role: String
)
