/*
 * A holder that cannot be instantiated, for a host interface that turns a one-time arguments event
 * into a confirmation alert with a message field. On confirm it passes the arguments and the typed
 * text back to the host.
 */
package co.velrevel.client.shift.details.dialogs;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import base.SingleEvent;
import co.velrevel.client.R;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;

/**
 * Asks the manager to confirm a schedule change (deleting the shift or offering it as open), with
 * an optional message to the team.
 */
public final class ScheduleUpdateConfirmationOpenDialog {

    private ScheduleUpdateConfirmationOpenDialog() {
    }

    public interface IConfirmationDialogHelper {

        Context requireContext();

        void onPositiveClick(ShiftDetailsFeatureArguments arguments, String message);

        default void handleShiftDetailsFeatureArgumentsEvent(SingleEvent<ShiftDetailsFeatureArguments> event) {
            ShiftDetailsFeatureArguments arguments = event == null ? null : event.getValue();
            if (arguments == null) return;
            // A new field is built for every alert, and confirm reads its text at the moment of
            // the press, so the message is empty if nothing was typed.
            EditText messageView = new EditText(requireContext());
            messageView.setId(R.id.scheduleUpdateMessageEt);
            messageView.setHint(R.string.optional_message);
            // Delete gets the delete prompt, and every other action, not only Open, gets the open
            // shift prompt.
            new AlertDialog.Builder(requireContext())
                    .setMessage(arguments.action == IShiftDetailsFeatureStarter.Action.Delete
                            ? R.string.delete_shift_confirmation : R.string.offer_open_shift_confirmation)
                    .setView(messageView)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (d, w) -> onPositiveClick(arguments, messageView.getText().toString()))
                    .show();
        }
    }
}
