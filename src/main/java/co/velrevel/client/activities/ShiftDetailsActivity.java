/*
 * Hosts the shift details flow in a container built in code: the details fragment comes first, and
 * the candidates fragment is pushed over it when asked. ShiftDetailsRootViewModel is scoped to
 * this activity and sends one-off events for navigation, dialing and preview in the schedule,
 * which the observers here turn into screen changes or new activities. The feature's input travels
 * as one serializable ShiftDetailsFeatureArguments extra, written by createIntent and read back by
 * getArguments, so callers never handle the key.
 */
package co.velrevel.client.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import javax.inject.Inject;

import base.BaseDaggerActivity;
import base.SingleEvent;
import co.velrevel.client.R;
import co.velrevel.client.activities.supporting.preview.PreviewInScheduleActivity;
import co.velrevel.client.shift.details.fragments.ShiftCandidatesFragment;
import co.velrevel.client.shift.details.fragments.ShiftDetailsFragment;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import co.velrevel.client.shift.details.viewmodel.ShiftDetailsRootViewModel;
import co.velrevel.client.usecases.IFastLogger;
import models.ScheduleWorkerShift;
import models.WorkerKey;

/**
 * A shift of the team schedule as a manager (or a team member, for an open shift) sees it: the
 * shift details page, its candidates page (to reassign, assign or offer the shift to some), and
 * where its root view model sends the screen.
 */
public class ShiftDetailsActivity extends BaseDaggerActivity {

    private static final String ARGUMENTS = "shiftDetailsFeatureArguments";

    @Inject
    ViewModelProvider.Factory viewModelProviderFactory;
    @Inject
    IFastLogger fastLogger;

    /**
     * A convenience overload that first packs the shift and the workers to display into arguments.
     */
    public static Intent createIntent(Context context, ScheduleWorkerShift shift, List<WorkerKey> displayWorkers) {
        return createIntent(context, ShiftDetailsFeatureArguments.from(shift, displayWorkers));
    }

    public static Intent createIntent(Context context, ShiftDetailsFeatureArguments arguments) {
        return new Intent(context, ShiftDetailsActivity.class).putExtra(ARGUMENTS, arguments);
    }

    /**
     * Returns null when the intent lacks the extra, and throws ClassCastException if another type
     * is stored under the key.
     */
    public static ShiftDetailsFeatureArguments getArguments(Intent intent) {
        return (ShiftDetailsFeatureArguments) intent.getSerializableExtra(ARGUMENTS);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id is set in code because the container is not inflated from a layout, and both
        // fragment transactions find it only through this id, so it must be set before the add.
        container.setId(R.id.shiftDetailsContainer);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.shiftDetailsContainer, new ShiftDetailsFragment()).commitNow();
        }
        // The provider is keyed on this activity, so the model survives rotation and one instance
        // serves the whole screen.
        ShiftDetailsRootViewModel rootViewModel = new ViewModelProvider(this, viewModelProviderFactory).get(ShiftDetailsRootViewModel.class);
        rootViewModel.getDestinationEvent().observe(this, this::onDestination);
        rootViewModel.getPhoneCallEvent().observe(this, event -> {
            String phoneNumber = event.getValue();
            // ACTION_DIAL only fills in the dialer, so the user still places the call. A null
            // number is skipped.
            if (phoneNumber != null) startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        });
        rootViewModel.getPreviewInScheduleEvent().observe(this, event -> {
            ScheduleWorkerShift shift = event.getValue();
            if (shift != null) startActivity(PreviewInScheduleActivity.createIntent(this, shift));
        });
    }

    /**
     * Handles each navigation event value once and skips a null value, like the other observers
     * do.
     */
    private void onDestination(SingleEvent<ShiftDetailsRootViewModel.Destination> event) {
        ShiftDetailsRootViewModel.Destination destination = event.getValue();
        if (destination == null) return;
        switch (destination) {
            case Close:
                finish();
                break;
            case CloseChanged:
                // RESULT_OK tells the caller the shift changed, whereas Close leaves the default
                // canceled result.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            // Both candidate modes show the same fragment. Putting it on the back stack makes Back
            // return to the details page instead of closing the activity.
            case Candidates:
            case OpenShiftCandidates:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.shiftDetailsContainer, new ShiftCandidatesFragment())
                        .addToBackStack(null).commit();
                break;
        }
    }
}
