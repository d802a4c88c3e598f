package run;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import co.velrevel.client.activities.notes.FeatureShiftNotesActivity;

import java.io.File;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notes of a shift and of a schedule week, opened from the start. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
  private static final ZoneId ZONE = ZoneId.of("America/Los_Angeles");
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/notes-test"));
    driver.launch();
    driver.settle();
  }

  @After
  public void stop() {
    backend.close();
  }

  private void signIn() throws Exception {
    for (String step : AppRun.signInSteps(backend)) {
      driver.perform(step);
    }
  }

  /** Anna's first shift, moved to tomorrow, alone: home lists it. */
  private Map<String, Object> tomorrowsShift() {
    // Tomorrow at 09:00 sharp in the Los Angeles zone; the end below is eight hours later, at
    // 17:00.
    ZonedDateTime start = ZonedDateTime.now(ZONE).plusDays(1).withHour(9).withMinute(0).withSecond(0).withNano(0);
    // A copy is taken because clear() below would otherwise drop the only reference to the
    // original record.
    Map<String, Object> shift = new HashMap<>(backend.all("shifts").get(0));
    shift.put("shiftStartDate", start.format(ISO_OFFSET_DATE_TIME));
    shift.put("shiftEndDate", start.plusHours(8).format(ISO_OFFSET_DATE_TIME));
    // Leaving this single shift in the collection makes it the one home lists and the
    // shift_click_interceptor_view opens.
    backend.all("shifts").clear();
    backend.all("shifts").add(shift);
    return shift;
  }

  @Test
  public void aShiftsNoteOpensFromItsDetails() throws Exception {
    tomorrowsShift();
    signIn();
    driver.perform("click:shift_click_interceptor_view");
    // The note's text in the shift details is the link to the notes screen.
    driver.perform("click:Please bring your badge.");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof FeatureShiftNotesActivity);
    assertTrue(driver.texts(), driver.onScreen("Please bring your badge."));
  }

  @Test
  public void aBlankNoteShowsNoNotesCard() throws Exception {
    // A note of only a space counts as blank, so no notes card is shown.
    tomorrowsShift().put("notes", " ");
    signIn();
    driver.perform("click:shift_click_interceptor_view");

    assertTrue(driver.texts(), !driver.onScreen("Shift notes"));
    // The address shows that the details did open without the notes card.
    assertTrue(driver.texts(), driver.onScreen("12 Main Street"));
  }

  @Test
  public void theWeeksNotesShowOnMySchedule() throws Exception {
    // The week the schedule tab opens on: the device's today.
    LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    // Copies the first schedule note, moves it to this week's Monday and adds it as an extra
    // record, leaving the original in place.
    Map<String, Object> note = new HashMap<>(backend.all("scheduleNotes").get(0));
    // LocalDate.now() uses the default zone, unlike ZONE, to match the week the schedule tab opens
    // on.
    note.put("startOfWeek", monday.toString());
    note.put("note", "Team meeting on Friday.");
    backend.all("scheduleNotes").add(note);
    signIn();
    driver.perform("click:Schedule");
    driver.perform("click:Schedule notes");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof FeatureShiftNotesActivity);
    assertTrue(driver.texts(), driver.onScreen("Team meeting on Friday."));
  }
}
