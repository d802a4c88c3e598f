/*
 * Holds a worker's schedule preferences as read from the backend, next to the business's bounds
 * for them, and turns both into the app's SchedulePreferences model through toSchedulePreferences.
 */
package co.velrevel.client.models.rest.preferences.schedule;

import co.velrevel.client.models.local.schedule.SchedulePreferences;

import org.threeten.bp.LocalDate;

/**
 * Response of GET worker/querySchedulePreferences, GET worker/schedulepreferences/querySchedulePreferences:
 * the worker's weekly preferences at a business and the business's bounds for them (hours and
 * shifts a week, shift length), as the work preference screen shows them.
 */
public class SchedulePreferencesResponse {
    public String businessId;
    public String enterpriseId;
    public String workerId;
    public double businessNumHoursPerWeek;
    public double businessNumHoursPerWeekMin;
    public long businessNumShiftsPerWeek;
    public long businessNumShiftsPerWeekMin;
    public double businessShiftMaxLength;
    public double businessShiftMinLength;
    /**
     * Boxed, so it is null when the response has no committed hours; it is passed on to the model
     * as is, without unboxing.
     */
    public Long committedHours;
    public double numHoursPerWeek;
    public double numHoursPerWeekMin;
    public long numShiftsPerWeek;
    public long numShiftsPerWeekMin;
    public double shiftMaxLength;
    public double shiftMinLength;
    public String scheduleAgreementPolicy;
    public Boolean volunteerMoreHours;
    public boolean isMutable;
    public boolean otherLocationsPreference;

    /**
     * Builds a new model on each call, dated with today's date from the device clock, so calls on
     * different days give different dates. Values the response doesn't carry are filled with
     * false, null or 0 in the constructor's order. If that constructor changes, this argument list
     * must be updated position by position.
     */
    public SchedulePreferences toSchedulePreferences() {
        return new SchedulePreferences(LocalDate.now(), businessId, businessNumHoursPerWeek,
                businessNumHoursPerWeekMin, businessNumShiftsPerWeek, businessNumShiftsPerWeekMin,
                businessShiftMaxLength, businessShiftMinLength, committedHours, false,
                enterpriseId, null, numHoursPerWeek, numHoursPerWeekMin, numShiftsPerWeek,
                numShiftsPerWeekMin, otherLocationsPreference, false, null, scheduleAgreementPolicy, shiftMaxLength,
                shiftMinLength, volunteerMoreHours, workerId, isMutable, null, null, null,
                false, false, 0, false, false, null);
    }
}
