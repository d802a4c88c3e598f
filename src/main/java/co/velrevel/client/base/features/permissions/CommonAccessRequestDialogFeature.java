/*
 * A drawer feature that carries the ClockingFail describing why clocking failed. getArguments
 * builds a fresh Bundle on each call and puts the ClockingFail in it as a Serializable under the
 * clockingFail key, for the drawer screen to read back.
 */
package co.velrevel.client.base.features.permissions;

import android.os.Bundle;

import co.velrevel.client.base.features.IDrawerFragmentFeature;

import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingFail;

/**
 * Shows, in the drawer, the request for the access (location, permissions) whose lack made
 * clocking fail.
 */
public class CommonAccessRequestDialogFeature implements IDrawerFragmentFeature {

    private final ClockingFail clockingFail;

    public CommonAccessRequestDialogFeature(ClockingFail clockingFail) {
        this.clockingFail = clockingFail;
    }

    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("clockingFail", clockingFail);
        return arguments;
    }
}
