/*
 * Shows a refused publish's message in a plain alert. The host supplies the context, and either a
 * wrapped event or bare arguments can trigger it.
 */
package co.velrevel.client.shift.details.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import base.SingleEvent;

/**
 * The warning shown when a schedule change is refused by the publish rules.
 */
public class PublishScheduleWarningDialog {

    public static class Arguments {
        private final String message;

        public Arguments(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /** A host that shows the warning. */
    public interface IPublishScheduleWarningDialogHelper {

        Context requireContext();

        default void handlePublishScheduleException(SingleEvent<Arguments> event) {
            // Unwraps the event and defers to the arguments overload, so both entry points share
            // the same null handling.
            handlePublishScheduleException(event == null ? null : event.getValue());
        }

        default void handlePublishScheduleException(Arguments arguments) {
            // Null arguments show nothing; otherwise the message text appears exactly as given,
            // with only an OK button.
            if (arguments == null) return;
            new AlertDialog.Builder(requireContext()).setMessage(arguments.getMessage())
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
