/*
 * Checks the path from app launch through sign-in against a backend loaded from the JSON data:
 * what sign-in stores in the app's preferences, which home a worker or a manager gets, the
 * schedule tab, a shift's details, the side menu and a refused password. start launches the app
 * and taps the sign-in button, so every test begins on the sign-in form and types its own
 * credentials. Preferences are read back through a new manager on the Robolectric application, so
 * they show what sign-in stored, not what the screen shows.
 */
package run;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import backend.BackendStandIn;

import co.velrevel.client.R;
import co.velrevel.client.account.ui.v2.NewLoginActivity;
import co.velrevel.client.activities.scheduled.shift.ScheduleShiftDetailsActivity;
import co.velrevel.client.activities.HomeActivity;

import helpers.LegionPrefsManager;

import java.io.File;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tabs.schedule.view.MyScheduleFragment;
import tabs.schedule.view.ScheduleMainFragment;

/** The start, through the app as it joins its parts, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    // A fresh backend per test, so edits one test makes to its data never reach another.
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/start-test"));
    driver.launch();
    driver.settle();
    // Every test continues on the form this opens.
    driver.perform("click:signInBT");
  }

  @After
  public void stop() {
    backend.close();
  }

  @Test
  public void signingInStoresTheUsersAccountAndOpensHome() throws Exception {
    driver.perform("type:userName:anna@example.com");
    driver.perform("type:password:anna-pass");
    driver.perform("click:Sign in");

    LegionPrefsManager prefs = new LegionPrefsManager(RuntimeEnvironment.getApplication());
    // isLoggedIn is stored as the string "1", not a boolean.
    assertEquals("1", prefs.get("isLoggedIn"));
    assertEquals("w-anna", prefs.get("workerId"));
    assertEquals("Anna", prefs.get("firstName"));
    assertEquals("bus-1", prefs.get("businessId"));
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof HomeActivity);
    assertTrue(driver.texts(), driver.texts().contains("Anna."));
    assertTrue(driver.texts(), driver.texts().contains("Upcoming shifts"));
  }

  @Test
  public void homesEnterpriseCardShowsTheHomeLocationsAddressStoredAtSignIn() throws Exception {
    driver.perform("type:userName:anna@example.com");
    driver.perform("type:password:anna-pass");
    driver.perform("click:Sign in");

    // The key is adress, spelled as the app stores it.
    assertEquals("12 Main Street", new LegionPrefsManager(RuntimeEnvironment.getApplication()).get("adress"));
    assertTrue(driver.texts(), driver.texts().contains("Velrevel Foods\n12 Main Street"));
  }

  @Test
  public void aManagerGetsTheManagersHome() throws Exception {
    driver.perform("type:userName:marc@example.com");
    driver.perform("type:password:marc-pass");
    driver.perform("click:Sign in");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof HomeActivity);
    assertTrue(driver.texts(), driver.texts().contains("Forecast"));
    // Upcoming shifts belongs only to the worker's home, so its absence tells the two homes apart.
    assertTrue(driver.texts(), !driver.texts().contains("Upcoming shifts"));
    // The day's versions: 2880 minutes of the manager's guidance type and 2640 scheduled.
    assertTrue(driver.texts(), driver.texts().contains("Guidance\n48 hours\nScheduled\n44 hours"));
    // The day's forecast counts in the demand's own tracking unit.
    assertTrue(driver.texts(), driver.texts().contains("192 Transactions"));
  }

  @Test
  public void theScheduleTabShowsTheUsersWeek() throws Exception {
    driver.perform("type:userName:anna@example.com");
    driver.perform("type:password:anna-pass");
    driver.perform("click:Sign in");
    driver.perform("click:Schedule");

    assertTrue(driver.texts(), driver.texts().contains("My Schedule"));
    // The tab is looked up in the home container, then its child fragments are searched for a
    // visible my-schedule page, so a page that exists but is hidden fails.
    Fragment tab = ((HomeActivity) driver.current()).getSupportFragmentManager()
        .findFragmentById(R.id.home_fragment_container);
    assertTrue(String.valueOf(tab), tab instanceof ScheduleMainFragment);
    assertTrue(tab.getChildFragmentManager().getFragments().stream()
        .anyMatch(page -> page instanceof MyScheduleFragment && page.isVisible()));
    assertTrue(driver.texts(), !driver.texts().contains("Upcoming shifts"));
  }

  @Test
  public void tappingAnUpcomingShiftOpensItsDetails() throws Exception {
    // One shift for Anna tomorrow, so the home tab lists it whatever the day.
    ZonedDateTime start = ZonedDateTime.now(ZoneId.of("America/Los_Angeles")).plusDays(1)
        .withHour(9).withMinute(0).withSecond(0).withNano(0);
    // A copy of the first shift keeps all its fields while only its times change; clearing the
    // list then leaves it as the one shift.
    Map<String, Object> shift = new HashMap<>(backend.all("shifts").get(0));
    shift.put("shiftStartDate", start.format(ISO_OFFSET_DATE_TIME));
    shift.put("shiftEndDate", start.plusHours(8).format(ISO_OFFSET_DATE_TIME));
    backend.all("shifts").clear();
    backend.all("shifts").add(shift);
    driver.perform("type:userName:anna@example.com");
    driver.perform("type:password:anna-pass");
    driver.perform("click:Sign in");
    driver.perform("click:shift_click_interceptor_view");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof ScheduleShiftDetailsActivity);
    // The date uses the MMM d pattern in US English, e.g. a fifth of January prints Jan 5; the
    // address, times and role come from the copied shift's data.
    for (String shown : new String[] {
        start.format(DateTimeFormatter.ofPattern("MMM d", Locale.US)), "12 Main Street",
        "9am - 5pm", "Cashier"}) {
      assertTrue(shown + " in\n" + driver.texts(), driver.onScreen(shown));
    }
  }

  @Test
  public void theMenuButtonOpensTheSideMenuWithTheUsersName() throws Exception {
    driver.perform("type:userName:anna@example.com");
    driver.perform("type:password:anna-pass");
    driver.perform("click:Sign in");
    // The full name is checked absent first, so the later match can only come from the opened
    // menu.
    assertTrue(driver.texts(), !driver.texts().contains("Anna Lopez"));
    driver.perform("click:drawer_toggle");
    // The string snapshot returns is what gets checked, not texts().
    String shown = driver.snapshot("side menu");

    assertTrue(shown, shown.contains("Anna Lopez\nWork profile\nVelrevel Foods"));
    assertTrue(shown, shown.contains("Privacy policy"));
  }

  @Test
  public void aWrongPasswordStaysOnSignInWithTheMessage() throws Exception {
    driver.perform("type:userName:anna@example.com");
    driver.perform("type:password:wrong");
    driver.perform("click:Sign in");

    Activity screen = driver.current();
    assertTrue(screen instanceof NewLoginActivity);
    assertTrue(driver.texts(), driver.texts().contains("Wrong user name or password"));
    // A refused sign-in stores no isLoggedIn at all, so get returns null rather than any value.
    assertNull(new LegionPrefsManager(RuntimeEnvironment.getApplication()).get("isLoggedIn"));
  }
}
