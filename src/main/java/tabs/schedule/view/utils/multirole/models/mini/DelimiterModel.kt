package tabs.schedule.view.utils.multirole.models.mini

/**
 * The row before the workers with no shift: its label, the avatars of the first of those workers
 * and whether their list is open.
 */
data class DelimiterModel(
    val label: String = "",
    val avatars: List<AvatarModel> = emptyList(),
    val isExpanded: Boolean = false
)
