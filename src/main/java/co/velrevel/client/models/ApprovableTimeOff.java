/*
 * An approval item for time off or a cash out: the span, the type, whether the start is all day,
 * and any requested amount.
 */
package co.velrevel.client.models;

/**
 * A time-off request (or its cancellation); cashOutSource tells a cash out ("CashOut") from time off.
 */
public class ApprovableTimeOff extends Approvable {
    private String startDateTime;
    private String endDateTime;
    private String type;
    private String cashOutSource;
    private boolean startDateAllDay;
    /**
     * A primitive, so it reads 0.0, never null, when the data omits it.
     */
    private double requestedCashOutAmount;
    /**
     * Typed as Object, so callers must check its runtime type before use.
     */
    private Object accrued;

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getType() {
        return type;
    }

    public String getCashOutSource() {
        return cashOutSource;
    }

    public boolean isStartDateAllDay() {
        return startDateAllDay;
    }

    public double getRequestedCashOutAmount() {
        return requestedCashOutAmount;
    }

    public Object getAccrued() {
        return accrued;
    }
}
