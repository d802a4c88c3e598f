/*
 * An approval item for an availability change; it has no setters, so it is only read back from the
 * data it was filled from.
 */
package co.velrevel.client.models;

/**
 * A request of the worker to change (or cancel a change of) availability: the week it starts on,
 * whether it repeats forward, its message and where it stands (Pending, Approved, Rejected,
 * Cancelled).
 */
public class AvailabilityRequest extends Approvable {
    private String id;
    private String startOfWeek;
    private boolean repeatForward;
    private String message;
    private String status;

    public String getId() {
        return id;
    }

    public String getStartOfWeek() {
        return startOfWeek;
    }

    public boolean isRepeatForward() {
        return repeatForward;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /** Only a request still waiting for an answer can be cancelled. */
    public boolean isPending() {
        // Putting the literal first makes a null status yield false instead of throwing. Any
        // status other than exactly "Pending", including "pending", also yields false.
        return "Pending".equals(status);
    }
}
