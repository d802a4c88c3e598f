/*
 * Decodes ScheduleWorkerShift lists from JSON with a plain Moshi and checks the rules derived from
 * them. The rules are overlap with other shifts, whether a shift can still be offered, the order
 * of associated workers, and the ints and flags read from string fields. Shifts are written as
 * JSON text, so each test also exercises how the date strings and numeric strings are parsed.
 */
package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.threeten.bp.ZonedDateTime;

/**
 * The rules ScheduleWorkerShift derives from the fields the server sends (decoded with Moshi, as
 * the app receives them).
 */
public class ScheduleWorkerShiftTest {

    /**
     * A plain Moshi with no added adapters reads the Java model reflectively, field by field.
     */
    private final JsonAdapter<List<ScheduleWorkerShift>> adapter = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List.class, ScheduleWorkerShift.class));

    private List<ScheduleWorkerShift> decode(String json) throws IOException {
        return adapter.fromJson(json);
    }

    /**
     * Leaving the worker null omits workerKey entirely, which is how an open shift arrives.
     */
    private static String shift(String id, String start, String end, String worker) {
        return "{\"shiftId\":\"" + id + "\",\"shiftStartDate\":\"" + start + "\",\"shiftEndDate\":\"" + end + "\""
                + (worker == null ? "" : ",\"workerKey\":{\"memberId\":\"" + worker + "\"}") + "}";
    }

    @Test
    public void overlappingWorkersAreTheWorkersOfShiftsThatShareTime() throws IOException {
        // In UTC, mine is 18:00-22:00. overlaps is 21:00-01:00 and shares time with it, after
        // starts at 22:00 and only touches, utc at 19:30-20:30 lies inside, and open at
        // 19:00-20:00 overlaps but has no worker. The offsets appear as .000-0800, -0800, Z and
        // -08:00, so each form must parse.
        final List<ScheduleWorkerShift> shifts = decode("["
                + shift("mine", "2024-03-04T10:00:00.000-0800", "2024-03-04T14:00:00.000-0800", "me") + ","
                + shift("overlaps", "2024-03-04T13:00:00.000-0800", "2024-03-04T17:00:00.000-0800", "b") + ","
                // Starts when mine ends: touching is not overlapping.
                + shift("after", "2024-03-04T14:00:00-0800", "2024-03-04T18:00:00-0800", "c") + ","
                // Same instant range written in another offset form.
                + shift("utc", "2024-03-04T19:30:00Z", "2024-03-04T20:30:00Z", "d") + ","
                // An open shift has no worker to report.
                + shift("open", "2024-03-04T11:00:00-08:00", "2024-03-04T12:00:00-08:00", null)
                + "]");
        final ScheduleWorkerShift mine = shifts.get(0);

        // Only the other shifts are passed; mine is left out.
        final List<WorkerKey> overlapping = mine.getShiftOverlappingWorkers(shifts.subList(1, shifts.size()));

        final List<String> ids = new ArrayList<>();
        for (WorkerKey workerKey : overlapping) {
            ids.add(workerKey.getMemberId());
        }
        // The result keeps the input order of the matching shifts, so b comes before d.
        assertEquals(List.of("b", "d"), ids);
    }

    @Test
    public void aShiftCanBeOfferedOnlyBeforeItStarts() throws IOException {
        // 10:00+01:00 is 09:00Z: a minute before start the shift can be offered, but not at the
        // exact start instant or any time after.
        final ScheduleWorkerShift shift = decode("[" + shift("s", "2024-03-04T10:00:00+01:00", "2024-03-04T18:00:00+01:00", "me") + "]").get(0);

        assertTrue(shift.canOffer(ZonedDateTime.parse("2024-03-04T08:59:00Z")));
        assertFalse(shift.canOffer(ZonedDateTime.parse("2024-03-04T09:00:00Z")));
        assertFalse(shift.canOffer(ZonedDateTime.parse("2024-03-04T12:00:00Z")));
    }

    @Test
    public void associatedWorkersAreOrderedByRoleThenName() throws IOException {
        final ScheduleWorkerShift shift = decode("[{\"associatedWorkers\":["
                + "{\"displayName\":\"Zoe\",\"role\":\"Cook\"},"
                + "{\"displayName\":\"amy\",\"role\":\"server\"},"
                + "{\"displayName\":\"Bob\",\"role\":\"Cook\"},"
                + "{\"displayName\":\"Al\"}"
                + "]}]").get(0);

        final List<String> names = new ArrayList<>();
        for (WorkerKey workerKey : shift.getAssociatedWorkersOrderByRoleAndName()) {
            names.add(workerKey.getDisplayName());
        }
        // Cook sorts before server, Bob before Zoe within Cook, and Al, who has no role, comes
        // last.
        assertEquals(List.of("Bob", "Zoe", "amy", "Al"), names);
    }

    @Test
    public void numericStringsAndOfferStatusAreRead() throws IOException {
        // Numeric fields arrive as strings and are read back as ints; the lowercase offerStatus
        // value swappending still counts as swap pending.
        final ScheduleWorkerShift shift = decode("[{\"startMin\":\"540\",\"endMin\":\"1020\",\"year\":\"2024\","
                + "\"weekStartDayOfTheYear\":\"64\",\"dayOfTheWeek\":\"3\",\"offerStatus\":\"swappending\"}]").get(0);

        assertEquals(540, shift.getStartMinInt());
        assertEquals(1020, shift.getEndMinInt());
        assertEquals(2024, shift.getYearInt());
        assertEquals(64, shift.getWeekStartDayOfTheYearInt());
        assertEquals(3, shift.getDayOfTheWeekInt());
        assertTrue(shift.isSwapPending());
        assertFalse(shift.isDropPending());
    }
}
