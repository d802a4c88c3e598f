/*
 * Immutable description of one candidate worker. It is made only through Builder, whose build step
 * checks that a person is set. The candidate keeps the builder it came from, so clone can produce
 * the same candidate with a different list of assignment messages without repeating every field.
 * ShiftAssignmentMessage holds each message's texts and whether the assignment may be done.
 */
package co.velrevel.client.shift.details.models;

import java.util.Collections;
import java.util.List;

import co.velrevel.client.chat.models.Person;

/**
 * A worker who could take a shift, as the candidates list shows them: availability, location,
 * hours and shifts of the week, whether they can be assigned, and the messages about assigning them.
 */
public class CandidateData {

    public final Person person;
    public final String availability;
    public final String locationName;
    public final String extraInfoHours;
    public final String extraInfoShifts;
    public final boolean isBestMatch;
    public final String userDescription;
    public final boolean isAssignableToShift;
    public final String role;
    public final List<ShiftAssignmentMessage> shiftAssignmentMessageList;
    public final boolean isScheduleGenerated;
    public final boolean isSchedulePublished;
    public final boolean isHomeStore;
    public final boolean isRecommendedList;

    /**
     * Every field comes from the builder except the messages. They are passed in separately so
     * that clone can replace them.
     */
    private CandidateData(Builder b, List<ShiftAssignmentMessage> messages) {
        person = b.person;
        availability = b.availability;
        locationName = b.locationName;
        extraInfoHours = b.extraInfoHours;
        extraInfoShifts = b.extraInfoShifts;
        isBestMatch = b.isBestMatch;
        userDescription = b.userDescription;
        isAssignableToShift = b.isAssignableToShift;
        role = b.role;
        shiftAssignmentMessageList = messages;
        isScheduleGenerated = b.isScheduleGenerated;
        isSchedulePublished = b.isSchedulePublished;
        isHomeStore = b.isHomeStore;
        isRecommendedList = b.isRecommendedList;
        builder = b;
    }

    /**
     * The builder is shared, not copied. Clone reads its fields at the time clone runs, so setters
     * called on the builder after build show up in later clones but not in this candidate.
     */
    private final Builder builder;

    /** The same candidate with other assignment messages. */
    public CandidateData clone(List<ShiftAssignmentMessage> messages) {
        // For example, cloning with an empty list gives a candidate whose person, role and flags
        // match this one and whose shiftAssignmentMessageList is empty. This candidate stays
        // unchanged.
        return new CandidateData(builder, messages);
    }

    /** What the server says about assigning the worker: a label, an alert to confirm, and whether it may be done. */
    public static class ShiftAssignmentMessage {
        public final String label;
        public final String alertLabel;
        public final String alertConfirmation;
        public final boolean isAssignable;

        /**
         * None of the values is checked. A message's isAssignable is kept apart from the
         * candidate's own isAssignableToShift.
         */
        public ShiftAssignmentMessage(String label, String alertLabel, String alertConfirmation, boolean isAssignable) {
            this.label = label;
            this.alertLabel = alertLabel;
            this.alertConfirmation = alertConfirmation;
            this.isAssignable = isAssignable;
        }
    }

    /**
     * Chainable setters fill the fields one by one, and each returns the same builder.
     */
    public static class Builder {
        private Person person;
        private String availability;
        private String locationName;
        private String extraInfoHours;
        private String extraInfoShifts;
        private boolean isBestMatch;
        private String userDescription;
        private boolean isAssignableToShift;
        private String role;
        /**
         * Defaults to an empty list, so a built candidate always has a message list unless the
         * setter was given null.
         */
        private List<ShiftAssignmentMessage> shiftAssignmentMessageList = Collections.emptyList();
        private boolean isScheduleGenerated;
        private boolean isSchedulePublished;
        private boolean isHomeStore;
        private boolean isRecommendedList;

        public Builder setPerson(Person v) { person = v; return this; }
        public Builder setAvailability(String v) { availability = v; return this; }
        public Builder setLocationName(String v) { locationName = v; return this; }
        public Builder setExtraInfoHours(String v) { extraInfoHours = v; return this; }
        public Builder setExtraInfoShifts(String v) { extraInfoShifts = v; return this; }
        public Builder setIsBestMatch(boolean v) { isBestMatch = v; return this; }
        public Builder setUserDescription(String v) { userDescription = v; return this; }
        public Builder setIsAssignableToShift(boolean v) { isAssignableToShift = v; return this; }
        public Builder setRole(String v) { role = v; return this; }
        public Builder setShiftAssignmentMessageList(List<ShiftAssignmentMessage> v) { shiftAssignmentMessageList = v; return this; }
        public Builder setScheduleGenerated(boolean v) { isScheduleGenerated = v; return this; }
        public Builder setSchedulePublished(boolean v) { isSchedulePublished = v; return this; }
        public Builder setHomeStore(boolean v) { isHomeStore = v; return this; }
        public Builder setRecommendedList(boolean v) { isRecommendedList = v; return this; }

        /** A candidate needs a person. */
        public CandidateData build() {
            // Only the person is required. All other fields may stay unset, leaving strings null
            // and flags false.
            if (person == null) throw new IllegalStateException("no person");
            return new CandidateData(this, shiftAssignmentMessageList);
        }
    }
}
