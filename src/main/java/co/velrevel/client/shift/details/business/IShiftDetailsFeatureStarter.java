/*
 * Declares the entry points the schedule uses to open shift viewing, shift actions, team member
 * selection and cover requests, together with the Action enum they pass around. IActionResolver
 * decides which two actions a shift's buttons offer, from whether the shift is open and the user's
 * role, and maps a pressed button to one action. IActionStarter then carries that action out.
 */
package co.velrevel.client.shift.details.business;

import java.util.List;

import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.shift.details.fragments.ShiftDetailsFragment;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import co.velrevel.client.utils.CompareUtil;
import models.OtherWorker;
import models.ScheduleWorkerShift;
import models.WorkerKey;
import org.threeten.bp.LocalDate;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent;

/**
 * Starts the shift details screens; Action is what the user asked to do with a shift.
 */
public interface IShiftDetailsFeatureStarter {

    enum Action {
        ClaimShift,
        RequestSwap,
        RequestCover,
        Assign,
        Reassign,
        Open,
        Delete,
        /**
         * Marks a button with nothing to do, such as the right button of an open shift for either
         * role.
         */
        Undefined
    }

    void onShiftViewRequired(List<WorkerKey> displayWorkers, ScheduleWorkerShift scheduleWorkerShift);

    void onShiftActionRequired(List<WorkerKey> displayWorkers, ScheduleWorkerShift scheduleWorkerShift, boolean isSupportingShiftsOnly);

    void onSelectTeamMemberRequired(ShiftDetailsFeatureArguments arguments);

    void onShiftCoverRequested(OtherWorker memberWorker, LocalDate localDate);

    void onClicked(ScheduledEvent scheduledEvent);

    /** A host that carries out the action asked for a shift. */
    interface IActionStarter {
        void onActionRequested(List<WorkerKey> displayWorkers, ScheduleWorkerShift scheduleWorkerShift, Action action);
    }

    /**
     * What a shift offers the user: the left (first) and right (second) action. A manager assigns
     * an open shift, and reassigns or opens a worker's; a team member claims an open shift and asks
     * a swap or cover of a colleague's.
     */
    interface IActionResolver {
        Action getAction(ScheduleWorkerShift shift, boolean isLeft);

        /**
         * The delete button always means Delete, whatever the shift. The left and right buttons
         * defer to the shift-based overload with the arguments' shift wrapper, where left is true
         * only for LEFT_BUTTON.
         */
        default Action getAction(ShiftDetailsFragment.ButtonClicked button, ShiftDetailsFeatureArguments arguments) {
            return button == ShiftDetailsFragment.ButtonClicked.DELETE_BUTTON ? Action.Delete
                    : getAction(arguments.shiftWrapper, button == ShiftDetailsFragment.ButtonClicked.LEFT_BUTTON);
        }

        static IActionResolver getDefault(IUserRoleResolver userRoleResolver) {
            return (shift, isLeft) -> {
                // A shift is open when its type is "Open" in any letter case, or when it has no
                // worker key, so an unassigned shift of another type still counts as open.
                // Example: a manager pressing right on an open shift gets Undefined, and a team
                // member pressing right on an assigned shift gets RequestCover.
                boolean isOpen = CompareUtil.equalsIgnoreCase("Open", shift.getType()) || shift.getWorkerKey() == null;
                if (userRoleResolver.isManagerRole()) {
                    return isOpen ? (isLeft ? Action.Assign : Action.Undefined) : (isLeft ? Action.Reassign : Action.Open);
                }
                return isOpen ? (isLeft ? Action.ClaimShift : Action.Undefined) : (isLeft ? Action.RequestSwap : Action.RequestCover);
            };
        }
    }
}
