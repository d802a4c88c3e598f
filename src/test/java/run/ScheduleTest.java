/*
 * These tests cover the schedule tab's team page and shift offers. Managers view, reassign or are
 * refused reassigning a team shift. Team members see, filter, claim and preview offers, in both
 * the regular offers flow and the recommended flow. Each test starts a fresh backend and launches
 * the app. Before signing in, a test edits the backend's lists, mostly keeping certain shifts and
 * moving them to today with today, because the pages open on the week or day of the device's
 * today. Then signIn and signInAndOpenSchedule perform the steps, and the checks read screen texts
 * or backend records. today and firstDayOnly are static so other test classes can reuse them.
 */
package run;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import co.velrevel.client.activities.IToggleClickHandler;
import co.velrevel.client.activities.ShiftDetailsActivity;

import java.io.File;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The schedule tab's team and offers pages, reached from the start as StartTest does. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
  /**
   * Rebuilt for each test, so the shifts trimmed or moved by one test never reach the next.
   */
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    // Every test starts from the same data file.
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
    // The team's shifts of the data's first day move to today (the page opens on today).
    firstDayOnly(backend);
    // Runs after firstDayOnly, so only that day's shifts are moved, all onto today.
    backend.all("shifts").forEach(ScheduleTest::today);
    signInAndOpenSchedule("marc@example.com", "marc-pass");
    // The team page opens on today, where the moved shifts now are.
    driver.perform("click:Team Schedule");

    assertTrue(driver.texts(), driver.texts().contains("Lena Berg"));
    assertTrue(driver.texts(), driver.texts().contains("12:00pm - 8:00pm"));
    assertTrue(driver.texts(), driver.texts().contains("Marc Dubois"));
  }

  @Test
  public void aManagerReassignsATeamShiftFromItsDetails() throws Exception {
    // The helper leaves the manager on the details of the 12pm to 8pm shift.
    openLenasShiftAsManager();
    String texts = driver.texts();
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof ShiftDetailsActivity);
    // The details header drops the minutes and writes the role in capitals, unlike the list rows.
    assertTrue(texts, texts.contains("12pm - 8pm (8hrs) BARISTA") && texts.contains("Anna Lopez"));

    // Reassign: the recommended candidate (free at that time) gets the shift.
    reassign();
    // Picks that candidate, opens the offer view, confirms the reassignment, then dismisses the
    // result.
    driver.perform("click:Ben Okafor");
    driver.perform("click:candidates_offer_view");
    driver.perform("click:Confirm");
    driver.perform("click:OK");

    // The backend record of the shift now names the new worker. get() throws if the shift were
    // missing, which fails the test.
    assertEquals("w-ben", backend.all("shifts").stream().filter(s -> "sh-4".equals(s.get("shiftId"))).findFirst().get().get("workerId"));
    // The details screen shows the new worker in place of the old one.
    assertTrue(driver.texts(), driver.texts().contains("Ben Okafor") && !driver.texts().contains("Lena Berg"));
  }

  @Test
  public void aRefusedAssignmentShowsTheServersMessageAndChangesNothing() throws Exception {
    openLenasShiftAsManager();
    reassign();
    // Typing into the search field asks for workers matching the text.
    driver.perform("type:search_input_view:Anna");
    // The workers found arrive after the search: drawing the window lays them out.
    driver.snapshot("search");
    driver.perform("click:Anna Lopez");
    driver.perform("click:candidates_offer_view");
    driver.perform("click:Confirm");

    // The server's refusal is shown word for word.
    assertTrue(driver.texts(), driver.texts().contains("Anna Lopez already works at this time."));
    // The shift still belongs to its original worker, so the refused assignment changed nothing.
    assertEquals("w-lena", backend.all("shifts").stream().filter(s -> "sh-4".equals(s.get("shiftId"))).findFirst().get().get("workerId"));
  }

  @Test
  public void aShiftStartingLaterTodayIsReassignedWithoutTheStartedWarning() throws Exception {
    // Lena's shift starts within the hour, on the device's today (its first hour, before then).
    ZoneId zone = ZoneId.of("America/Los_Angeles");
    // Rounds up to the next whole hour in that zone: at 10:20 the start is 11:00.
    ZonedDateTime start = ZonedDateTime.now(zone).plusHours(1).truncatedTo(ChronoUnit.HOURS);
    // If that zone's date is still behind the device's today, the start moves to the zone's
    // midnight of the device's date. For example, at 02:30 on the device's day, the zone is at
    // 19:30 the day before, so the start becomes 00:00 on the device's day in that zone, still in
    // the future.
    if (start.toLocalDate().isBefore(LocalDate.now())) {
      start = LocalDate.now().atStartOfDay(zone);
    }
    // Only the one shift is kept, so it is the only row on the team page.
    backend.all("shifts").removeIf(shift -> !"sh-4".equals(shift.get("shiftId")));
    // Times are written with the zone's offset, and the minute fields count from midnight. An
    // 11:00 start gives 660 and 1140, eight hours apart.
    backend.all("shifts").get(0).putAll(Map.of("shiftStartDate", start.format(ISO_OFFSET_DATE_TIME),
        "shiftEndDate", start.plusHours(8).format(ISO_OFFSET_DATE_TIME),
        "startMin", String.valueOf(start.getHour() * 60), "endMin", String.valueOf(start.getHour() * 60 + 480)));
    signInAndOpenSchedule("marc@example.com", "marc-pass");
    driver.perform("click:Team Schedule");
    DateTimeFormatter time = DateTimeFormatter.ofPattern("h:mma", Locale.US);
    // The h:mma pattern gives 11:00AM; lowercased, the text becomes 11:00am - 7:00pm, matching the
    // row's text.
    driver.perform(("click:" + start.format(time) + " - " + start.plusHours(8).format(time)).toLowerCase(Locale.US));
    driver.perform("click:Reassign");

    // The shift has not started yet, so Reassign goes straight to the candidates with no
    // started-shift confirmation.
    assertFalse(driver.texts(), driver.texts().contains("This shift has started"));
    assertTrue(driver.texts(), driver.texts().contains("Ben Okafor"));
  }

  /** A manager on the team page taps Lena's shift of today (12:00pm - 8:00pm); Monday's shifts move to today. */
  private void openLenasShiftAsManager() throws Exception {
    // Keeps the first day's shifts and moves them to today, so the 12pm to 8pm shift is on the
    // page that opens.
    firstDayOnly(backend);
    backend.all("shifts").forEach(ScheduleTest::today);
    signInAndOpenSchedule("marc@example.com", "marc-pass");
    driver.perform("click:Team Schedule");
    driver.perform("click:12:00pm - 8:00pm");
  }

  /** Taps Reassign; once today's shift has started, the change first asks to edit a finalized schedule. */
  private void reassign() throws Exception {
    // Tests call this after opening a shift's details.
    driver.perform("click:Reassign");
    // Whether the warning shows depends on the time the test runs: a shift of today may already
    // have started. Confirming lets both cases reach the candidates.
    if (driver.texts().contains("This shift has started")) {
      driver.perform("click:Confirm");
    }
  }

  @Test
  public void aTeamMemberPreviewsATeamOpenShiftInTheirWeek() throws Exception {
    offersOfToday();
    // Lena may see the team's schedule; an open shift's details offer her the preview.
    backend.all("users").get(2).put("permissions", List.of("view.team.schedule"));
    signInAndOpenSchedule("lena@example.com", "lena-pass");
    driver.perform("click:Team Schedule");
    driver.perform("click:1:00pm - 7:00pm");
    driver.perform("click:Preview in schedule");
    // The snapshot's text begins with the current screen's class name, which the next check relies
    // on.
    String texts = driver.snapshot("preview");

    assertTrue(texts, texts.startsWith("PreviewInScheduleActivity"));
    // The preview shows the open shift together with the user's own shift of the same day.
    assertTrue(texts, texts.contains("1:00pm - 7:00pm") && texts.contains("12:00pm - 8:00pm"));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aTeamMemberSeesTheWeeksOpenShiftAndSwapOffers() throws Exception {
    offersOfToday();
    signInAndOpenSchedule("anna@example.com", "anna-pass");
    driver.perform("click:Shift Offers");
    // The rows arrive after the page opened: drawing the window lays them out.
    String texts = driver.snapshot("offers");

    // With everything moved to today, the week holds three offers: two open shifts and one swap.
    assertTrue(texts, texts.contains("All shift offers (3)"));
    assertTrue(texts, texts.contains("Shift swap"));
    assertTrue(texts, texts.contains("1:00pm - 7:00pm"));
  }

  @Test
  public void theFilterNarrowsTheOffersToOpenShiftsAndAllOffersRestoresThem() throws Exception {
    offersOfToday();
    signInAndOpenSchedule("anna@example.com", "anna-pass");
    driver.perform("click:Shift Offers");
    driver.perform("click:filter_button_view");
    driver.perform("click:Open shifts");
    String texts = driver.snapshot("open-shifts");

    // The open shifts filter keeps two offers and drops the swap.
    assertTrue(texts, texts.contains("Open shifts (2)"));
    assertFalse(texts, texts.contains("Shift swap"));

    driver.perform("click:filter_button_view");
    // Choosing all offers brings back the three, swap included.
    driver.perform("click:All shift offers");
    texts = driver.snapshot("all-offers");
    assertTrue(texts, texts.contains("All shift offers (3)"));
    assertTrue(texts, texts.contains("Shift swap"));
  }

  @Test
  public void aRowsClaimConfirmedInTheDialogTakesTheOfferOffThePage() throws Exception {
    offersOfToday();
    // Removing the user's own shifts lets the claim go through without an overlap refusal.
    backend.all("shifts").removeIf(shift -> "w-anna".equals(shift.get("workerId")));
    signInAndOpenSchedule("anna@example.com", "anna-pass");
    driver.perform("click:Shift Offers");
    driver.snapshot("offers");
    // The claim lands on the 9am offer, which the check below expects to be gone.
    driver.perform("click:Claim");
    assertTrue(driver.texts(), driver.texts().contains("Claiming an open shift is voluntary. Please confirm"));
    driver.perform("click:agreeTV");

    // The page refreshes without the claimed row; the snapshot lays out what remains.
    String texts = driver.snapshot("row-claimed");
    assertTrue(texts, texts.contains("1:00pm - 7:00pm") && !texts.contains("9:00am - 3:00pm"));
  }

  @Test
  public void aUserWithTheRecommendedFlowSeesTheRecommendedOpenShiftOffers() throws Exception {
    // The recommended flow lists only open shifts, without the swap row or the all-offers header.
    String texts = openRecommendedOffers();

    assertTrue(texts, texts.contains("1:00pm - 7:00pm"));
    assertFalse(texts, texts.contains("Shift swap"));
    assertFalse(texts, texts.contains("All shift offers"));
  }

  @Test
  public void theRecommendedFilterNarrowsTheOffersAndClearingRestoresThem() throws Exception {
    openRecommendedOffers();
    driver.perform("click:Filter");
    // Covers and swaps excludes open shifts, so the only offer disappears and the empty state
    // shows.
    driver.perform("click:Covers and swaps");
    driver.perform("click:Apply");
    String texts = driver.snapshot("recommended-filtered");
    assertFalse(texts, texts.contains("1:00pm - 7:00pm"));
    assertTrue(texts, texts.contains("No unclaimed offers"));

    driver.perform("click:Filter");
    // Clearing all filters brings the open shift back.
    driver.perform("click:Clear all");
    driver.perform("click:Apply");
    texts = driver.snapshot("recommended-cleared");
    assertTrue(texts, texts.contains("1:00pm - 7:00pm"));
  }

  @Test
  public void aTappedRecommendedOfferShowsItsDetailsAndAClaimedOneLeavesThePage() throws Exception {
    // Without the user's own shifts, the claim below does not overlap.
    backend.all("shifts").removeIf(shift -> "w-anna".equals(shift.get("workerId")));
    openRecommendedOffers();
    driver.perform("click:1:00pm - 7:00pm");
    String texts = driver.snapshot("recommended-details");
    // The details header names the day as month abbreviation and day number, in US English.
    String day = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM d", Locale.US));
    assertTrue(texts, texts.startsWith("RecommendedFlowOpenShiftOfferDetailsActivity"));
    for (String text : List.of("Open shift on " + day, "Offer proposed", "Barista", "Downtown Store", "12 Main Street", "Normal hours")) {
      assertTrue(texts, texts.contains(text));
    }

    // The details screen uses the same claim button and confirmation as the regular details
    // screen.
    driver.perform("click:btn_claim_your_shift_offer");
    driver.perform("click:agreeTV");
    texts = driver.snapshot("recommended-claimed");
    // After claiming, the page shows only the other open shift.
    assertTrue(texts, texts.contains("9:00am - 3:00pm") && !texts.contains("1:00pm - 7:00pm"));
  }

  @Test
  public void aRecommendedRowsClaimConfirmedInTheDialogTakesTheOfferOffThePage() throws Exception {
    backend.all("shifts").removeIf(shift -> "w-anna".equals(shift.get("workerId")));
    openRecommendedOffers();
    driver.perform("click:Claim");
    driver.perform("click:agreeTV");

    String texts = driver.snapshot("recommended-row-claimed");
    assertTrue(texts, texts.contains("1:00pm - 7:00pm") && !texts.contains("9:00am - 3:00pm"));
  }

  private String openRecommendedOffers() throws Exception {
    // The offers must be moved to today before signing in, or the opening week would hold none.
    offersOfToday();
    // The business switch and setting ShiftOffersModeResolver reads, stored at sign-in.
    Map<String, Object> anna = backend.all("users").get(0);
    // Both values are set on the first user before sign-in, so they are stored when that user
    // signs in.
    anna.put("toggles", List.of(Map.of("name", "RealTimeOfferSCH", "enabled", true)));
    anna.put("realTimeOpenShiftRecommendationEnabled", true);
    signInAndOpenSchedule("anna@example.com", "anna-pass");
    driver.perform("click:Shift Offers");
    return driver.snapshot("recommended");
  }

  @Test
  public void theForwardArrowShowsTheNextWeek() throws Exception {
    signInAndOpenSchedule("anna@example.com", "anna-pass");
    driver.perform("click:calendar_navigation_forward_view");

    // The day cell shows weekday, day number and month on three lines, in capitals. One week ahead
    // of today must appear after the forward arrow.
    String day = LocalDate.now().plusWeeks(1).format(DateTimeFormatter.ofPattern("EEE\nd\nMMM", Locale.US));
    assertTrue(driver.texts(), driver.texts().contains(day.toUpperCase(Locale.US)));
  }

  @Test
  public void aWeekWithNoOffersShowsTheEmptyState() throws Exception {
    // Emptying both offer lists leaves the week with nothing to show.
    backend.all("shiftOffers").clear();
    backend.all("swapOffers").clear();
    signInAndOpenSchedule("anna@example.com", "anna-pass");
    driver.perform("click:Shift Offers");

    assertTrue(driver.texts(), driver.texts().contains("No unclaimed offers"));
  }

  @Test
  public void homesShiftOffersActionOpensTheOffersScreen() throws Exception {
    offersOfToday();
    signIn("anna@example.com", "anna-pass");
    // What the instant pay widget's page asks of home (Robolectric's WebView runs no script).
    ((IToggleClickHandler) driver.current()).openShiftOffers();
    driver.settle();
    String texts = driver.snapshot("offers-screen");

    assertTrue(texts, texts.startsWith("ShiftOffersFeatureActivity"));
    // The offers screen shows the same three offers as the tab's page.
    assertTrue(texts, texts.contains("All shift offers (3)"));
  }

  private void signInAndOpenSchedule(String email, String password) throws Exception {
    signIn(email, password);
    driver.perform("click:Schedule");
  }

  /**
   * Clicks name view ids or shown texts; typing targets a field by its id.
   */
  private void signIn(String email, String password) throws Exception {
    driver.perform("click:signInBT");
    driver.perform("type:userName:" + email);
    driver.perform("type:password:" + password);
    driver.perform("click:Sign in");
  }

  /** The offers' shifts move to today, so they are of the week the page opens on. */
  @SuppressWarnings("unchecked")
  private void offersOfToday() {
    // Each offer's shift is a nested map inside the offer record, so the cast is unchecked.
    backend.all("shiftOffers").forEach(offer -> today((Map<String, Object>) offer.get("staffingShift")));
    // The users' own shifts move too, so overlaps and team views match the offers' day.
    backend.all("shifts").forEach(ScheduleTest::today);
  }

  /** Keeps the shifts of the data's first day, its Monday: Anna's, Marc's and Lena's. */
  static void firstDayOnly(BackendStandIn backend) {
    // AppDriver.day(0) gives the data's first day, which every kept shift's start date must equal.
    LocalDate first = AppDriver.day(0);
    // The start's own offset decides which local date is compared.
    backend.all("shifts").removeIf(shift -> !OffsetDateTime.parse((String) shift.get("shiftStartDate")).toLocalDate().equals(first));
  }

  /** Moves a shift (or an offer's shift) to today, at the same hours and offset. */
  static void today(Map<String, Object> shift) {
    // The day the schedule tab opens on: the device's today.
    LocalDate today = LocalDate.now();
    // Both ends move, so a shift that starts and ends on the same day keeps its length.
    for (String field : new String[] {"shiftStartDate", "shiftEndDate"}) {
      OffsetDateTime time = OffsetDateTime.parse((String) shift.get(field));
      // with(today) replaces only the date and keeps the time and offset: 12:00-07:00 on the
      // data's day becomes 12:00-07:00 today.
      shift.put(field, time.with(today).format(ISO_OFFSET_DATE_TIME));
    }
  }
}
