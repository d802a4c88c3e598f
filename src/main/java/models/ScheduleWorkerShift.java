/*
 * Adds schedule, offer and staffing details to the common shift fields, all filled by
 * deserialization. Numeric values stay strings in the server's form, and the Int accessors parse
 * them on demand, throwing NumberFormatException on null or non-numeric text. Time checks parse
 * the start and end strings into instants through one shared formatter. Offer and overlap checks
 * therefore compare absolute moments whatever offset each string carries.
 */
package models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.threeten.bp.Instant;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * A shift of the schedule as the server sends it. Minutes, year and day values arrive as strings;
 * the *Int accessors parse them. Serializable because screens pass it around whole.
 */
public class ScheduleWorkerShift extends Shift {
    /**
     * Minutes as text; unlike startMin and endMin, this one has no Int accessor.
     */
    private String regularMinutes;
    private String offerId;
    private String associatedStaffingShiftId;
    /**
     * Matched ignoring case by isSwapPending and isDropPending; any other value, or null, makes
     * both false.
     */
    private String offerStatus;
    private String type;
    /**
     * Year, week-start day of the year and day of the week together place the shift in a week, and
     * each has an Int accessor.
     */
    private String year;
    private String weekStartDayOfTheYear;
    private String dayOfTheWeek;
    private boolean hasPeakHours;
    private String availability;
    /**
     * A string, not a boolean, so compare its text.
     */
    private String hasMeal;
    /**
     * Boxed, so a missing estimate stays null instead of becoming 0.
     */
    private Double estimatedPay;
    private String name;
    private String localizedRole;
    private String status;
    private WorkerKey workerKey;
    /**
     * Read only by getAssociatedWorkersOrderByRoleAndName, which sorts a copy.
     */
    private List<WorkerKey> associatedWorkers;
    private ChangeReason changeReason;
    private MultiRoleApi multiRoleApi;
    /**
     * A primitive, so a missing value deserializes as 0.
     */
    private int unpaidBreakMinutes;
    /** The shift's breaks as "[start-end]" entries with their kind markers, comma separated (see mapToBreaks). */
    private String breaks;
    /** Which shift covers each break: break entry to the covering (gap) shift id, as the server sends it. */
    private Object breakCoverage;

    public String getRegularMinutes() {
        return regularMinutes;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferStatus() {
        return offerStatus;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public String getWeekStartDayOfTheYear() {
        return weekStartDayOfTheYear;
    }

    public String getDayOfTheWeek() {
        return dayOfTheWeek;
    }

    public void setDayOfTheWeek(String dayOfTheWeek) {
        this.dayOfTheWeek = dayOfTheWeek;
    }

    public boolean getHasPeakHours() {
        return hasPeakHours;
    }

    public String getAvailability() {
        return availability;
    }

    public String getHasMeal() {
        return hasMeal;
    }

    public Double getEstimatedPay() {
        return estimatedPay;
    }

    public String getName() {
        return name;
    }

    public String getLocalizedRole() {
        return localizedRole;
    }

    public String getAssociatedStaffingShiftId() {
        return associatedStaffingShiftId;
    }

    public String getStatus() {
        return status;
    }

    public WorkerKey getWorkerKey() {
        return workerKey;
    }

    public void setWorkerKey(WorkerKey workerKey) {
        this.workerKey = workerKey;
    }

    public ChangeReason getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(ChangeReason changeReason) {
        this.changeReason = changeReason;
    }

    public MultiRoleApi getMultiRoleApi() {
        return multiRoleApi;
    }

    public String getBreaks() {
        return breaks;
    }

    public Object getBreakCoverage() {
        return breakCoverage;
    }

    public int getUnpaidBreakMinutes() {
        return unpaidBreakMinutes;
    }

    public void setUnpaidBreakMinutes(int unpaidBreakMinutes) {
        this.unpaidBreakMinutes = unpaidBreakMinutes;
    }

    public int getStartMinInt() {
        // Parses the inherited startMin string. For example, "480" gives 480, while null or
        // non-numeric text throws NumberFormatException.
        return Integer.parseInt(getStartMin());
    }

    public int getEndMinInt() {
        return Integer.parseInt(getEndMin());
    }

    public int getYearInt() {
        // The remaining Int accessors throw the same way on a null or malformed field.
        return Integer.parseInt(year);
    }

    public int getWeekStartDayOfTheYearInt() {
        return Integer.parseInt(weekStartDayOfTheYear);
    }

    /**
     * 1-based day of the week the shift belongs to.
     */
    public int getDayOfTheWeekInt() {
        // Parsed fresh on every call, so a value replaced through setDayOfTheWeek is picked up.
        return Integer.parseInt(dayOfTheWeek);
    }

    public boolean isSwapPending() {
        // The match ignores case, so "swappending" also counts; a null status gives false.
        return "SwapPending".equalsIgnoreCase(offerStatus);
    }

    public boolean isDropPending() {
        return "DropPending".equalsIgnoreCase(offerStatus);
    }

    /**
     * A shift can be offered to others only before it starts.
     */
    public boolean canOffer(ZonedDateTime now) {
        // Compares instants, so the device zone does not matter. With now at 08:59Z and a start of
        // 09:00:00+00:00 the result is true; at exactly the start it is false.
        return now.toInstant().isBefore(toInstant(getShiftStartDate()));
    }

    /**
     * The workers of the given shifts whose time overlaps this shift (shifts without a worker are
     * skipped).
     */
    public ArrayList<WorkerKey> getShiftOverlappingWorkers(List<ScheduleWorkerShift> shifts) {
        final ArrayList<WorkerKey> result = new ArrayList<>();
        // Parsed once, outside the loop. A malformed date in this shift or in any other shift
        // throws DateTimeParseException.
        final Instant start = toInstant(getShiftStartDate());
        final Instant end = toInstant(getShiftEndDate());
        for (ScheduleWorkerShift other : shifts) {
            if (other.getWorkerKey() == null) {
                continue;
            }
            // Overlap is strict at both ends, so a shift that ends exactly when this one starts
            // (09:00 against 09:00) is not counted.
            if (toInstant(other.getShiftStartDate()).isBefore(end) && start.isBefore(toInstant(other.getShiftEndDate()))) {
                // A worker with several overlapping shifts is added once per shift.
                result.add(other.getWorkerKey());
            }
        }
        return result;
    }

    /**
     * The workers associated with the shift, sorted by role and then by name.
     */
    public List<WorkerKey> getAssociatedWorkersOrderByRoleAndName() {
        if (associatedWorkers == null) {
            // An immutable empty list, so callers must not add to it.
            return Collections.emptyList();
        }
        // Sorts a copy, so the deserialized order stays untouched.
        final List<WorkerKey> sorted = new ArrayList<>(associatedWorkers);
        // Roles compare ignoring case, with null roles last, and ties fall back to display name by
        // the same rule. For example, roles "cook" and "Barista" put Barista first.
        Collections.sort(sorted, Comparator.comparing(WorkerKey::getRole, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER))
                .thenComparing(WorkerKey::getDisplayName, Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER)));
        return sorted;
    }

    /**
     * Shift dates carry an offset ("+07:00", "+0700" or "Z"), with or without milliseconds.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]");

    /**
     * OffsetDateTime needs an offset, so a date string without one, or null, throws instead of
     * returning.
     */
    private static Instant toInstant(String date) {
        return OffsetDateTime.parse(date, DATE_FORMAT).toInstant();
    }
}
