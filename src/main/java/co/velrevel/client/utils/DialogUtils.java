/*
 * Decides whether a shift action needs the finalized-schedule warning: it does for any action
 * other than claiming or Undefined on a shift whose start lies before the given device-local now.
 */
package co.velrevel.client.utils;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import models.ScheduleWorkerShift;

/**
 * Decisions about the dialogs of schedule changes.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * A change to a shift that has already started edits the finalized schedule, so the manager is
     * warned first; claiming is not such a change.
     */
    public static boolean shouldShowEditingFinalizedScheduleWarning(IShiftDetailsFeatureStarter.Action action,
                                                                    ScheduleWorkerShift shift, LocalDateTime now) {
        // A null action is treated like these two and never warns. isBefore is strict, so a start
        // exactly at now gives no warning, while a start one minute earlier does.
        if (action == null || action == IShiftDetailsFeatureStarter.Action.ClaimShift || action == IShiftDetailsFeatureStarter.Action.Undefined) {
            return false;
        }
        // The start and the device's wall clock are compared as moments.
        return TimeOffUtils.parseIsoDateTimeFormat(shift.getShiftStartDate()).toInstant().isBefore(now.atZone(ZoneId.systemDefault()).toInstant());
    }
}
