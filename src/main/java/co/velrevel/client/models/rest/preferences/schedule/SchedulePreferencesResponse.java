package co.velrevel.client.models.rest.preferences.schedule;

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
}
