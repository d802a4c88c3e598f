/*
 * Checks two conversions from minutes: minutes since midnight to a 12-hour clock time, where 540
 * is 9:00am and values past 1440 wrap, and a minute count to hours without trailing zeros, where
 * 90 gives 1.5.
 */
package utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LegionUtilsTest {

    @Test
    public void minutesOfTheDayReadAsClockTime() {
        assertEquals("9:00am", LegionUtils.convertMinsToTimeinHrs(540L));
        assertEquals("5:30pm", LegionUtils.convertMinsToTimeinHrs(1050));
        assertEquals("12:00am", LegionUtils.convertMinsToTimeinHrs(0));
        // A shift ending after midnight wraps to the next day.
        assertEquals("1:15am", LegionUtils.convertMinsToTimeinHrs(1440 + 75));
    }

    @Test
    public void minutesReadAsHoursWithoutTrailingZeros() {
        assertEquals("1", LegionUtils.convertMinsToHrsReg("60"));
        assertEquals("1.5", LegionUtils.convertMinsToHrsReg("90"));
        assertEquals("8", LegionUtils.convertMinsToHrsReg("480"));
    }
}
