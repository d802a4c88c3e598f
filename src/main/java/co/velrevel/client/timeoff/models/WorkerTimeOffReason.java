/*
 * Filled from the options response by deserialization, since it has no setters or constructor.
 * Equality and hashing go by the nested reason's id alone, so two entries with the same id but
 * different balances count as one in a set.
 */
package co.velrevel.client.timeoff.models;

import java.util.Objects;

/** A time off reason the worker may ask for, with the worker's balance of it. */
public class WorkerTimeOffReason {
    private TimeOffReason timeOffReason;
    /**
     * Boxed, so a missing balance or flag stays null instead of becoming 0 or false.
     */
    private Double balanceMinutes;
    private Boolean showBalanceMinutes;

    public TimeOffReason getTimeOffReason() {
        return timeOffReason;
    }

    public Double getBalanceMinutes() {
        return balanceMinutes;
    }

    public Boolean getShowBalanceMinutes() {
        return showBalanceMinutes;
    }

    /** Reasons are the same when their ids are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof WorkerTimeOffReason
                && Objects.equals(timeOffReason.getId(), ((WorkerTimeOffReason) o).timeOffReason.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, which keeps the two consistent.
        return Objects.hashCode(timeOffReason.getId());
    }

    public static class TimeOffReason {
        private String id;
        private String name;
        private long requestDaysInAdvance;
        private boolean partialDayRequestEnabled;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getRequestDaysInAdvance() {
            return requestDaysInAdvance;
        }

        public boolean isPartialDayRequestEnabled() {
            return partialDayRequestEnabled;
        }
    }
}
