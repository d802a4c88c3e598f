/*
 * These tests reach the settings from home's side menu after signing in, and check entries,
 * sign-out, notification switches, message download mode, language, calendar sync and profile
 * settings. Each test starts a fresh backend and launches the app; start then performs the same
 * sign-in and menu steps every time. The debug screens and the terminate dialog have no way in
 * from the app, so the driver starts them directly with start steps. The checks read the current
 * screen's views, the backend's preference records, the app's preferences, and calendar events in
 * the content provider.
 */
package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import backend.BackendStandIn;

import co.velrevel.client.R;
import co.velrevel.client.activities.CalendarSettingsActivity;
import co.velrevel.client.activities.HomeActivity;
import co.velrevel.client.activities.newloginsplash.InitialScreenActivity;
import co.velrevel.client.activities.settings.view.LegionProfileSettingsActivity;
import co.velrevel.client.activities.settings.view.SettingsActivity;

import helpers.LegionPrefsManager;

import java.io.File;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings, opened from home's side menu after the start, as StartTest starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /**
   * A fresh backend per test, so saved preferences never carry over.
   */
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/settings-test"));
    driver.launch();
    driver.settle();
    // Signs the first user in and opens the side menu before the Settings entry can be clicked.
    for (String step : new String[] {"click:signInBT", "type:userName:anna@example.com",
        "type:password:anna-pass", "click:Sign in", "click:drawer_toggle"}) {
      driver.perform(step);
    }
    // Drawing the window lays out the side menu's entries so the click below finds Settings.
    driver.snapshot("side menu");
    driver.perform("click:Settings");
  }

  @After
  public void stop() {
    backend.close();
  }

  @Test
  public void theSettingsShowTheirEntriesAndSignOutEndsTheSession() throws Exception {
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof SettingsActivity);
    // The PIN shown comes from the backend's data for this user.
    assertTrue(driver.texts(), driver.texts().contains("Time clock PIN: 4821"));
    assertTrue(driver.texts(), driver.texts().contains("App version 1.0"));

    // Signing out clears the session id, sets the logged-in flag to the string 0, and returns to
    // the initial screen.
    driver.perform("click:Sign out");

    LegionPrefsManager prefs = new LegionPrefsManager(RuntimeEnvironment.getApplication());
    assertNull(prefs.get("sessionId"));
    assertEquals("0", prefs.get("isLoggedIn"));
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof InitialScreenActivity);
  }

  @Test
  public void aSwitchedNotificationSettingReadsBackAfterReopening() throws Exception {
    driver.perform("click:Notifications");
    // Each switch is clicked once. Going back and reopening rebuilds the screen, which must then
    // read both switches back as on.
    driver.perform("click:enableSwitch");
    driver.perform("click:scheduleSwitch");
    driver.perform("back");
    driver.perform("click:Notifications");

    assertTrue(((SwitchCompat) driver.current().findViewById(R.id.enableSwitch)).isChecked());
    assertTrue(((SwitchCompat) driver.current().findViewById(R.id.scheduleSwitch)).isChecked());
    // The change also reaches the backend's general preferences record.
    assertEquals(true, backend.all("generalPreferences").get(0).get("scheduleNotificationsEnabled"));
  }

  @Test
  public void aChosenMessageDownloadModeIsSavedAndShownAgain() throws Exception {
    driver.perform("click:Message download");
    // Picking a mode returns to the settings and saves the choice to the backend.
    driver.perform("click:Always");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof SettingsActivity);
    assertEquals("Always", backend.all("generalPreferences").get(0).get("attachmentsDownloadMode"));
    driver.perform("click:Message download");
    // Reopening shows a check mark only on the saved mode.
    assertEquals(View.VISIBLE, driver.current().findViewById(R.id.alwaysCheck).getVisibility());
    assertEquals(View.INVISIBLE, driver.current().findViewById(R.id.wifiOnlyCheck).getVisibility());
  }

  @Test
  public void withMessageDownloadNeverAConversationsPictureIsNotLoaded() throws Exception {
    // Never is set first, then the inbox is opened from the side menu, and then a conversation.
    for (String step : new String[] {"click:Message download", "click:Never", "back", "click:drawer_toggle", "click:Inbox", "click:Ben Okafor"}) {
      driver.perform(step);
    }
    // Ten settle rounds give any picture loading the chance to finish before the check.
    for (int i = 0; i < 10; i++) {
      driver.settle();
    }
    driver.snapshot("never");
    // The placeholder stays visible and the image has no click handler, so the picture was not
    // loaded.
    assertEquals(View.VISIBLE, driver.current().findViewById(R.id.placeholder_container).getVisibility());
    assertFalse(driver.current().findViewById(R.id.image_view).hasOnClickListeners());
  }

  @Test
  public void aChosenLanguageChangesTheAppsStrings() throws Exception {
    driver.perform("click:Language");
    // Picking a language saves it to the backend and returns to home.
    driver.perform("click:Spanish");

    assertEquals("es", backend.all("generalPreferences").get(0).get("language"));
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof HomeActivity);
    driver.perform("click:drawer_toggle");
    driver.snapshot("side menu in Spanish");
    // The side menu's Settings entry is now labeled in Spanish, and so are the settings' own
    // strings.
    driver.perform("click:Ajustes");
    assertTrue(driver.texts(), driver.texts().contains("Cerrar sesión"));
  }

  @Test
  public void aChosenCalendarGetsTheWeeksShifts() throws Exception {
    driver.perform("click:Calendar sync");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof CalendarSettingsActivity);
    // Choosing the calendar starts writing the week's shifts to it.
    driver.perform("click:Work");

    String titles = "";
    // Up to twenty settle rounds, querying the calendar's events after each one, until some title
    // arrives.
    for (int i = 0; i < 20 && titles.isEmpty(); i++) {
      driver.settle();
      // try-with-resources closes each round's cursor before the next query.
      try (Cursor events = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
          new String[] {CalendarContract.Events.TITLE}, CalendarContract.Events.CALENDAR_ID + "=2", null, null)) {
        while (events.moveToNext()) {
          titles += events.getString(0) + "\n";
        }
      }
    }
    // Every synced event's title starts this way.
    assertTrue(titles, titles.contains("Shift @ "));
  }

  @Test
  public void theProfileSettingsShowTheProfilePage() throws Exception {
    driver.perform("click:Profile settings");

    assertTrue(String.valueOf(driver.current()), driver.current() instanceof LegionProfileSettingsActivity);
    assertTrue(driver.texts(), driver.texts().contains("My profile\n[page ") && driver.texts().contains("Anna Lopez\nanna@example.com"));
  }

  /** No app code opens the debug screens: the driver starts them. */
  @Test
  public void theDebugScreensKeepTheirSettings() throws Exception {
    // The settings saved by the debug screens are read from the app's own preferences.
    LegionPrefsManager prefs = new LegionPrefsManager(RuntimeEnvironment.getApplication());
    // Each debug screen is started, changed and left with back before the next one starts.
    for (String step : new String[] {"start:helpers.restriction.debug.DebugAutoLogoutSettingActivity",
        "click:overrideSwitch", "type:timeDurationEditText:15", "click:Save", "back",
        "start:helpers.restriction.debug.DebugSharedLanguageSettingActivity", "click:switchFeature", "click:Spanish", "back",
        "start:co.velrevel.client.activities.settings.view.DebugAppRatingsSettingActivity", "click:Ask for app ratings",
        "click:Ignore the dates"}) {
      driver.perform(step);
    }

    assertEquals(15, prefs.getInt("AutoLogoutDebugTime"));
    assertEquals("es", prefs.get("DebugDefaultLanguage"));
    // Both app rating switches must be on.
    assertTrue(prefs.getBoolean("AppRatingsEnabled") && prefs.getBoolean("AppRatingsIgnoreDates"));
  }

  /** No app code opens the terminate current user dialog: the driver shows it over the settings. */
  @Test
  public void anAdminTerminatesTheSignedInUserWhoseSignInIsThenRefused() throws Exception {
    // The right admin password lets the termination go through.
    terminateAs("admin-pass");

    assertTrue(driver.texts(), driver.texts().contains("TERMINATED anna (w-anna) IN Velrevel Foods"));
    // After termination, the backend refuses the user's sign-in and returns null.
    assertNull(backend.signIn("anna@example.com", "anna-pass"));
  }

  @Test
  public void aRefusedTerminationShowsTheBackendsMessage() throws Exception {
    // With a wrong password, the dialog stays open and shows the backend's message.
    terminateAs("wrong");

    assertTrue(driver.texts(), driver.texts().contains("Not an admin of Velrevel Foods"));
    assertTrue(driver.texts(), driver.texts().contains("TERMINATE USER"));
  }

  private void terminateAs(String adminPassword) throws Exception {
    // The start step shows the dialog over the settings; the fields are typed by their view ids.
    for (String step : new String[] {"start:utils.debug.TerminateCurrentUserDialogFragment", "type:admin_name_view:admin",
        "type:admin_password_view:" + adminPassword, "type:enterprise_name_view:Velrevel Foods", "click:TERMINATE USER"}) {
      driver.perform(step);
    }
    // Drawing the window lays out the dialog's result before the tests read the texts.
    driver.snapshot("terminate current user");
  }
}
