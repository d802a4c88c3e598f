/*
 * Carries, as a Parcelable, what the copilot sheet is opened about. It can be built from a day and
 * topic alone. getCustomArguments turns the shift and business fields into the page's custom
 * argument map.
 */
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

/**
 * Arguments for a copilot opened about a day and a topic only.
 */
fun create(localDate: LocalDate?, topic: String?): ChatCopilotArguments =
    ChatCopilotArguments(localDate, topic, null, null)

/**
 * The shift and business the copilot is opened about, as the page's custom arguments; null when
 * the arguments name neither.
 */
fun ChatCopilotArguments.getCustomArguments(): Map<String, String>? {
    // Entries are added only for non-null fields. The date uses LocalDate's ISO yyyy-MM-dd form.
    val arguments = mutableMapOf<String, String>()
    shiftId?.let { arguments["shiftId"] = it }
    businessId?.let { arguments["businessId"] = it }
    localDate?.let { arguments["date"] = it.toString() }
    // The date alone never makes a map. With only localDate set the result is null; with only
    // businessId b the result is {businessId=b}.
    return if (shiftId == null && businessId == null) null else arguments
}
