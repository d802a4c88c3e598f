/*
 * Hosts the access request page in a dialog. onCreateView inflates the dialog layout and, on first
 * creation only, adds the page fragment to its container. The page's arguments are built from the
 * ClockingFail stored under the "clockingFail" key.
 */
package tabs.home.teammember.view.widgets.clocking.runtimepermissions.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.velrevel.client.databinding.DialogMobileCommonAccessBinding;

import tabs.home.teammember.view.widgets.clocking.confirmation.ClockingFail;

/**
 * The access request dialog: holds the access request page for the clocking failure its
 * arguments name (CommonAccessRequestDialogFeature's "clockingFail").
 */
public class CommonAccessRequestDialog extends DialogFragment {

    public static final String TAG = "CommonAccessRequestDialog";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final DialogMobileCommonAccessBinding binding =
                DialogMobileCommonAccessBinding.inflate(inflater, container, false);
        // Skipped when state is being restored: the child fragment manager brings the page
        // fragment back itself, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            // requireArguments throws when the dialog was created without arguments. The value is
            // read as a Serializable and cast to ClockingFail.
            final ClockingFail clockingFail =
                    (ClockingFail) requireArguments().getSerializable("clockingFail");
            getChildFragmentManager().beginTransaction()
                    .add(binding.commonAccessRequestFragment.getId(),
                            CommonAccessRequestFragment.newInstance(new CommonAccessRequestArguments(clockingFail)))
                    .commit();
        }
        return binding.getRoot();
    }
}
