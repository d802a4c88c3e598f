/*
 * An immutable request body whose public fields make up the values sent to the server.
 */
package co.velrevel.client.timeoff.implementations.rest;

/**
 * Body of POST worker/{workerId}/timeOffRequest. A cash out is sent as a request whose
 * cashOutSource is "CashOut", with the hours of the type cashed out (as ApprovableTimeOff reads
 * it back).
 */
public class CreateTimeOffRequest {
    public final String type;
    public final String startDateTime;
    public final String endDateTime;
    public final String cashOutSource;
    /**
     * A primitive double, so the body always carries a number here and never null.
     */
    public final double requestedCashOutAmount;

    public CreateTimeOffRequest(String type, String startDateTime, String endDateTime, String cashOutSource,
                                double requestedCashOutAmount) {
        this.type = type;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.cashOutSource = cashOutSource;
        this.requestedCashOutAmount = requestedCashOutAmount;
    }
}
