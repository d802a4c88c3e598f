/*
 * A holder that cannot be instantiated, for a host interface that warns before a finalized
 * schedule is edited. It hands the event's arguments to the host only if the user confirms.
 */
package co.velrevel.client.shift.details.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import base.SingleEvent;
import co.velrevel.client.R;
import co.velrevel.client.shift.details.models.WarningDialogArgs;

/**
 * Warns before changing a shift of a finalized schedule; going on performs the action.
 */
public final class WarningDialogFragment {

    private WarningDialogFragment() {
    }

    public interface IFragmentCallbackImpl {

        Context requireContext();

        void onPositiveButtonClick(WarningDialogArgs args);

        default void handleEditingFinalizedScheduleDialog(SingleEvent<WarningDialogArgs> event) {
            WarningDialogArgs args = event == null ? null : event.getValue();
            if (args == null) return;
            // Cancel or dismissal only closes the alert; the host is never called, so nothing is
            // performed.
            new AlertDialog.Builder(requireContext()).setMessage(R.string.editing_finalized_schedule_warning)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (d, w) -> onPositiveButtonClick(args)).show();
        }
    }
}
