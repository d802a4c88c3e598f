/*
 * A holder that cannot be instantiated, for the tag and host interface behind the choice between
 * offering a shift to everyone or only to selected team members.
 */
package co.velrevel.client.shift.details.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import base.SingleEvent;
import co.velrevel.client.R;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;

/**
 * Offering a shift as an open shift: to team members the manager selects, or to everyone.
 */
public final class ShiftConvertDialog {

    /**
     * Passed to onDismissed so the host can tell which dialog closed.
     */
    public static final String TAG = "SHIFT_CONVERT_DIALOG_TAG";

    private ShiftConvertDialog() {
    }

    public interface IShiftConvertDialogCallbackDefaultImpl {

        Context requireContext();

        /** isOpenShift: the manager selects who is offered the shift. */
        void onPositiveClick(ShiftDetailsFeatureArguments arguments, boolean isOpenShift);

        void onDismissed(String tag);

        default void handleShiftConvertDialog(SingleEvent<ShiftConvertDialogArguments> event) {
            ShiftConvertDialogArguments arguments = event == null ? null : event.getValue();
            if (arguments == null) return;
            // Offer to all calls back with false, and select team members with true. Both pass
            // only the shift arguments, not the render model, and onDismissed follows every close,
            // including after either button.
            new AlertDialog.Builder(requireContext()).setTitle(R.string.offer_as_open_shift)
                    .setMessage(R.string.offer_open_shift_choice)
                    .setNegativeButton(R.string.offer_to_all, (d, w) -> onPositiveClick(arguments.getArguments(), false))
                    .setPositiveButton(R.string.select_team_members, (d, w) -> onPositiveClick(arguments.getArguments(), true))
                    .setOnDismissListener(d -> onDismissed(TAG)).show();
        }
    }
}
