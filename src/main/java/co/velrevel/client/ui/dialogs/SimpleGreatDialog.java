/*
 * Groups the callback interface a fragment implements to show the dialog; the class itself has no
 * instances.
 */
package co.velrevel.client.ui.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import base.SingleEvent;

/**
 * The success message after a request (its title and message), told to its host when dismissed.
 */
public final class SimpleGreatDialog {

    /**
     * Private, so it is never instantiated.
     */
    private SimpleGreatDialog() {
    }

    public interface CallbackFragmentImpl {

        Context requireContext();

        void onDismissed(SimpleGreatDialogArguments arguments);

        default void handleSimpleGreatDialogArguments(SingleEvent<SimpleGreatDialogArguments> event) {
            SimpleGreatDialogArguments arguments = event == null ? null : event.getValue();
            if (arguments == null) return;
            // A null title leaves the dialog untitled. onDismissed runs on any dismissal, by OK or
            // by cancel, with the arguments that were shown; a null event or value shows nothing.
            new AlertDialog.Builder(requireContext()).setTitle(arguments.getTitle()).setMessage(arguments.getMessage())
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(d -> onDismissed(arguments)).show();
        }
    }
}
