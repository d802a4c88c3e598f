/*
 * Shows a confirmation dialog whose message, button labels and tag all travel in the fragment's
 * arguments, so a recreated dialog rebuilds the same content. CustomDialogBuilder resolves the
 * label resources to text, fills the arguments and shows the fragment under the tag.
 * onCreateDialog later reads them back and wires up the buttons. The host is looked up only when
 * the positive button is clicked, first the parent fragment and then the activity, so a host
 * recreated since the dialog opened still gets the call.
 */
package co.velrevel.client.ui.dialogs.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A message with a positive and a negative button. The positive button tells the host (the
 * parent fragment or the activity, whichever is an ITaggedCallback) with the dialog's tag, so one
 * host can tell its dialogs apart; the negative button only closes the dialog.
 */
public class CustomBaseDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by CustomDialogBuilder.show, which writes them, and onCreateDialog,
     * which reads them; both sides must use the same key.
     */
    private static final String MESSAGE = "message";
    private static final String POSITIVE = "positive";
    private static final String NEGATIVE = "negative";
    private static final String CALLBACK_TAG = "callbackTag";

    /**
     * A host of tagged dialogs.
     */
    public interface ITaggedCallback {
        void onPositiveClick(String tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Throws IllegalStateException when the fragment was made without arguments, so it must be
        // created through CustomDialogBuilder.show or be given the same keys.
        Bundle arguments = requireArguments();
        String tag = arguments.getString(CALLBACK_TAG);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(arguments.getString(MESSAGE));
        String positive = arguments.getString(POSITIVE);
        // A null label means the builder had no resource for that button, so the button is left
        // out entirely.
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                // The host is resolved at click time rather than captured earlier; when no host
                // implements ITaggedCallback, the click just closes the dialog.
                ITaggedCallback callback = findCallback();
                if (callback != null) {
                    callback.onPositiveClick(tag);
                }
            });
        }
        String negative = arguments.getString(NEGATIVE);
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> dismiss());
        }
        return builder.create();
    }

    @Nullable
    private ITaggedCallback findCallback() {
        Fragment parent = getParentFragment();
        if (parent instanceof ITaggedCallback) {
            return (ITaggedCallback) parent;
        }
        return getActivity() instanceof ITaggedCallback ? (ITaggedCallback) getActivity() : null;
    }

    /**
     * Builds and shows a CustomBaseDialogFragment on the given fragment manager.
     */
    public static class CustomDialogBuilder {

        private final FragmentManager fragmentManager;
        private String message;
        @StringRes
        private int positiveId;
        @StringRes
        private int negativeId;
        private boolean cancellable = true;
        private String tag;

        public CustomDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public CustomDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CustomDialogBuilder setPositive(@StringRes int positiveId) {
            this.positiveId = positiveId;
            return this;
        }

        public CustomDialogBuilder setNegative(@StringRes int negativeId) {
            this.negativeId = negativeId;
            return this;
        }

        public CustomDialogBuilder setCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        /**
         * The tag the dialog is shown under and handed back to the host's onPositiveClick.
         */
        public CustomDialogBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Labels are resolved to text here with the given context. A resource id of 0, the field
         * default, is never a real resource and means no button. The tag may be null, in which
         * case the dialog is shown without a tag and the host receives null.
         */
        public void show(Context context) {
            Bundle arguments = new Bundle();
            arguments.putString(MESSAGE, message);
            arguments.putString(POSITIVE, positiveId != 0 ? context.getString(positiveId) : null);
            arguments.putString(NEGATIVE, negativeId != 0 ? context.getString(negativeId) : null);
            arguments.putString(CALLBACK_TAG, tag);

            CustomBaseDialogFragment dialog = new CustomBaseDialogFragment();
            dialog.setArguments(arguments);
            dialog.setCancelable(cancellable);
            dialog.show(fragmentManager, tag);
        }
    }
}
