/*
 * Checks time off end to end: the worker signs in and opens Time off from the side menu, and the
 * tests check shown balances and requests, submit requests through the date dialog, cancel one and
 * cash hours out. openTimeOff and request chain the driver steps so each test starts on the screen
 * it needs. openCashOut first switches the user's data to accruals with cash-out enabled, which
 * opens a different screen. Results are read both from the screen and from the backend's timeOffs,
 * timeOffRequests and users data.
 */
package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import co.velrevel.client.timeoff.TimeOffCashOutActivity;
import co.velrevel.client.timeoff.TimeOffFeatureActivity;

import java.io.File;
import java.nio.file.Paths;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Anna's time off, opened from the side menu of home, and asking for time off there; cashing it out. */
@RunWith(RobolectricTestRunner.class)
public class TimeOffTest {
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/time-off-test"));
    driver.launch();
    driver.settle();
  }

  /** Signs Anna in and opens Time off from the side menu. */
  private void openTimeOff() throws Exception {
    // The sign-in steps come from AppRun, built from this backend's data.
    for (String step : AppRun.signInSteps(backend)) {
      driver.perform(step);
    }
    driver.perform("click:drawer_toggle");
    driver.snapshot("side menu");
    driver.perform("click:Time off");
  }

  @After
  public void stop() {
    backend.close();
  }

  @Test
  public void myTimeOffShowsTheRequestsAndBalances() throws Exception {
    openTimeOff();
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof TimeOffFeatureActivity);
    assertTrue(driver.texts(), driver.onScreen("Vacation  40 hours"));
    assertTrue(driver.texts(), driver.onScreen("Approved"));
    assertTrue(driver.texts(), driver.onScreen("Pending"));
  }

  /**
   * Picks a reason by its label with balance, types both dates as given, confirms the date dialog,
   * then submits.
   */
  private void request(String reason, String start, String end) throws Exception {
    openTimeOff();
    driver.perform("click:Request time off");
    driver.perform("click:" + reason);
    driver.perform("click:Select dates");
    driver.perform("type:start_date_input:" + start);
    driver.perform("type:end_date_input:" + end);
    driver.perform("click:OK");
    driver.perform("click:Submit");
  }

  @Test
  public void aNewRequestListsAsPendingAndShowsOnMySchedule() throws Exception {
    // LocalDate.toString gives the yyyy-mm-dd form the dialog reads.
    request("Sick leave Bal: 16 hrs", AppDriver.day(3).toString(), AppDriver.day(4).toString());

    assertTrue(driver.texts(), driver.onScreen(AppDriver.day(3).format(DateTimeFormatter.ofPattern("MMM d", Locale.US))));
    // The data holds two time-off entries, so the new request is the third, at index 2.
    assertEquals("Pending", backend.all("timeOffs").get(2).get("status"));
    driver.perform("back");
    driver.perform("click:Schedule");
    // The schedule labels the new entry TIME OFF - Sick.
    assertTrue(driver.texts(), driver.onScreen("TIME OFF - Sick"));
  }

  @Test
  public void aRequestOverABlackoutDateShowsTheErrorAndIsNotKept() throws Exception {
    request("Vacation Bal: 40 hrs", AppDriver.day(9).toString(), AppDriver.day(10).toString());

    // The message names the blocked date as LocalDate prints it.
    assertTrue(driver.texts(), driver.texts().contains("Time off can't be taken on " + AppDriver.day(10) + ": it is a blackout date."));
    // Still two entries: the refused request was not stored.
    assertEquals(2, backend.all("timeOffs").size());
  }

  @Test
  public void aRequestRefusedByTheCheckShowsItsCodesDialogAndIsNotKept() throws Exception {
    request("Vacation Bal: 40 hrs", AppDriver.day(21).toString(), AppDriver.day(26).toString());

    // The backend refuses this range; its title and reason show in a dialog.
    assertTrue(driver.texts(), driver.onScreen("Not enough Vacation hours"));
    assertTrue(driver.texts(), driver.onScreen("You do not have enough accrued hours for this request."));
    assertEquals(2, backend.all("timeOffs").size());
  }

  @Test
  public void aDateTheDialogCantReadChoosesNothingAndShowsTheFormItTakes() throws Exception {
    openTimeOff();
    driver.perform("click:Request time off");
    driver.perform("click:Vacation Bal: 40 hrs");
    driver.perform("click:Select dates");
    // Dec 28 lacks the year and is not yyyy-mm-dd, so no date is taken and the expected form is
    // shown while Select dates stays on screen.
    driver.perform("type:start_date_input:Dec 28");
    driver.perform("click:OK");

    assertTrue(driver.texts(), driver.onScreen("Dates take the form yyyy-mm-dd (e.g. 2026-12-28), times hh:mm (e.g. 09:00)."));
    assertTrue(driver.texts(), driver.onScreen("Select dates"));
  }

  @Test
  public void aCancelledRequestShowsAsCancelled() throws Exception {
    openTimeOff();
    driver.perform("click:Cancel");

    assertTrue(driver.texts(), driver.onScreen("Cancelled"));
    // Cancelling changes the status of timeOffs entry 0 instead of removing it.
    assertEquals("Cancelled", backend.all("timeOffs").get(0).get("status"));
  }

  /** Opens Time off for a business with Legion accruals that allows cashing time off out. */
  private void openCashOut() throws Exception {
    // Both settings go on users entry 0, the worker who signs in next.
    backend.all("users").get(0).put("timeOffImplementation", "TIME_OFF_IMPLEMENTATION_LEGION_ACCRUALS");
    backend.all("users").get(0).put("toggles", List.of(Map.of("name", "EnableTimeOffCashOutTA", "enabled", true)));
    openTimeOff();
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof TimeOffCashOutActivity);
  }

  @Test
  public void cashingOutHoursOfABalanceSendsTheCashOutAndLowersTheBalance() throws Exception {
    openCashOut();
    assertTrue(driver.texts(), driver.onScreen("Vacation  40 hours"));
    // The balance row's text serves as its label, with two spaces between type and hours.
    driver.perform("click:Vacation  40 hours");
    driver.perform("type:cash_out_hours:10");
    driver.perform("click:Cash out");

    Map<String, Object> sent = backend.all("timeOffRequests").get(0);
    assertEquals("CashOut", sent.get("cashOutSource"));
    assertEquals("Vacation", sent.get("type"));
    // Hours arrive as a double, 10.0, not an integer.
    assertEquals(10.0, sent.get("requestedCashOutAmount"));
    // 40 minus the 10 cashed out leaves 30.
    assertTrue(driver.texts(), driver.onScreen("Vacation  30 hours"));
  }

  @Test
  public void aCashOutOfMoreHoursThanTheBalanceIsRefusedWithTheBackendsReason() throws Exception {
    openCashOut();
    driver.perform("click:Sick  16 hours");
    driver.perform("type:cash_out_hours:20");
    driver.perform("click:Cash out");

    assertTrue(driver.texts(), driver.texts().contains("Only 16 hours of Sick can be cashed out."));
    assertTrue(backend.all("timeOffRequests").isEmpty());
    // Sick's accrued entry at index 1 stays 960 minutes, the 16 hours shown, since the refused
    // cash-out changed nothing.
    assertEquals(960.0, ((Map<?, ?>) ((List<?>) backend.all("users").get(0).get("accrued")).get(1)).get("minutes"));
  }
}
