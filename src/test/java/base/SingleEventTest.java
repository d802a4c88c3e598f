/*
 * Checks that a SingleEvent hands out its value on the first getValue and null on every later
 * call, both with a given value and with the no-argument unit().
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SingleEventTest {

    @Test
    public void theValueIsHandedOutOnce() {
        SingleEvent<String> event = SingleEvent.unit("open dialog");

        assertEquals("open dialog", event.getValue());
        // The second read gets null: the value is consumed by the first read.
        assertNull(event.getValue());
    }

    @Test
    public void aUnitEventCarriesTrueOnce() {
        // unit() with no argument yields an event whose one value is Boolean.TRUE.
        SingleEvent<Boolean> event = SingleEvent.unit();

        assertEquals(Boolean.TRUE, event.getValue());
        assertNull(event.getValue());
    }
}
