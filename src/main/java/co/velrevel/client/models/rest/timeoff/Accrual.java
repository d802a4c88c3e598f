/*
 * One time-off type with its accrued minutes; minutes is boxed, so it reads null when absent.
 */
package co.velrevel.client.models.rest.timeoff;

/**
 * An accrued balance of one time-off type as an activity carries it, in minutes.
 */
public class Accrual {
    private String type;
    private Double minutes;

    public String getType() {
        return type;
    }

    public Double getMinutes() {
        return minutes;
    }
}
