package tabs.schedule.view.utils.multirole.models.mini

/**
 * The heading row at the top of the day's list.
 */
data class FirstItemModel(
    val label: String = ""
)
