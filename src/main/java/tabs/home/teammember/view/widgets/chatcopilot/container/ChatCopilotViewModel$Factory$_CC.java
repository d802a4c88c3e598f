/*
 * Casts the untyped argument to ChatCopilotArguments and calls the typed create; any other type
 * throws ClassCastException.
 */
package tabs.home.teammember.view.widgets.chatcopilot.container;

public final class ChatCopilotViewModel$Factory$_CC {
    public static Object $default$create(ChatCopilotViewModel.Factory override, Object t) {
        return override.create((ChatCopilotArguments) t);
    }
}
