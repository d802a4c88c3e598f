/*
 * Robolectric tests of the availability editor and the work preferences screen. Each test loads
 * the backend data file, launches the app through the driver and settles it. It then performs text
 * steps such as "click:", "type:" and "start:". It checks both the screen texts and the records
 * the backend stored. The backend is closed after every test, so each one starts from the data
 * file again.
 */
package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import backend.BackendStandIn;

import com.google.android.material.slider.RangeSlider;

import co.velrevel.client.R;
import co.velrevel.client.workprefs.WorkPrefActivity;
import co.velrevel.client.features.availability.FeatureAvailabilityActivity;
import co.velrevel.client.features.calendarweekselector.CalendarWeekSelectorActivity;

import java.io.File;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The availability editor, started after sign-in (no app code opens it yet). */
@RunWith(RobolectricTestRunner.class)
public class AvailabilityTest {
  /**
   * A "start:" step opens the activity by class name; reused to open the editor again after
   * leaving it.
   */
  private static final String EDITOR = "start:" + FeatureAvailabilityActivity.class.getName();
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    // The driver must know the backend before launch, so the app's first requests reach it.
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/availability-test"));
    driver.launch();
    driver.settle();
  }

  @After
  public void stop() {
    // @After runs whether the test passed or failed, so the backend is always closed.
    backend.close();
  }

  /** Signed in, the editor open on this week. */
  private void openEditor() throws Exception {
    for (String step : AppRun.signInSteps(backend)) {
      driver.perform(step);
    }
    driver.perform(EDITOR);
  }

  /** The editor in drawing mode, the hours popup of Anna's 9-to-5 slot open. */
  private void openSlotHours() throws Exception {
    openEditor();
    driver.perform("click:right_action_button");
    driver.perform("click:9:00am - 5:00pm");
    driver.perform("click:Set hours");
  }

  @Test
  @SuppressWarnings("unchecked")
  public void savedWorkPreferencesReadBack() throws Exception {
    for (String step : AppRun.signInSteps(backend)) {
      driver.perform(step);
    }
    driver.perform("start:" + WorkPrefActivity.class.getName());
    // The screen texts are the failure message, so a miss shows what the screen did hold.
    assertTrue(driver.texts(), driver.texts().contains("16 - 32 HRS") && driver.texts().contains("Business preferred: 20"));

    // The hours slider dragged to 20 - 30, saved with a comment.
    ((RangeSlider) driver.current().findViewById(R.id.hours_range_slider_container).findViewById(R.id.range_slider))
        .setValues(20f, 30f);
    // The label follows the slider at once, before anything is saved.
    assertTrue(driver.texts(), driver.texts().contains("20 - 30 HRS"));
    driver.perform("type:request_comments:More mornings please");
    driver.perform("click:save_button");

    // numHoursPerWeek keeps the slider's upper value: 30 from the 20 - 30 range, not 20.
    Map<String, Object> kept = backend.all("schedulePreferences").get(0);
    assertEquals(30.0, ((Number) kept.get("numHoursPerWeek")).doubleValue(), 0);
    assertEquals("More mornings please", kept.get("comment"));
    // After saving, the range label stays but the comment box is emptied.
    String texts = driver.snapshot("work-preferences-saved");
    assertTrue(texts, texts.contains("20 - 30 HRS") && !texts.contains("More mornings please"));
  }

  @Test
  public void aSavedSlotChangeShowsWhenTheEditorOpensAgain() throws Exception {
    openSlotHours();
    // Only the start moves, from 9:00am to 10:00am; the 5:00pm end stays, hence "10:00am - 5:00pm"
    // when the editor opens again.
    driver.perform("type:custom_start:10:00am");
    driver.perform("click:Apply");
    driver.perform("click:right_action_button");
    driver.perform("click:Submit");
    driver.perform("back");
    // Leaving and starting the editor afresh makes the slot come from the submitted request, not
    // from the screen's earlier state.
    driver.perform(EDITOR);

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof FeatureAvailabilityActivity);
    assertTrue(driver.texts(), driver.onScreen("10:00am - 5:00pm"));
    assertEquals(1, backend.all("availabilityRequests").size());
  }

  @Test
  public void hoursSetOnAnotherPickedDayKeepThatDaysHoursOutsideThem() throws Exception {
    openSlotHours();
    driver.perform("type:custom_start:10:00am");
    driver.perform("type:custom_end:2:00pm");
    // Thursday's 12:00pm - 9:00pm slot is split around 10:00am - 2:00pm by updateWith. The part
    // before ends at min(9pm, 10am) = 10am, giving 12pm - 10am, which is empty and dropped. The
    // part after starts at max(12pm, 2pm) = 2pm, giving 2pm - 9pm, which is kept.
    driver.perform("click:Thu");
    driver.perform("click:Apply");

    // Thursday's 12:00pm - 9:00pm keeps the hours the new slot does not take.
    assertTrue(driver.texts(), driver.texts().contains("10:00am - 2:00pm\n2:00pm - 9:00pm"));
  }

  @Test
  public void aSlotEndingBeforeItsStartCannotBeApplied() throws Exception {
    openSlotHours();
    // An 8:00am end lies before the slot's 9:00am start.
    driver.perform("type:custom_end:8:00am");

    // The latest dialog is the hours popup opened by openSlotHours; its apply button is the
    // positive one.
    assertFalse(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
  }

  @Test
  public void aWeekPickedInTheSelectorOpensInTheEditor() throws Exception {
    openEditor();
    driver.perform("click:week_date_label");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof CalendarWeekSelectorActivity);
    // Next month's first row: the week (from Monday, the sample business's first day) of its 1st.
    LocalDate first = YearMonth.now(ZoneId.of("America/Los_Angeles")).plusMonths(1).atDay(1);
    // The week row holding the 1st starts on the Monday on or before it. For example, if the 1st
    // is a Wednesday, the row starts two days earlier, in the month before.
    LocalDate start = first.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    DateTimeFormatter day = DateTimeFormatter.ofPattern("MMM d", Locale.US);
    // The label reads "MMM d - MMM d" in US English and spans Monday to Sunday, seven days.
    String week = day.format(start) + " - " + day.format(start.plusDays(6));
    // ">" moves the selector to the next month before the week is picked.
    driver.perform("click:>");
    driver.perform("click:" + week);
    driver.perform("click:doneButton");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof FeatureAvailabilityActivity);
    // Back in the editor, the header shows the picked week's label.
    assertTrue(driver.texts(), driver.onScreen(week));
  }
}
