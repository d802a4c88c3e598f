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

    public interface ICallback {
        void onLeftButtonClick(String tag);

        void onRightButtonClick(String tag);
    }

    private String title;
    private String message;
    private String leftButtonLabel;
    private Integer buttonTextColor;
    private ICallback callback;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message);
        if (leftButtonLabel != null) {
            builder.setNegativeButton(leftButtonLabel, (dialog, which) -> callback.onLeftButtonClick(getTag()));
        }
        final AlertDialog dialog = builder.create();
        if (buttonTextColor != null) {
            dialog.setOnShowListener(shown -> {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(buttonTextColor);
            });
        }
        return dialog;
    }

    public static class DialogBuilder {
        private final FragmentManager fragmentManager;
        private final BaseWarningDialogFragment dialog = new BaseWarningDialogFragment();

        public DialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public DialogBuilder setCancellable(boolean cancellable) {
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

        public void show(ICallback callback) {
            dialog.callback = callback;
            dialog.show(fragmentManager, BaseWarningDialogFragment.class.getSimpleName());
        }
    }
}
