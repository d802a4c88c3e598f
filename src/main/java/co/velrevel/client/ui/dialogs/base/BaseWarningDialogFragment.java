/*
 * DialogBuilder creates the fragment, writes title, message, left button label and colour into its
 * fields, then shows it tagged with the class's simple name. onSaveInstanceState copies those
 * fields into the Bundle and onCreateDialog reads them back, so a recreated dialog shows the same
 * text. The left label becomes the AlertDialog's negative button, whose taps go to ICallback with
 * the fragment's tag.
 */
package co.velrevel.client.ui.dialogs.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A warning dialog: title, message and a button, whose tap goes to the callback with the dialog's
 * tag.
 */
public class BaseWarningDialogFragment extends DialogFragment {

    /**
     * Both methods receive the fragment's tag, so one handler can tell several dialogs apart.
     */
    public interface ICallback {
        void onLeftButtonClick(String tag);

        void onRightButtonClick(String tag);
    }

    private String title;
    private String message;
    private String leftButtonLabel;
    /**
     * Boxed so null can mean the default button colour.
     */
    private Integer buttonTextColor;
    /**
     * Set by DialogBuilder.show; while null, button taps do nothing more than close the dialog.
     */
    private ICallback callback;

    /**
     * Bundle keys shared by onSaveInstanceState and onCreateDialog.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_LEFT_BUTTON_LABEL = "leftButtonLabel";
    private static final String KEY_BUTTON_TEXT_COLOR = "buttonTextColor";

    /**
     * Saves the builder-set fields, since a fragment recreated by the system gets none of them
     * from the builder.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_MESSAGE, message);
        outState.putString(KEY_LEFT_BUTTON_LABEL, leftButtonLabel);
        // Written only when a colour was set, so the key's presence in the Bundle marks that a
        // colour exists.
        if (buttonTextColor != null) {
            outState.putInt(KEY_BUTTON_TEXT_COLOR, buttonTextColor);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Only on recreation; a first show keeps the fields the builder set.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE);
            message = savedInstanceState.getString(KEY_MESSAGE);
            leftButtonLabel = savedInstanceState.getString(KEY_LEFT_BUTTON_LABEL);
            // Checked first because getInt gives 0 for a missing key, which would read as a real
            // colour.
            if (savedInstanceState.containsKey(KEY_BUTTON_TEXT_COLOR)) {
                buttonTextColor = savedInstanceState.getInt(KEY_BUTTON_TEXT_COLOR);
            }
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message);
        // With no label the dialog gets no button.
        if (leftButtonLabel != null) {
            builder.setNegativeButton(leftButtonLabel, (dialog, which) -> {
                if (callback != null) {
                    callback.onLeftButtonClick(getTag());
                }
            });
        }
        // Created, not shown: DialogFragment shows the returned dialog itself.
        final AlertDialog dialog = builder.create();
        if (buttonTextColor != null) {
            // AlertDialog buttons exist only once the dialog is shown, so the colour is applied in
            // the show listener.
            dialog.setOnShowListener(shown -> {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(buttonTextColor);
            });
        }
        return dialog;
    }

    /**
     * Fills a new fragment's fields directly before it is shown; each builder makes one fragment.
     */
    public static class DialogBuilder {
        private final FragmentManager fragmentManager;
        private final BaseWarningDialogFragment dialog = new BaseWarningDialogFragment();

        public DialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public DialogBuilder setCancellable(boolean cancellable) {
            // Uses DialogFragment's own flag, which the fragment keeps across recreation itself.
            dialog.setCancelable(cancellable);
            return this;
        }

        public DialogBuilder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public DialogBuilder setLeftButtonLabel(String label) {
            dialog.leftButtonLabel = label;
            return this;
        }

        /** The dialog shows no icon. */
        public DialogBuilder hideIcon() {
            return this;
        }

        public DialogBuilder setButtonTextColor(int color) {
            dialog.buttonTextColor = color;
            return this;
        }

        /**
         * Stores the callback on the fragment instance, then adds the fragment.
         */
        public void show(ICallback callback) {
            dialog.callback = callback;
            // The tag is the class's simple name, which the callback receives on button taps.
            dialog.show(fragmentManager, BaseWarningDialogFragment.class.getSimpleName());
        }
    }
}
