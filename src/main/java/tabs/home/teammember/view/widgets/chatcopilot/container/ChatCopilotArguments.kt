package tabs.home.teammember.view.widgets.chatcopilot.container

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

/**
 * What the chat copilot is opened about: a day, a topic (for example "ShiftEditAssistant"), and
 * the shift and business it concerns.
 */
@Parcelize
data class ChatCopilotArguments(
    val localDate: LocalDate?,
    val topic: String?,
    val shiftId: String?,
    val businessId: String?
) : Parcelable
