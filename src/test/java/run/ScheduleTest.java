package run;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import java.io.File;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The schedule tab's team and offers pages, reached from the start as StartTest does. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/schedule-test"));
    driver.launch();
    driver.settle();
  }

  @After
  public void stop() {
    backend.close();
  }

  @Test
  public void aManagerSeesTheTeamsShiftsOfTheDay() throws Exception {
    // The team's shifts of Monday 14 December move to today (the page opens on today).
    backend.all("shifts").removeIf(shift -> !((String) shift.get("shiftStartDate")).startsWith("2026-12-14"));
    backend.all("shifts").forEach(ScheduleTest::today);
    signInAndOpenSchedule("marc@example.com", "marc-pass");
    driver.perform("click:Team Schedule");

    assertTrue(driver.texts(), driver.texts().contains("Lena Berg"));
    assertTrue(driver.texts(), driver.texts().contains("12:00pm - 8:00pm"));
    assertTrue(driver.texts(), driver.texts().contains("Marc Dubois"));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aTeamMemberSeesTheWeeksOpenShiftAndSwapOffers() throws Exception {
    // The offers' shifts move to today, so they are of the week the page opens on.
    backend.all("shiftOffers").forEach(offer -> today((Map<String, Object>) offer.get("staffingShift")));
    backend.all("shifts").forEach(ScheduleTest::today);
    signInAndOpenSchedule("anna@example.com", "anna-pass");
    driver.perform("click:Shift Offers");
    // The rows arrive after the page opened: drawing the window lays them out.
    String texts = driver.snapshot("offers");

    assertTrue(texts, texts.contains("All shift offers (3)"));
    assertTrue(texts, texts.contains("Shift swap"));
    assertTrue(texts, texts.contains("1:00pm - 7:00pm"));
  }

  @Test
  public void aWeekWithNoOffersShowsTheEmptyState() throws Exception {
    backend.all("shiftOffers").clear();
    backend.all("swapOffers").clear();
    signInAndOpenSchedule("anna@example.com", "anna-pass");
    driver.perform("click:Shift Offers");

    assertTrue(driver.texts(), driver.texts().contains("No unclaimed offers"));
  }

  private void signInAndOpenSchedule(String email, String password) throws Exception {
    driver.perform("click:signInBT");
    driver.perform("type:userName:" + email);
    driver.perform("type:password:" + password);
    driver.perform("click:Sign in");
    driver.perform("click:Schedule");
  }

  /** Moves a shift (or an offer's shift) to today, at the same hours and offset. */
  static void today(Map<String, Object> shift) {
    // The day the schedule tab opens on: the device's today.
    LocalDate today = LocalDate.now();
    for (String field : new String[] {"shiftStartDate", "shiftEndDate"}) {
      OffsetDateTime time = OffsetDateTime.parse((String) shift.get(field));
      shift.put(field, time.with(today).format(ISO_OFFSET_DATE_TIME));
    }
  }
}
