/*
 * Holds a worker as the server data describes it: identity and display fields (names, initials,
 * picture, role and localized role, location, business), an availability type, whether the worker
 * can be put on the shift, and the notes that explain why. Nothing in the class sets a field, so
 * the values must be filled from outside and are only read through the getters. Being
 * Serializable, an instance can be written with Java serialization together with its nested notes.
 */
package models;

import java.io.Serializable;
import java.util.List;

/**
 * A worker as the server refers to it inside shifts, offers, activities and candidate lists.
 */
public class WorkerKey implements Serializable {
    private String memberId;
    private String firstName;
    private String displayName;
    private String initials;
    private String pictureUrl;
    private String role;
    private String localizedRole;
    private String location;
    private String businessId;
    private String availabilityType;
    /**
     * A boxed Boolean, so null (no value sent) stays distinct from false. Unboxing it into a
     * boolean throws when it is null.
     */
    private Boolean assignableToShift;
    /**
     * Serializing a WorkerKey writes this list as well, so the list implementation and its entries
     * must be serializable. The field stays null unless something fills it.
     */
    private List<ShiftAssignmentMessage> shiftAssignmentMessages;

    public String getMemberId() {
        return memberId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getInitials() {
        return initials;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRole() {
        return role;
    }

    public String getLocalizedRole() {
        return localizedRole;
    }

    public String getLocation() {
        return location;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getAvailabilityType() {
        return availabilityType;
    }

    public Boolean getAssignableToShift() {
        return assignableToShift;
    }

    public List<ShiftAssignmentMessage> getShiftAssignmentMessages() {
        return shiftAssignmentMessages;
    }

    /**
     * A note on why the worker can or cannot be assigned to the shift.
     */
    public static class ShiftAssignmentMessage implements Serializable {
        private String label;
        private String alertLabel;
        private String alertConfirmation;
        /**
         * Boxed like the outer assignableToShift, so null means no answer rather than false.
         */
        private Boolean assignable;

        public String getLabel() {
            return label;
        }

        public String getAlertLabel() {
            return alertLabel;
        }

        public String getAlertConfirmation() {
            return alertConfirmation;
        }

        public Boolean getAssignable() {
            return assignable;
        }
    }
}
