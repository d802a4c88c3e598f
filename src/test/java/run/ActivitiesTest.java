/*
 * Drives the whole app against a BackendStandIn loaded from the shared data file, signed in
 * through the steps AppRun provides. Each test opens a screen through AppDriver steps and checks
 * the texts on screen. A before-method starts the backend, points AppDriver at it, launches the
 * app, settles it and signs in; an after-method closes the backend. Text checks pass
 * driver.texts() as the failure message, so a failed check prints the whole screen.
 */
package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import backend.BackendStandIn;

import co.velrevel.client.R;

import java.io.File;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Anna's activities, and the timesheet, my performance and feature enablement pages that home reaches. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
  /**
   * A start: step opens the named class directly, bypassing home's menu.
   */
  private static final String ACTIVITIES = "start:co.velrevel.client.activity.CustomActivitiesFragment";

  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    // The folder receives this test class's snapshots.
    driver = new AppDriver(new File("target/activities-test"));
    driver.launch();
    driver.settle();
    for (String step : AppRun.signInSteps(backend)) {
      driver.perform(step);
    }
  }

  @After
  public void stop() {
    backend.close();
  }

  @Test
  public void theActivitiesListTheRequestsAndATimeOffOpensItsDrawer() throws Exception {
    // An availability change waiting for approval, as the availability editor sends it.
    Map<String, Object> change = new LinkedHashMap<>(Map.of("id", "ar-9", "workerId", "w-anna",
        "startOfWeek", AppDriver.day(7).toString(), "repeatForward", false, "message", "Evenings only", "status", "Pending"));
    // Map.of is immutable, so the map is copied into a LinkedHashMap to allow this put. The date
    // is formatted as the app sends it, for example 2026-12-12T08:00:00.000-0800.
    change.put("createdDate", AppDriver.day(-2).atTime(8, 0).atZone(ZoneId.of("America/Los_Angeles"))
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")));
    // The request is added to the backend's collection before the activities screen opens, so the
    // list it fetches already includes it.
    backend.all("availabilityRequests").add(change);
    driver.perform(ACTIVITIES);
    assertTrue(driver.texts(), driver.onScreen("Anna Lopez requested an availability change"));
    assertTrue(driver.texts(), driver.onScreen("Anna Lopez requested a change to their work preferences"));
    // The time offs of the data: days 7 to 9, and (pending) days 16 to 17.
    assertTrue(driver.texts(), driver.onScreen("Anna Lopez requested 2 days of time off from " + day(7) + " to " + day(9)));

    // A click step with visible text taps the row showing that text.
    driver.perform("click:Anna Lopez requested time off on " + day(16));
    assertTrue(driver.texts(), driver.onScreen("Sick leave time off"));
    // The range is joined with an en dash and followed by a middle dot before the status, so the
    // expected text uses those exact characters.
    assertTrue(driver.texts(), driver.onScreen(day(16) + " \u2013 " + day(17) + " \u00b7 Pending"));
    assertTrue(driver.texts(), driver.onScreen("Sick leave  16 hours"));
  }

  @Test
  public void aPartDayTimeOffReadsAsPartialTimeOff() throws Exception {
    // The step string is split on ';'. Start and end are on the same day, 09:00 to 13:00, which
    // makes a part-day request. A snapshot follows each step.
    for (String step : ("click:drawer_toggle;click:Time off;click:Request time off;click:Vacation Bal: 40 hrs;click:Select dates;"
        + "type:start_date_input:" + AppDriver.day(14) + ";type:start_time_input:09:00;type:end_date_input:" + AppDriver.day(14) + ";"
        + "type:end_time_input:13:00;click:OK;click:Submit").split(";")) {
      driver.perform(step);
      driver.snapshot(step);
    }
    driver.perform(ACTIVITIES);
    assertTrue(driver.texts(), driver.onScreen("Anna Lopez requested partial time off on " + day(14)));
  }

  /** A day of the data as the activities name it: Mon, Dec 21. */
  private static String day(int n) {
    // AppDriver.day gives the data's date n days from its day zero; Locale.US keeps the English
    // day and month abbreviations whatever the machine's locale.
    return AppDriver.day(n).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US));
  }

  @Test
  public void theTimesheetLoadsTheDaysPageAndRendersTheDay() throws Exception {
    driver.perform("start:co.velrevel.client.timesheet.main.TimesheetFeatureActivity");
    // Today, e.g. Mon, Dec 14 2026: day 348 of the year, in week 51.
    LocalDate today = LocalDate.now();
    assertTrue(driver.texts(), driver.onScreen("Timesheet \u00b7 " + today.format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))));
    WebView page = driver.current().findViewById(R.id.web_view);
    // The page is loaded with loadDataWithBaseURL, and the loaded HTML must contain the timesheet
    // element.
    assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("id=\"timesheet\""));
    // Loaded, the page is told which day to draw (year, day and week of the year).
    shadowOf(page).getWebViewClient().onPageFinished(page, null);
    // The expected call carries the calendar year, the day of the year and the ISO week number,
    // read from the same today as the screen title.
    assertEquals("javascript:mobileTimesheetDayRender(" + today.getYear() + ", " + today.getDayOfYear() + ", "
        + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + ")", shadowOf(page).getLastEvaluatedJavascript());
  }

  @Test
  public void myPerformanceShowsTheUsersFigures() throws Exception {
    driver.perform("start:co.velrevel.client.myperformance.MyPerformanceActivity");
    assertTrue(driver.texts(), driver.onScreen("My performance"));
    assertTrue(driver.texts(), driver.texts().contains("Shifts worked: 18") && driver.texts().contains("Reward points: 240"));
  }

  @Test
  public void theFeatureEnablementPageShowsTheUsersFeatures() throws Exception {
    driver.perform("start:co.velrevel.client.fragments.featureEnablement.FeatureEnablementFragment");
    assertTrue(driver.texts(), driver.onScreen("Features"));
    assertTrue(driver.texts(), driver.texts().contains("view.announcements: enabled"));
  }
}
