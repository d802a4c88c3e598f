/*
 * Holds the worker key of an item awaiting approval, and builds the user-facing text for a flagged
 * Reason from its string parameters. getAlertMessage wraps each message in small red HTML with a
 * flag mark and returns null on any bad parameter. getApproveMessage gives plain text and lets
 * parse errors propagate. Only six reasons produce text; every other reason yields an empty
 * string.
 */
package co.velrevel.client.models;

import android.content.Context;

import app.LegionApplication;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.utils.Log;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.WorkerKey;

public class Approvable implements Serializable {

    private WorkerKey worker;

    public WorkerKey getWorker() {
        return worker;
    }

    public void setWorker(WorkerKey worker) {
        this.worker = worker;
    }

    public static String getAlertMessage(final Context context, final Reason reason, final List<String> reasonParameters) {
        // Casts the application context to LegionApplication, so any other Application class makes
        // this throw ClassCastException.
        final IStringResourcesResolver resolver = ((LegionApplication) context.getApplicationContext()).getStringResourcesResolver();
        return getAlertMessage(resolver, reason, reasonParameters);
    }

    public static String getAlertMessage(final IStringResourcesResolver resolver, final Reason reason, final List<String> reasonParameters) {
        if (reason == null) {
            return null;
        }

        final StringBuilder text = new StringBuilder();

        // Any exception inside, such as a null list, a missing index or a non-numeric value, is
        // caught. It is reported to the crash log as a NullPointerException naming the first two
        // parameters, and null is returned.
        try {
            switch (reason) {
                case CannotOpenOrClose:
                    text.append("<small><font color=\'red\'>⚑ ").append(resolver.getString(R.string.clopening)).append("</font></small>");
                    break;
                case EngagementGroupLimitExceededForWeek:
                    text.append("<small><font color=\'red\'>⚑ ")
                    .append(resolver.getString(R.string.over_hours_limit, Integer.parseInt(reasonParameters.get(0))))
                    .append("</font></small>");
                    break;
                case MaxDaysExceededForWeek:
                    text.append("<small><font color=\'red\'>⚑ ")
                    .append(resolver.getString(R.string.over_week_days_limit, Integer.parseInt(reasonParameters.get(0))))
                    .append("</font></small>");
                    break;
                case MaxShiftsExceededForDay:
                    text.append("<small><font color=\'red\'>⚑ ");

                    // The only case that works with a null or empty parameter list, defaulting the
                    // count to 1.
                    int maxShifts = 1;
                    if (reasonParameters != null && !reasonParameters.isEmpty()) {
                        maxShifts = Integer.parseInt(reasonParameters.get(0));
                    }

                    text.append(resolver.getQuantityString(R.plurals.over_day_shifts_limit, maxShifts, maxShifts));
                    text.append("</font></small>");
                    break;
                case MaxShiftsExceededForRole:
                    text.append("<small><font color=\'red\'>⚑ ")
                    .append(resolver.getString(R.string.over_week_shifts_limit, Integer.parseInt(reasonParameters.get(0))))
                    .append("</font></small>");
                    break;
                case TimeExceededForDay:
                case TimeExceededForWeek:
                    text.append("<small><font color=\'red\'>⚑ ");
                    // The alert reads overtime minutes from index 1, while getApproveMessage reads
                    // index 0.
                    int overtime = Integer.parseInt(reasonParameters.get(1));
                    // Exactly 60 minutes goes to the minutes branch. Above 60, hours plus tenths
                    // are shown: 90 gives hours 1 and minutes 30, and 30*10/60 is 5, so "1.5". 125
                    // gives 2 and 5, and 50/60 is 0, so "2.0".
                    if (overtime > 60) {
                        final int hours = (int) TimeUnit.MINUTES.toHours(overtime);
                        final int minutes = overtime % 60;
                        String hoursStr = String.valueOf(hours);
                        hoursStr = minutes > 0 ? hoursStr + "." + (minutes * 10 / 60) : hoursStr;
                        // The plural form is chosen by hours+minutes, for 90 minutes that is 31,
                        // while the text shows hoursStr.
                        text.append(resolver.getQuantityString(R.plurals.hours_overtime, hours + minutes, hoursStr));
                    } else {
                        text.append(resolver.getString(R.string.min_overtime, overtime));
                    }
                    text.append("</font></small>");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            final String first = (reasonParameters != null && reasonParameters.size() > 0) ? reasonParameters.get(0) : "NULL";
            final String second = (reasonParameters != null && reasonParameters.size() > 1) ? reasonParameters.get(1) : "NULL";
            Log.safeCrashlytics(new NullPointerException("Illegal reasonParameters for " + reason + ": " + first + ", " + second));
            return null;
        }

        return text.toString();
    }

    public static String getApproveMessage(final Context context, final Reason reason, final List<String> reasonParameters) {
        // Uses the same case logic as getAlertMessage, without HTML, through the Context's own
        // resources. There is no try block, so a bad parameter throws to the caller.
        if (reason == null) {
            return null;
        }

        final StringBuilder text = new StringBuilder();

        switch (reason) {
            case CannotOpenOrClose:
                text.append(context.getString(R.string.flagged_clopening));
                break;
            case EngagementGroupLimitExceededForWeek:
                text.append(context.getString(R.string.flagged_over_hours_limit, Integer.parseInt(reasonParameters.get(0))));
                break;
            case MaxDaysExceededForWeek:
                text.append(context.getString(R.string.flagged_over_week_days_limit, Integer.parseInt(reasonParameters.get(0))));
                break;
            case MaxShiftsExceededForDay:
                int maxShifts = 1;
                if (reasonParameters != null && !reasonParameters.isEmpty()) {
                    maxShifts = Integer.parseInt(reasonParameters.get(0));
                }
                text.append(context.getResources().getQuantityString(R.plurals.flagged_over_day_shifts_limit, maxShifts, maxShifts));
                break;
            case MaxShiftsExceededForRole:
                text.append(context.getString(R.string.flagged_over_week_shifts_limit, Integer.parseInt(reasonParameters.get(0))));
                break;
            case TimeExceededForDay:
            case TimeExceededForWeek:
                int overtime = Integer.parseInt(reasonParameters.get(0));
                if (overtime > 60) {
                    final int hours = (int) TimeUnit.MINUTES.toHours(overtime);
                    final int minutes = overtime % 60;

                    String hoursStr = String.valueOf(hours);
                    hoursStr = minutes > 0 ? hoursStr + "." + (minutes * 10 / 60) : hoursStr;
                    text.append(context.getResources().getQuantityString(R.plurals.flagged_hours_overtime, hours + minutes, hoursStr));
                } else {
                    text.append(context.getString(R.string.flagged_min_overtime, overtime));
                }
                break;
            default:
                break;
        }

        return text.toString();
    }

    /**
     * getAlertMessage and getApproveMessage handle only TimeExceededForDay, TimeExceededForWeek,
     * MaxShiftsExceededForDay, MaxDaysExceededForWeek, MaxShiftsExceededForRole,
     * EngagementGroupLimitExceededForWeek and CannotOpenOrClose; any other value gives an empty
     * string.
     */
    public enum Reason {
        TimeExceededForDay,
        TimeExceededForWeek,
        MaxShiftsExceededForDay,
        MaxDaysExceededForWeek,
        MaxShiftsExceededForRole,
        EngagementGroupLimitExceededForWeek,
        Overtime,
        ShiftLeadDeclined,
        OfferAcceptedByOtherTM,
        Canceled,
        LocationConflict,
        TimeConflict,
        TmDeclined,
        ShiftShapeChanged,
        InvalidAvailability,
        TitleRoleMismatch,
        InvalidShift,
        InvalidLocationOrWeek,
        InvalidRole,
        InvalidSwap,
        SwapWithSelf,
        SwapSameTime,
        InvalidWorkerId,
        InvalidTier,
        CannotOpenOrClose,
        InvalidBadge,
        InvalidWorkLocation,
        BlockedAssignment,
        MinorViolation,
        ScheduleRepublish,
        Expired,
        CanceledClaim,
        Other
    }
}
