/*
 * Fragment that lists a request's fields as rows under a title. It reads the "activity" argument,
 * picks a branch by the type of its approvable, and inflates one row per field into the
 * drawer_rows container. Rows for plain fields leave the old-value column empty. All rows are
 * added in onCreateView, so a recreated view rebuilds them from the arguments.
 */
package co.velrevel.client.ui.views.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.velrevel.client.R;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment;
import co.velrevel.client.databinding.WorkPreferenceUpdateItemBinding;
import co.velrevel.client.models.Activity;
import co.velrevel.client.models.AvailabilityRequest;
import co.velrevel.client.models.WorkPreferenceUpdateRequest;

/**
 * The drawer of a team request in the activities: an availability change request
 * (ActivityAvailabilityRequestDrawerFeature: its week, whether it repeats, its status and message)
 * or a work preferences change request (WorkPreferenceUpdateRequestDrawerFeature: each preference
 * with its old and new value).
 */
public class ActivityRequestDrawerFragment extends AbstractDaggerFragment {

    /**
     * Set in onCreateView before any addRow call; addRow appends into it.
     */
    private LinearLayout rows;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_activity_request_drawer, container, false);
        final TextView title = view.findViewById(R.id.drawer_title);
        rows = view.findViewById(R.id.drawer_rows);
        // requireArguments throws if the fragment has no arguments, and the value stored under
        // "activity" is cast to Activity.
        final Activity activity = (Activity) requireArguments().getSerializable("activity");
        // Any approvable that is not a WorkPreferenceUpdateRequest goes to the other branch and is
        // cast to AvailabilityRequest there.
        if (activity.getApprovable() instanceof WorkPreferenceUpdateRequest) {
            title.setText(R.string.activity_work_preferences_request);
            final WorkPreferenceUpdateRequest request = (WorkPreferenceUpdateRequest) activity.getApprovable();
            // A null item list adds no item rows, but the status row below is still added.
            if (request.getItems() != null) {
                for (WorkPreferenceUpdateRequest.Item item : request.getItems()) {
                    addRow(item.getName(), item.getOldValue(), item.getNewValue());
                }
            }
            // Here the status comes from the activity, while the availability branch takes it from
            // the request.
            addRow(getString(R.string.activity_request_status), null, activity.getStatus());
        } else {
            title.setText(R.string.activity_availability_request);
            final AvailabilityRequest request = (AvailabilityRequest) activity.getApprovable();
            // The week start is shown exactly as the request returns it, with no formatting.
            addRow(getString(R.string.activity_request_week), null, request.getStartOfWeek());
            // repeatForward picks which of the two text resources fills the "applies" row.
            addRow(getString(R.string.activity_request_applies), null, getString(request.isRepeatForward()
                    ? R.string.activity_request_repeat_forward : R.string.activity_request_this_week));
            addRow(getString(R.string.activity_request_status), null, request.getStatus());
            addRow(getString(R.string.activity_request_message), null, request.getMessage());
        }
        return view;
    }

    /**
     * Adds one three-column row. A null oldValue leaves that column empty, since TextView shows
     * null text as empty.
     */
    private void addRow(String name, @Nullable String oldValue, String newValue) {
        // attachToParent true appends each row to rows in call order, so the order of addRow calls
        // is the on-screen order.
        final WorkPreferenceUpdateItemBinding row = WorkPreferenceUpdateItemBinding.inflate(getLayoutInflater(), rows, true);
        row.itemName.setText(name);
        row.itemOldValue.setText(oldValue);
        row.itemNewValue.setText(newValue);
    }
}
