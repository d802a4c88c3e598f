/*
 * A checked exception, so every caller of getThumbsPositions must catch it or declare it.
 */
package co.velrevel.client.ui.views.range;

/**
 * Thrown when a range slider is asked for its two thumbs but does not hold two values.
 */
public class IllegalRangeSliderStateException extends Exception {

    public IllegalRangeSliderStateException(String message) {
        super(message);
    }
}
