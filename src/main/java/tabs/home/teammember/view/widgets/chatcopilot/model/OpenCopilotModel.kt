package tabs.home.teammember.view.widgets.chatcopilot.model

/**
 * What the copilot page is opened with (the argument of its chatCopilotOpen call): the day as
 * ISO yyyy-MM-dd, the topic, the shift, and the user and location it is opened for.
 */
data class OpenCopilotModel(
    val date: String?,
    val topic: String?,
    val shiftId: String?,
    val userId: String?,
    val locationId: String?,
    val timeZone: String?,
    val locale: String?
)
