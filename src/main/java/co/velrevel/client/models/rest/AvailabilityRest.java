/*
 * Immutable request body: the constructor stores the worker, week start, repeat flag, message and
 * slot list, and all fields are final. The nested Slot is immutable as well and is reused by
 * AvailabilityRequestResponse to read slots back.
 */
package co.velrevel.client.models.rest;

import java.util.List;

/**
 * Body of POST worker/v2/updateAvailability: the worker's slots of the week starting
 * startOfWeek, for that week only or from it on (repeatForward), with a message.
 */
public class AvailabilityRest {
    private final String workerId;
    private final String startOfWeek;
    private final boolean repeatForward;
    private final String message;
    private final List<Slot> availabilities;

    /**
     * Stores the list reference as given, so later changes to that list by the caller show in the
     * body.
     */
    public AvailabilityRest(String workerId, String startOfWeek, boolean repeatForward, String message, List<Slot> availabilities) {
        this.workerId = workerId;
        this.startOfWeek = startOfWeek;
        this.repeatForward = repeatForward;
        this.message = message;
        this.availabilities = availabilities;
    }

    /** A slot: the day (0 = the week's first), its start and end in minutes of the day, its type. */
    public static class Slot {
        private final int dayOfTheWeek;
        private final int startMinute;
        private final int endMinute;
        private final String type;

        /**
         * Stores its values without checks. For example, 9:00 to 17:30 is startMinute 540 (9 × 60)
         * and endMinute 1050 (17 × 60 + 30).
         */
        public Slot(int dayOfTheWeek, int startMinute, int endMinute, String type) {
            this.dayOfTheWeek = dayOfTheWeek;
            this.startMinute = startMinute;
            this.endMinute = endMinute;
            this.type = type;
        }

        public int getDayOfTheWeek() { return dayOfTheWeek; }
        public int getStartMinute() { return startMinute; }
        public int getEndMinute() { return endMinute; }
        public String getType() { return type; }
    }
}
