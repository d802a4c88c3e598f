/*
 * Robolectric tests of cover and swap requests made from a scheduled shift. Setup keeps only two
 * shifts, both moved to tomorrow. It then signs in, opens the first shift listed on home and taps
 * "Offer your shift". Each test goes on from that screen or goes back first. It checks screen
 * texts and the shiftRequestOffers records the backend stored. Some tests change the backend data
 * before navigating further, so the screens they open load the changed data.
 */
package run;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import backend.BackendStandIn;

import co.velrevel.client.R;
import co.velrevel.client.activities.scheduled.shift.ScheduleShiftDetailsActivity;
import co.velrevel.client.activities.supporting.status.ShiftReassignStatusActivity;
import co.velrevel.client.activities.supporting.swap.submit.ShiftRequestSubmitActivity;
import co.velrevel.client.activities.supporting.swap.my.SwapRequestListActivity;

import java.io.File;
import java.time.DayOfWeek;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests from a scheduled shift (cover, swap), through the app from its start. */
@RunWith(RobolectricTestRunner.class)
public class ShiftRequestsTest {
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    // Each test reads the data file afresh, so offers sent by one test are not seen by the next.
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    // Anna's shift and Ben's tomorrow, so home lists Anna's and the swap list (her week) Ben's.
    ZonedDateTime day = ZonedDateTime.now(ZoneId.of("America/Los_Angeles")).plusDays(1)
        .withHour(9).withMinute(0).withSecond(0).withNano(0);
    List<Map<String, Object>> shifts = backend.all("shifts");
    // The lists returned by all are edited in place, and later steps expect the app to see those
    // edits.
    shifts.removeIf(shift -> !List.of("sh-1", "sh-8").contains(shift.get("shiftId")));
    for (Map<String, Object> shift : shifts) {
      // sh-1 runs 9:00 to 17:00 and sh-8 runs 10:00 to 18:00 on the same day, so sh-8 shows as
      // "10:00am - 6:00pm".
      ZonedDateTime start = shift.get("shiftId").equals("sh-1") ? day : day.withHour(10);
      shift.put("shiftStartDate", start.format(ISO_OFFSET_DATE_TIME));
      shift.put("shiftEndDate", start.plusHours(8).format(ISO_OFFSET_DATE_TIME));
      // Stored as the ISO day number, Monday 1 to Sunday 7.
      shift.put("dayOfTheWeek", String.valueOf(start.getDayOfWeek().getValue()));
    }
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/shift-requests-test"));
    driver.launch();
    driver.settle();
    // The interceptor tap opens the details of home's listed shift; "Offer your shift" then opens
    // the request choices.
    for (String step : new String[] {"click:signInBT", "type:userName:anna@example.com",
        "type:password:anna-pass", "click:Sign in", "click:shift_click_interceptor_view",
        "click:Offer your shift"}) {
      driver.perform(step);
    }
  }

  @After
  public void stop() {
    backend.close();
  }

  @Test
  public void askingCoverSendsTheDropRequest() throws Exception {
    // Asking for cover is sent with offerType "Drop".
    driver.perform("click:Request shift cover");
    driver.perform("type:cmtTextEt:Family event");
    driver.perform("click:submitBt");

    assertTrue(driver.texts(), driver.texts().contains("Cover request pending"));
    Map<String, Object> offer = backend.all("shiftRequestOffers").get(0);
    assertEquals("Drop", offer.get("offerType"));
    assertEquals("Family event", offer.get("message"));
  }

  @Test
  public void askingASwapSendsItForTheChosenShift() throws Exception {
    driver.perform("click:Request shift swap");
    // Picks sh-8 by the label its 10:00 start gives.
    driver.perform("click:10:00am - 6:00pm");
    driver.perform("click:nextBt");
    driver.perform("type:cmtTextEt:Can we swap?");
    driver.perform("click:sendBt");

    assertTrue(driver.texts(), driver.texts().contains("Swap request sent"));
    Map<String, Object> offer = backend.all("shiftRequestOffers").get(0);
    assertEquals("Swap", offer.get("offerType"));
    assertEquals("sh-8", ((Map<?, ?>) offer.get("shiftRequested")).get("shiftId"));
  }

  @Test
  public void theShiftsDetailsListTheTeamMembersOfItsDay() throws Exception {
    // Back from the offer screen to the shift's details page.
    driver.perform("back");

    // Team members are listed as initials, first name and role, one text after another.
    assertTrue(driver.texts(), driver.texts().contains("Team members\nBO\nBen\nBarista"));
  }

  @Test
  public void theBusinessDayAsksAColleagueForASwap() throws Exception {
    driver.perform("back");
    driver.perform("click:Team members");
    assertTrue(driver.texts(), driver.texts().contains("Ben Okafor"));
    // Swapping from a team member's entry sends the offer for that member's shift without a list
    // to choose from.
    driver.perform("click:Shift swap");
    driver.perform("click:sendBt");

    assertEquals("sh-8", ((Map<?, ?>) backend.all("shiftRequestOffers").get(0).get("shiftRequested")).get("shiftId"));
  }

  @Test
  public void aColleaguesShiftOfADayIsAskedForOneOfTheUsersShifts() throws Exception {
    // Ben's shift on the first day of Anna's week she has none, which the schedule opens by date.
    Map<String, Object> ben = backend.all("shifts").stream().filter(s -> s.get("shiftId").equals("sh-8")).findFirst().get();
    ZonedDateTime anna = ZonedDateTime.parse((String) backend.all("shifts").stream()
        .filter(s -> s.get("shiftId").equals("sh-1")).findFirst().get().get("shiftStartDate"));
    // with(MONDAY) gives the Monday of the same week. If the user's shift is on a Wednesday, the
    // colleague's shift goes to that Monday at 10:00. If the user's shift is itself on the Monday,
    // it goes to Tuesday, so the day never holds one of the user's shifts.
    ZonedDateTime start = anna.with(DayOfWeek.MONDAY).plusDays(anna.getDayOfWeek() == DayOfWeek.MONDAY ? 1 : 0).withHour(10);
    ben.put("shiftStartDate", start.format(ISO_OFFSET_DATE_TIME));
    ben.put("shiftEndDate", start.plusHours(8).format(ISO_OFFSET_DATE_TIME));
    ben.put("dayOfTheWeek", String.valueOf(start.getDayOfWeek().getValue()));
    // The schedule opens on the device's week; on the week's last day, tomorrow is in the next,
    // whose first days the data's time off would fill.
    backend.all("timeOffs").clear();
    // Tomorrow's week differs from today's only when today is the last day of the week; the
    // schedule then has to be moved forward one week.
    boolean nextWeek = !anna.toLocalDate().with(DayOfWeek.MONDAY).equals(LocalDate.now().with(DayOfWeek.MONDAY));
    driver.perform("back");
    driver.perform("back");
    driver.perform("click:Schedule");
    if (nextWeek) {
      driver.perform("click:calendar_navigation_forward_view");
    }
    // "No shifts" is the colleague's day; the user's own 9:00am - 5:00pm shift is then offered for
    // it.
    for (String step : new String[] {"click:No shifts", "click:Shift swap", "click:9:00am - 5:00pm", "click:nextBt"}) {
      driver.perform(step);
    }
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof ShiftRequestSubmitActivity);
    driver.perform("click:sendBt");

    // Anna offers her shift for Ben's.
    Map<String, Object> offer = backend.all("shiftRequestOffers").get(0);
    // shiftId holds the user's offered shift and shiftRequested the colleague's.
    assertEquals("sh-1", offer.get("shiftId"));
    assertEquals("sh-8", ((Map<?, ?>) offer.get("shiftRequested")).get("shiftId"));
  }

  @Test
  public void anUnscheduledTeamMemberIsAskedToCover() throws Exception {
    // With sh-8 gone, the colleague has no shift that day and is listed as unscheduled.
    backend.all("shifts").removeIf(shift -> shift.get("shiftId").equals("sh-8"));
    // Ben is the one unscheduled team member left.
    backend.all("users").removeIf(user -> !List.of("w-anna", "w-ben").contains(user.get("userId")));
    // Anna's evening shift of that day, listed after the morning's: it is the one chosen.
    Map<String, Object> evening = new LinkedHashMap<>(backend.all("shifts").get(0));
    // The evening shift is a copy of sh-1, so the original record is unchanged. It starts at 18:00
    // and lasts 4 hours: startMin 1080 = 18 × 60, endMin 1320 = 22 × 60 and regularMinutes 240 = 4
    // × 60.
    ZonedDateTime start = ZonedDateTime.parse((String) evening.get("shiftStartDate")).withHour(18);
    evening.putAll(Map.of("shiftId", "sh-9", "startMin", "1080", "endMin", "1320", "regularMinutes", "240",
        "shiftStartDate", start.format(ISO_OFFSET_DATE_TIME), "shiftEndDate", start.plusHours(4).format(ISO_OFFSET_DATE_TIME)));
    // Appended after sh-1, so it is listed after the morning shift.
    backend.all("shifts").add(evening);
    driver.perform("back");
    for (String step : new String[] {"click:Team members", "click:Unscheduled", "click:Cover request",
        "click:6:00pm - 10:00pm", "click:nextBt", "click:submitBt"}) {
      driver.perform(step);
    }

    Map<String, Object> offer = backend.all("shiftRequestOffers").get(0);
    assertEquals("Cover", offer.get("offerType"));
    assertEquals("sh-9", offer.get("shiftId"));
    // The offer names the unscheduled colleague as the worker asked to cover.
    assertEquals("w-ben", ((Map<?, ?>) offer.get("worker")).get("memberId"));
  }

  @Test
  public void aPendingRequestShowsWhereItStands() throws Exception {
    driver.perform("click:Request shift cover");
    driver.perform("click:submitBt");
    // Returns to the shift's details, which now show the pending offer count.
    driver.perform("click:returnBt");
    driver.perform("click:1 offer pending");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof ShiftReassignStatusActivity);
    assertTrue(driver.texts(), driver.texts().contains("Cover request\nPending"));
  }

  @Test
  public void goingOnWithNoShiftChosenIsDisabledAndSendsNothing() throws Exception {
    driver.perform("click:Request shift swap");
    // With no shift picked, the step stays on the list screen.
    driver.perform("click:nextBt");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof SwapRequestListActivity);
    assertFalse(driver.current().findViewById(R.id.nextBt).isEnabled());
    // Nothing was sent, so the backend holds no offer.
    assertTrue(backend.all("shiftRequestOffers").isEmpty());
  }

  @Test
  public void aCancelledRequestLeavesTheShiftsOffers() throws Exception {
    driver.perform("click:Request shift cover");
    driver.perform("click:submitBt");
    driver.perform("click:returnBt");
    assertTrue(driver.texts(), driver.texts().contains("1 offer pending"));
    // btnCancelShift opens the cancel dialog; cancelSwapTv confirms it.
    driver.perform("click:btnCancelShift");
    driver.perform("click:cancelSwapTv");

    assertTrue(driver.texts(), driver.texts().contains("Your request has been cancelled"));
    assertTrue(backend.all("shiftRequestOffers").isEmpty());
    assertTrue(driver.current() instanceof ScheduleShiftDetailsActivity);
  }

  @Test
  public void aRequestCancelledWhileTheAppIsAwayClosesItsDialog() throws Exception {
    driver.perform("click:Request shift cover");
    driver.perform("click:submitBt");
    driver.perform("click:returnBt");
    driver.perform("click:btnCancelShift");
    // Kept to drive this activity's lifecycle by hand below.
    Activity details = driver.current();
    Instrumentation instrumentation = new Instrumentation();
    // The tap confirms the cancel; its answer arrives while the activity is stopped.
    driver.click("cancelSwapTv");
    // The user leaves the app before the answer comes, and comes back after it.
    instrumentation.callActivityOnPause(details);
    // State is saved before the stop, as when the user leaves the app. The dialog must still be
    // gone once the activity is back.
    instrumentation.callActivityOnSaveInstanceState(details, new Bundle());
    instrumentation.callActivityOnStop(details);
    // Lets the pending cancel answer arrive while the activity is stopped.
    driver.settle();
    instrumentation.callActivityOnRestart(details);
    instrumentation.callActivityOnStart(details);
    instrumentation.callActivityOnResume(details);
    driver.settle();

    assertTrue(backend.all("shiftRequestOffers").isEmpty());
    assertTrue(driver.texts(), driver.texts().contains("Your request has been cancelled"));
    // The dialog fragment is found by its tag; null means it was closed.
    assertNull(((FragmentActivity) details).getSupportFragmentManager().findFragmentByTag("CancelSwapRequestDialogFragment"));
  }
}
