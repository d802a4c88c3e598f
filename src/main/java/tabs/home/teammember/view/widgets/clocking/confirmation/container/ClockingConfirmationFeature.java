/*
 * Hands the drawer the clocking confirmation arguments wrapped in a Bundle.
 */
package tabs.home.teammember.view.widgets.clocking.confirmation.container;

import android.os.Bundle;

import co.velrevel.client.base.features.IDrawerFragmentFeature;

/**
 * Shows the clocking confirmation in the drawer with its arguments.
 */
public class ClockingConfirmationFeature implements IDrawerFragmentFeature {

    private final ClockingConfirmationArguments arguments;

    public ClockingConfirmationFeature(ClockingConfirmationArguments arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // Stored under the key "arguments"; whatever reads this bundle must use the same same key.
        arguments.putParcelable("arguments", this.arguments);
        return arguments;
    }
}
