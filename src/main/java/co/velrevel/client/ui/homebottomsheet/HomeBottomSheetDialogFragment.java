/*
 * Fills a bottom sheet with the drawer that matches an activity. onCreateView reads the serialized
 * activity and the optional schedule role config from the arguments, wraps them in
 * BottomSheetArguments and asks the injected factory for a feature. The feature's class picks the
 * child fragment, and the feature's arguments become that fragment's arguments. The drawer is
 * added to the sheet's container through the child fragment manager, and a feature with no
 * matching drawer closes the sheet instead.
 */
package co.velrevel.client.ui.homebottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.velrevel.client.activity.model.IActivity;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.chat.common.item.features.common.AbstractBottomSheetFragment;
import co.velrevel.client.databinding.DialogHomeBottomSheetBinding;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.timeoff.features.activityview.TimeOffActivityViewFeature;
import co.velrevel.client.timeoff.features.activityview.TimeOffActivityViewFragment;
import co.velrevel.client.ui.views.drawer.ActivityAvailabilityRequestDrawerFeature;
import co.velrevel.client.ui.views.drawer.ActivityRequestDrawerFragment;
import co.velrevel.client.ui.views.drawer.WorkPreferenceUpdateRequestDrawerFeature;

import javax.inject.Inject;

/**
 * The bottom sheet of an activity (BottomSheetDialogFeature): it holds the drawer the conversation
 * factory picks for the activity's category (getDrawerContentFeature).
 */
public class HomeBottomSheetDialogFragment extends AbstractBottomSheetFragment {

    public static final String TAG = "HomeBottomSheetDialogFragment";

    /**
     * Must be injected before onCreateView runs, since it is dereferenced there without a check.
     */
    @Inject
    IConversationFeatureFactory conversationFeatureFactory;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final DialogHomeBottomSheetBinding binding = DialogHomeBottomSheetBinding.inflate(inflater, container, false);
        // Only on first creation: after recreation the child fragment manager restores the drawer
        // already added, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            // Both values come from the arguments under these keys; a config that is absent reads
            // as null, which BottomSheetArguments allows.
            final IActivity activity = (IActivity) requireArguments().getSerializable("activity");
            final IFeature feature = conversationFeatureFactory.getDrawerContentFeature(new BottomSheetArguments(activity,
                    (ScheduleRoleConfigRest) requireArguments().getSerializable("scheduleRoleConfig")));
            final Fragment drawer;
            if (feature instanceof TimeOffActivityViewFeature) {
                drawer = new TimeOffActivityViewFragment();
                drawer.setArguments(((TimeOffActivityViewFeature) feature).getArguments());
            } else if (feature instanceof ActivityAvailabilityRequestDrawerFeature) {
                drawer = new ActivityRequestDrawerFragment();
                drawer.setArguments(((ActivityAvailabilityRequestDrawerFeature) feature).getArguments());
            } else if (feature instanceof WorkPreferenceUpdateRequestDrawerFeature) {
                drawer = new ActivityRequestDrawerFragment();
                drawer.setArguments(((WorkPreferenceUpdateRequestDrawerFeature) feature).getArguments());
            } else {
                // Swap and open shift drawers need the schedule role config, which the list has not.
                dismiss();
                return binding.getRoot();
            }
            // commit runs the add asynchronously, after this method has returned the view that
            // holds the container.
            getChildFragmentManager().beginTransaction().add(binding.activityDetailsContainer.getId(), drawer).commit();
        }
        return binding.getRoot();
    }
}
