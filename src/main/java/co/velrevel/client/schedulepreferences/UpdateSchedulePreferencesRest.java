/*
 * Public fields for the serializer to read. The numbers are primitives, so an unset one holds
 * zero, while the two Booleans may stay null.
 */
package co.velrevel.client.schedulepreferences;

/**
 * Body of POST worker/schedulepreferences/updateSchedulePreferences, POST worker/updateSchedulePreferences:
 * the worker's new weekly preferences at a business and the comment sent with them.
 */
public class UpdateSchedulePreferencesRest {
    public String businessId;
    public String workerId;
    public double numHoursPerWeekMin;
    public double numHoursPerWeek;
    public long numShiftsPerWeekMin;
    public long numShiftsPerWeek;
    public double shiftMinLength;
    public double shiftMaxLength;
    public Boolean volunteerMoreHours;
    public String comment;
    public Boolean otherLocationsPreference;
}
