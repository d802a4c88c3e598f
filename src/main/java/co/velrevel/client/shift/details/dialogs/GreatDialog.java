/*
 * A holder that cannot be instantiated, for a host interface that shows a success alert from a
 * one-time event and hands the event's arguments back when the alert closes.
 */
package co.velrevel.client.shift.details.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import base.SingleEvent;
import co.velrevel.client.R;
import co.velrevel.client.shift.details.models.GreatDialogArgs;

/**
 * The success message after a schedule change, told to its host when dismissed.
 */
public final class GreatDialog {

    private GreatDialog() {
    }

    public interface IGreatDialogContainer {

        Context requireContext();

        void onDismissed(GreatDialogArgs args);

        default void handleGreatDialogEvent(SingleEvent<GreatDialogArgs> event) {
            GreatDialogArgs args = event == null ? null : event.getValue();
            // A null event or a null value shows nothing.
            if (args == null) return;
            // onDismissed runs on every dismissal, whether by OK, the back key or a tap outside,
            // and always with the same arguments.
            new AlertDialog.Builder(requireContext()).setTitle(R.string.great).setMessage(R.string.schedule_updated)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(d -> onDismissed(args)).show();
        }
    }
}
