/*
 * Unchecked, so Rx map lambdas can throw it to fail their Single.
 */
package co.velrevel.client.repository.shift;

/**
 * The shift asked for is not (or no longer) among the worker's shifts.
 */
public class MissingShiftException extends RuntimeException {

    public MissingShiftException(String shiftId) {
        super("No shift " + shiftId);
    }
}
