/*
 * Hands the drawer the copilot arguments wrapped in a Bundle.
 */
package tabs.home.teammember.view.widgets.chatcopilot.container;

import android.os.Bundle;

import co.velrevel.client.base.features.IDrawerFragmentFeature;

/**
 * Shows the chat copilot (ChatCopilotFragment) in the drawer with its arguments.
 */
public class ChatCopilotFeature implements IDrawerFragmentFeature {

    private final ChatCopilotArguments arguments;

    public ChatCopilotFeature(ChatCopilotArguments arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // Stored under the key "arguments"; whatever reads this bundle must use the same key.
        arguments.putParcelable("arguments", this.arguments);
        return arguments;
    }
}
