/*
 * Tests the break coverage screen for the first user's shift, reached by tapping the shift on home
 * and then a block in its details. start() cuts the data down with ScheduleTest.firstDayOnly and
 * moves every shift's dates to tomorrow before the app launches, so home lists the shift. The
 * second test edits the same shift record before sign-in, so the app fetches the edited version.
 */
package run;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import co.velrevel.client.features.coverage.FeatureCoverageActivity;

import java.io.File;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The break coverage of Anna's shift, opened from its details. */
@RunWith(RobolectricTestRunner.class)
public class CoverageTest {
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    // The shifts of the data's first day (Anna's, with Lena's covering its meal break) move to tomorrow.
    ScheduleTest.firstDayOnly(backend);
    // "Tomorrow" is taken in the America/Los_Angeles zone.
    LocalDate tomorrow = LocalDate.now(ZoneId.of("America/Los_Angeles")).plusDays(1);
    for (Map<String, Object> shift : backend.all("shifts")) {
      for (String field : new String[] {"shiftStartDate", "shiftEndDate"}) {
        // with(LocalDate) replaces only the date and keeps the time and offset. For example, a
        // start at 09:00-07:00 on any day becomes 09:00-07:00 tomorrow; the offset is not
        // recomputed for tomorrow.
        shift.put(field, OffsetDateTime.parse((String) shift.get(field)).with(tomorrow).format(ISO_OFFSET_DATE_TIME));
      }
    }
    driver = new AppDriver(new File("target/coverage-test"));
    driver.launch();
    driver.settle();
  }

  @After
  public void stop() {
    backend.close();
  }

  /**
   * Signs in, taps the shift card on home to open its details, then clicks the block labelled by
   * the given text.
   */
  private void openCoverage(String block) throws Exception {
    for (String step : AppRun.signInSteps(backend)) {
      driver.perform(step);
    }
    driver.perform("click:shift_click_interceptor_view");
    driver.perform("click:" + block);
  }

  @Test
  public void theWorkerCoveringABreakShows() throws Exception {
    openCoverage("LB");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof FeatureCoverageActivity);
    assertTrue(driver.texts(), driver.onScreen("Break coverage details"));
    assertTrue(driver.texts(), driver.onScreen("LB"));
  }

  @Test
  public void breaksNoOneCoversShowTheEmptyMessage() throws Exception {
    // The edit happens after launch but before sign-in, so the app fetches the edited shift.
    Map<String, Object> shift = backend.all("shifts").get(0);
    shift.remove("breakCoverage");
    // The shift keeps a meal break, but with breakCoverage removed it has no coverage entry.
    shift.put("breaks", "[720-750]M");
    // The details show the empty text in place of a worker's block, and that text is what gets
    // clicked.
    openCoverage("No breaks to cover");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof FeatureCoverageActivity);
    assertTrue(driver.texts(), driver.onScreen("No breaks to cover"));
  }
}
