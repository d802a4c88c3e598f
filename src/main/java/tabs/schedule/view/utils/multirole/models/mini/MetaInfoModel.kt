package tabs.schedule.view.utils.multirole.models.mini

/**
 * Two lines of extra information shown above a minified day item; hidden by default.
 */
data class MetaInfoModel(
    val isVisible: Boolean = false,
    val firstLine: String = "",
    val secondLine: String = ""
)
