/*
 * Serializable set of inputs for the shift details screen; every change makes a new instance. The
 * from factories start with the Undefined action, no member selector and no owner. The action
 * methods then swap the action and keep the shift, the workers and the owner. Serializing needs
 * the shift, the worker keys and the action to be serializable as well.
 */
package co.velrevel.client.shift.details.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import models.ScheduleWorkerShift;
import models.WorkerKey;

/**
 * What the shift details screen opens with: the shift, the workers shown with it, the action
 * asked, whether the team member selection opens first, and the shift's owner (set only where a
 * manager's schedule names it; null otherwise).
 */
public class ShiftDetailsFeatureArguments implements Serializable {

    public final ScheduleWorkerShift shiftWrapper;
    /**
     * Declared as an ArrayList rather than a List because ArrayList is itself serializable.
     */
    public final ArrayList<WorkerKey> displayWorkers;
    public final IShiftDetailsFeatureStarter.Action action;
    public final boolean toMemberSelector;
    public final WorkerKey ownerData;

    public ShiftDetailsFeatureArguments(ScheduleWorkerShift shiftWrapper, List<WorkerKey> displayWorkers,
                                        IShiftDetailsFeatureStarter.Action action, boolean toMemberSelector, WorkerKey ownerData) {
        this.shiftWrapper = shiftWrapper;
        // The workers are copied into a new list, so later changes to the caller's list do not
        // reach these arguments. A null list becomes an empty one.
        this.displayWorkers = displayWorkers == null ? new ArrayList<>() : new ArrayList<>(displayWorkers);
        this.action = action;
        this.toMemberSelector = toMemberSelector;
        this.ownerData = ownerData;
    }

    public static ShiftDetailsFeatureArguments from(ScheduleWorkerShift shift) {
        return from(shift, null);
    }

    public static ShiftDetailsFeatureArguments from(ScheduleWorkerShift shift, List<WorkerKey> displayWorkers) {
        return new ShiftDetailsFeatureArguments(shift, displayWorkers, IShiftDetailsFeatureStarter.Action.Undefined, false, null);
    }

    public ShiftDetailsFeatureArguments action(IShiftDetailsFeatureStarter.Action action) {
        // Keeps the current member-selector flag. For example, from(shift).action(a) still has
        // toMemberSelector false.
        return action(action, toMemberSelector);
    }

    public ShiftDetailsFeatureArguments action(IShiftDetailsFeatureStarter.Action action, boolean toMemberSelector) {
        return new ShiftDetailsFeatureArguments(shiftWrapper, displayWorkers, action, toMemberSelector, ownerData);
    }

    public ScheduleWorkerShift getScheduleWorkerShift() {
        return shiftWrapper;
    }
}
