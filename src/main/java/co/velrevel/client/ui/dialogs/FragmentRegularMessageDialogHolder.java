/*
 * A fragment implementing it gets a default handler that turns a popup event into an AlertDialog;
 * it only has to supply requireContext, which a Fragment already has.
 */
package co.velrevel.client.ui.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import base.SingleEvent;

/**
 * A fragment that shows the regular message popup its view model asks for.
 */
public interface FragmentRegularMessageDialogHolder {

    Context requireContext();

    default void onRegularMessagePopupEventChanged(SingleEvent<RegularMessagePopupArguments> event) {
        RegularMessagePopupArguments arguments = event == null ? null : event.getValue();
        // A null event or a null value shows nothing.
        if (arguments == null) return;
        // Label 0 means unset and falls back to the platform OK string; the button has no
        // listener, so it only dismisses.
        new AlertDialog.Builder(requireContext()).setMessage(arguments.getMessage())
                .setCancelable(arguments.isCancellable())
                .setPositiveButton(arguments.getOkButtonLabel() == 0 ? android.R.string.ok
                        : arguments.getOkButtonLabel(), null).show();
    }
}
