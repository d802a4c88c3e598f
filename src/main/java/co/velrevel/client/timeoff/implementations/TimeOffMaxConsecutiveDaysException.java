/*
 * Carries the day limit and the reason type the server named when it refused a request for too
 * many days in a row; it sets no exception message, so getMessage returns null.
 */
package co.velrevel.client.timeoff.implementations;

/** A time off request longer than its type allows in a row. */
public class TimeOffMaxConsecutiveDaysException extends Exception {
    private final int maxConsecutiveDaysAllowed;
    private final String type;

    public TimeOffMaxConsecutiveDaysException(int maxConsecutiveDaysAllowed, String type) {
        this.maxConsecutiveDaysAllowed = maxConsecutiveDaysAllowed;
        this.type = type;
    }

    public int getMaxConsecutiveDaysAllowed() {
        return maxConsecutiveDaysAllowed;
    }

    public String getType() {
        return type;
    }
}
