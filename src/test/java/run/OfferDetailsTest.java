/*
 * These tests sign in, open the schedule tab's offers page, open one offer's details, then claim
 * it or accept it. They check both what the screen shows and what the backend's data holds
 * afterwards. Each test starts a fresh backend from the JSON data file and moves every open shift
 * to today, so the week the offers page opens on contains it. Tests edit the backend's lists
 * before signing in, so the app fetches the edited data. openOffer does the sign-in and
 * navigation, and the checks read driver texts, backend lists and the rating counter kept in
 * preferences.
 */
package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import helpers.LegionPrefsManager;

import java.io.File;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An offer's details, opened from the schedule tab's offers page, and claiming it. */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsTest {
  /**
   * Recreated for every test in start and closed in stop, so list edits made by one test never
   * reach another.
   */
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  @SuppressWarnings("unchecked")
  public void start() throws Exception {
    // Every test loads the same data file, so each starts from identical shifts, offers and users.
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    // The open shifts move to today, the week the offers page opens on.
    backend.all("shiftOffers").forEach(offer -> ScheduleTest.today((Map<String, Object>) offer.get("staffingShift")));
    // Set before the driver is created and launched, so the launched app sends its requests to
    // this backend.
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/offer-details-test"));
    driver.launch();
    // Lets the launch's pending work finish before the first step is performed.
    driver.settle();
  }

  @After
  public void stop() {
    backend.close();
  }

  @Test
  public void aClaimedOpenShiftBecomesTheUsersShiftAndLeavesTheOffers() throws Exception {
    // With none of the user's own shifts left, the claimed shift cannot overlap one of them, so
    // the claim goes through; the next test shows what an overlap does instead.
    backend.all("shifts").removeIf(shift -> "w-anna".equals(shift.get("workerId")));
    openOffer("anna@example.com", "anna-pass", "1:00pm - 7:00pm");
    // Passing the screen's texts as the message shows everything on screen when the check fails.
    assertTrue(driver.texts(), driver.texts().contains("Barista"));
    assertTrue(driver.texts(), driver.texts().contains("Inventory count after close."));

    // Opens the confirmation dialog; the claim is only sent once agreeTV confirms it.
    driver.perform("click:btn_claim_your_shift_offer");
    assertTrue(driver.texts(), driver.texts().contains("Claiming an open shift is voluntary. Please confirm"));
    driver.perform("click:agreeTV");

    // Back on the offers page, the snapshot draws the window so the refreshed rows are laid out,
    // and returns their texts.
    String offers = driver.snapshot("claimed");
    // The claimed offer is gone while the other open shift, 9am to 3pm, is still listed.
    assertTrue(offers, offers.contains("9:00am - 3:00pm") && !offers.contains("1:00pm - 7:00pm"));
    driver.perform("click:My Schedule");
    assertTrue(driver.texts(), driver.texts().contains("1:00pm - 7:00pm"));
    // A successful claim adds exactly one event to the counter; the refused claim below adds none.
    assertEquals(1, ratingEvents());
  }

  @Test
  public void aClaimOverlappingTheUsersShiftIsRefusedWithTheServersReason() throws Exception {
    // Ben's shift today, 10am to 6pm, overlaps the 9am to 3pm open shift.
    backend.all("shifts").removeIf(shift -> !"sh-8".equals(shift.get("shiftId")));
    // Moving the one kept shift to today puts it on the open shift's day, which is what makes the
    // two overlap.
    backend.all("shifts").forEach(ScheduleTest::today);
    openOffer("ben@example.com", "ben-pass", "9:00am - 3:00pm");
    driver.perform("click:btn_claim_your_shift_offer");
    driver.perform("click:agreeTV");

    // The refusal text comes from the server and is shown as it is.
    assertTrue(driver.texts(), driver.texts().contains("This shift overlaps one of your shifts."));
    // Both open offers are still on the backend, so the refused claim removed neither.
    assertEquals(2, backend.all("shiftOffers").size());
    // The user's shifts are exactly the one kept above, so no claimed shift was added.
    assertEquals(List.of("sh-8"), backend.all("shifts").stream().map(shift -> shift.get("shiftId")).toList());
    assertEquals(0, ratingEvents());
  }

  @Test
  public void acceptingASwapOfferSwapsTheShifts() throws Exception {
    // Lena's shift offered for Anna's, both today.
    backend.all("shifts").stream().filter(shift -> List.of("sh-2", "sh-5").contains(shift.get("shiftId")))
        .forEach(ScheduleTest::today);
    // Both swapped shifts must be today for the offer to appear in the week the page opens on.
    openOffer("anna@example.com", "anna-pass", "8:00am - 4:00pm");
    assertTrue(driver.texts(), driver.texts().contains("Lena shift") && driver.texts().contains("Could we trade?"));
    // acceptBt accepts the swap offer, and agreeTV confirms it in the same dialog that claims use.
    driver.perform("click:acceptBt");
    driver.perform("click:agreeTV");

    // The swap exchanges the two shifts' workers on the backend, checked from both sides.
    assertEquals("w-anna", worker("sh-5"));
    assertEquals("w-lena", worker("sh-2"));
  }

  /**
   * Steps name either a view id (signInBT) or a shown text (Sign in); hours picks the offer row by
   * its time range.
   */
  private void openOffer(String email, String password, String hours) throws Exception {
    for (String step : new String[] {"click:signInBT", "type:userName:" + email, "type:password:" + password,
        "click:Sign in", "click:Schedule", "click:Shift Offers"}) {
      driver.perform(step);
    }
    // The offer rows arrive after the page opens; drawing the window lays them out so the click
    // below can find them.
    driver.snapshot("offers");
    driver.perform("click:" + hours);
  }

  /** The claims' happy moments counted for the rate-app prompt. */
  private static int ratingEvents() {
    // Reads the app's own preferences through the test application, under the key the claims
    // increment.
    return new LegionPrefsManager(RuntimeEnvironment.getApplication()).getInt("AppRatingsIncrementalEventsCount");
  }

  private Object worker(String shiftId) {
    // orElseThrow fails the test if the shift id is missing, instead of returning a null worker.
    return backend.all("shifts").stream().filter(shift -> shiftId.equals(shift.get("shiftId"))).findFirst()
        .orElseThrow().get("workerId");
  }
}
