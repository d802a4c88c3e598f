/*
 * Starts shift-related screens from a host fragment, held through a weak reference so this object
 * does not keep the fragment alive. Each entry point re-reads the fragment, and where it launches
 * an activity also the activity, returning silently if either is gone or finishing. Viewing a
 * shift is gated on the user's role, the shift's type and a stored preference. Actions come from
 * the role-based resolver and go back to the fragment when it implements IActionStarter, and
 * calendar clicks on shifts open the scheduled-shift details screen.
 */
package co.velrevel.client.shift.details.business.implementation;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.velrevel.client.R;
import co.velrevel.client.activities.ShiftDetailsActivity;
import co.velrevel.client.activities.scheduled.shift.ScheduleShiftDetailsActivity;
import co.velrevel.client.activities.supporting.cover.SelectYourShiftToCoverFeature;
import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.utils.CompareUtil;

import helpers.LegionPrefsManager;

import java.lang.ref.WeakReference;
import java.util.List;

import models.OtherWorker;
import models.ScheduleWorkerShift;
import models.WorkerKey;

import org.threeten.bp.LocalDate;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventType;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledShift;

public class ShiftDetailsFeatureStarter implements IShiftDetailsFeatureStarter {

    /**
     * Shared by both ShiftDetailsActivity launches, so their results come back to the fragment
     * under this same code.
     */
    private static final int ACTIVITY_REQUEST_CODE = 1099;

    // -------------------------------------------------------------------------------------------
    // DATA
    // -------------------------------------------------------------------------------------------
    private final IUserRoleResolver userRoleResolver;
    private final LegionPrefsManager legionPrefsManager;
    /**
     * Weak so that a destroyed fragment can be collected; every use must null-check the result of
     * get().
     */
    private final WeakReference<Fragment> fragmentReference;
    /**
     * Chosen once in the constructor from the default mapping for the user's role.
     */
    private final IShiftDetailsFeatureStarter.IActionResolver actionResolver;
    /**
     * Set to false in the constructor and sent as the COMING_FROM_HOME_PAGE extra when opening
     * scheduled-shift details.
     */
    private final boolean isHomePage;
    private final IFastLogger fastLogger;

