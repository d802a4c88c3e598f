/*
 * Pairs whether the chat copilot button shows with an optional one-time event carrying the
 * arguments it was opened with. New models come from copies, never from changing an old one. The
 * enable checks read boolean preferences that default to false when unset.
 */
package co.velrevel.client.fragments.locationschedule

import base.SingleEvent
import helpers.LegionPrefsManager
import helpers.permissions.IPermissionResolver
import tabs.home.teammember.view.widgets.chatcopilot.container.ChatCopilotArguments
import utils.wrappers.ISerializer

/**
 * Whether the chat copilot button shows, and the arguments it was last opened with.
 */
data class CopilotModel(
    val isVisible: Boolean,
    val copilotArgumentsEvent: SingleEvent<ChatCopilotArguments>? = null
)

/**
 * A model with the given visibility and no pending arguments event.
 */
fun getDefaultModel(isVisible: Boolean) = CopilotModel(isVisible)

/**
 * Returns a new model with the same visibility and a fresh one-time event; the receiver is
 * unchanged.
 */
fun CopilotModel.addChatCopilotArguments(arguments: ChatCopilotArguments) =
    copy(copilotArgumentsEvent = SingleEvent.unit(arguments))

/** The copilot is on when the settings turn it on. */
fun isCopilotEnabled(prefsManager: LegionPrefsManager, permissionResolver: IPermissionResolver): Boolean =
    prefsManager.getBooleanWithDefault("chatCopilotEnabled", false)

/** The shift edit assistant is the copilot's, turned on by its own setting. */
fun isCopilotShiftEditAssistantEnabled(
    prefsManager: LegionPrefsManager,
    permissionResolver: IPermissionResolver,
    serializer: ISerializer
): Boolean = isCopilotEnabled(prefsManager, permissionResolver) &&
        prefsManager.getBooleanWithDefault("shiftEditAssistantEnabled", false)
