/*
 * Shows a confirm dialog for cancelling the availability request whose id is kept in the fragment
 * arguments.
 */
package fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.velrevel.client.R;

/** Asks whether to cancel an availability change request; yes goes to the parent fragment. */
public class AvailabilityCancelDialogFragment extends DialogFragment {

    private static final String REQUEST_ID = "availabilityRequestUUID";

    public interface IAvailabilityCancelRequest {
        void onSendCancelRequest(String availabilityRequestUUID);
    }

    /**
     * The id travels in the arguments bundle, so it is still there when the dialog is recreated
     * after a configuration change.
     */
    public static AvailabilityCancelDialogFragment newInstance(String availabilityRequestUUID) {
        final AvailabilityCancelDialogFragment fragment = new AvailabilityCancelDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString(REQUEST_ID, availabilityRequestUUID);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final String id = requireArguments().getString(REQUEST_ID);
        // Cancel has no listener and only dismisses. OK casts the parent fragment to
        // IAvailabilityCancelRequest, so the dialog must be shown by a fragment that implements
        // it; otherwise the click throws.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.cancel_request_question)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, w) -> ((IAvailabilityCancelRequest) requireParentFragment()).onSendCancelRequest(id))
                .create();
    }
}