    public ShiftDetailsFeatureStarter(@NonNull final Fragment fragment,
                                      @NonNull final IUserRoleResolver userRoleResolver,
                                      @NonNull final LegionPrefsManager legionPrefsManager,
                                      @NonNull final IFastLogger fastLogger) {
        this.fragmentReference = new WeakReference<>(fragment);
        this.userRoleResolver = userRoleResolver;
        this.actionResolver = IActionResolver.getDefault(userRoleResolver);
        this.isHomePage = false;
        this.legionPrefsManager = legionPrefsManager;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public void onShiftViewRequired(final List<WorkerKey> displayWorkers,
                                    final ScheduleWorkerShift scheduleWorkerShift) {
        fastLogger.log("onShiftViewRequired...");
        final Fragment fragment = fragmentReference.get();
        if (fragment == null) {
            return;
        }
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A missing preference counts as false.
        final boolean displayShiftNotes = legionPrefsManager.getBooleanWithDefault("DISPLAY_SHIFT_NOTES", false);

        // A shift counts as open when its type equals "Open" ignoring case, or when it has no
        // worker key at all.
        final boolean isOpenOrUnassigned = CompareUtil.equalsIgnoreCase("Open", scheduleWorkerShift.getType()) || scheduleWorkerShift.getWorkerKey() == null;

        // Opens the view if any of three things holds: manager role, an open or unassigned shift,
        // or shift notes enabled. For example, a non-manager tapping an assigned shift with notes
        // disabled gets nothing.
        if (!userRoleResolver.isManagerRole() && !isOpenOrUnassigned && !displayShiftNotes) {
            fastLogger.log("onShiftViewRequired: SKIPPING since user is not a manager OR shift is not Open OR NO displayShiftNotes.");
            return;
        }

        final Intent intent = ShiftDetailsActivity.createIntent(activity, scheduleWorkerShift, displayWorkers);
        fragment.startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        // The transition is applied right after the start call, which is when Android uses it for
        // the new screen.
        activity.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
    }

    @Override
    public void onShiftActionRequired(final List<WorkerKey> displayWorkers,
                                      final ScheduleWorkerShift scheduleWorkerShift,
                                      final boolean isSupportingShiftsOnly) {
        final Fragment fragment = fragmentReference.get();
        if (fragment == null) {
            return;
        }
        // A null action means nothing is offered for this shift, so nothing is started.
        final Action action = actionResolver.getAction(scheduleWorkerShift, isSupportingShiftsOnly);
        if (action == null) {
            fastLogger.log("onShiftActionRequired: no action");
            return;
        }

        // The host fragment carries out the action itself; this class only routes the request to
        // it.
        if (fragment instanceof IActionStarter) {
            ((IActionStarter) fragment).onActionRequested(displayWorkers, scheduleWorkerShift, action);
        } else {
            fastLogger.log("onShiftActionRequired: no implementation. Action is " + action + ", host is " + fragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onSelectTeamMemberRequired(final ShiftDetailsFeatureArguments arguments) {
        fastLogger.log("onSelectTeamMemberRequired " + arguments.action);
        final Fragment fragment = fragmentReference.get();
        if (fragment == null) {
            return;
        }
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final Intent intent = ShiftDetailsActivity.createIntent(activity, arguments);
        // Started without the slide transition that onShiftViewRequired applies.
        fragment.startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void onShiftCoverRequested(final OtherWorker memberWorker, final LocalDate localDate) {
        // Reads the worker's display name before the fragment check, so memberWorker and its
        // worker must be non-null even when the fragment is gone.
        fastLogger.log("onShiftCoverRequested: " + memberWorker.getWorker().getDisplayName() + " @ " + localDate);
        final Fragment fragment = fragmentReference.get();
        if (fragment == null) {
            return;
        }

        final FragmentActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        final IActivityFeature feature = new SelectYourShiftToCoverFeature(null, memberWorker.getWorker(), localDate, false, true, false, 1199);
        final Intent intent;
        // A failure to create the intent is logged and the request is dropped instead of being
        // propagated.
        try {
            intent = feature.getIntent(activity);
        } catch (final Exception ex) {
            fastLogger.log("onShiftCoverRequested: failed due " + ex);
            return;
        }
        fragment.startActivityForResult(intent, feature.getRequestCode());
        // The feature's animation array supplies the enter animation at index 0 and the exit
        // animation at index 1.
        activity.overridePendingTransition(feature.getAnimation()[0], feature.getAnimation()[1]);
    }

    @Override
    public void onClicked(final ScheduledEvent scheduledEvent) {
        // Only shift events are handled; the cast relies on every Shift-typed event being a
        // ScheduledShift.
        if (scheduledEvent.getScheduledEventType() == ScheduledEventType.Shift) {
            final ScheduleWorkerShift restObject = ((ScheduledShift) scheduledEvent).getRestObject();
            doNavigateToShiftDetails(restObject);
        } else {
            fastLogger.log("onClicked: Unsupported object " + scheduledEvent);
        }
    }

    private void doNavigateToShiftDetails(final ScheduleWorkerShift scheduledShift) {
        fastLogger.log("doNavigateToShiftDetails: " + scheduledShift);
        final Fragment fragment = fragmentReference.get();
        if (fragment == null) {
            return;
        }
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Intent intent = ScheduleShiftDetailsActivity.getStartIntent(activity, scheduledShift);
        intent.putExtra("COMING_FROM_HOME_PAGE", isHomePage);
        // Started without a result request, unlike the ShiftDetailsActivity launches.
        fragment.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);

        // Screens opened from a custom notification are closed once the details are shown
        if (activity.getIntent().getBooleanExtra("comingFromCustomNotification", false)) {
            activity.finish();
        }
    }
}
