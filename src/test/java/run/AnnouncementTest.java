/*
 * Runs the announcement screens against a BackendStandIn. Users sign in through the real sign-in
 * screen, open the list from home's bell, and then acknowledge, create or view announcements.
 * Home's unread count is read from its badge view, so those checks need home to be the current
 * activity. The backend is fresh for each test, so an acknowledgement or new post made in one test
 * is not seen by another.
 */
package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendStandIn;

import co.velrevel.client.R;
import co.velrevel.client.activities.AnnouncementDetailsActivity;
import co.velrevel.client.announcement.AnnouncementFeatureActivity;
import co.velrevel.client.chat.messageannouncementfeature.MessageAnnouncementFeatureActivity;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureArguments;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureType;

import java.io.File;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Announcements, from home's bell. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/announcement-test"));
    driver.launch();
    driver.settle();
  }

  @After
  public void stop() {
    backend.close();
  }

  /**
   * The sign-in steps name the views by their ids, except the final button, which is found by its
   * text.
   */
  private void signIn(String email, String password) throws Exception {
    driver.perform("click:signInBT");
    driver.perform("type:userName:" + email);
    driver.perform("type:password:" + password);
    driver.perform("click:Sign in");
  }

  @Test
  public void homesBellListsTheAnnouncements() throws Exception {
    signIn("anna@example.com", "anna-pass");
    // The data gives Anna three announcements she has not acknowledged.
    assertEquals("3", homesCount());
    driver.perform("click:notification_bell");

    // The current activity is passed as the failure message, so a wrong screen shows its name.
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof AnnouncementFeatureActivity);
    assertTrue(driver.texts(), driver.onScreen("Holiday hours") && driver.onScreen("New uniforms"));
  }

  @Test
  public void anAcknowledgedAnnouncementLowersHomesCount() throws Exception {
    signIn("anna@example.com", "anna-pass");
    driver.perform("click:notification_bell");
    driver.perform("click:Holiday hours");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof AnnouncementDetailsActivity);
    assertTrue(driver.texts(), driver.onScreen("From Marc Dubois") && driver.onScreen("closes at 6pm"));

    driver.perform("click:Acknowledge");
    assertTrue(driver.texts(), driver.onScreen("Acknowledged"));
    // The first back leaves the details for the list, the second returns to home, whose count then
    // drops to 2.
    driver.perform("back");
    driver.perform("back");
    assertEquals("2", homesCount());
  }

  @Test
  public void anEstimateShowsItsWeekAndIsAcknowledged() throws Exception {
    signIn("anna@example.com", "anna-pass");
    driver.perform("click:notification_bell");
    driver.perform("click:Your regular schedule");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof AnnouncementFeatureActivity);
    // The estimate shows its week, one line per day, and a day off reads Not working.
    assertTrue(driver.texts(), driver.onScreen("Regular schedule") && driver.onScreen("MONDAY") && driver.onScreen("9:00am - 5:00pm") && driver.onScreen("Not working"));

    driver.perform("click:Acknowledge");
    assertTrue(driver.texts(), driver.onScreen("Acknowledged by Anna Lopez on"));
  }

  @Test
  public void aGfeEstimatesAcknowledgeButtonShowsItsTextAndAcknowledges() throws Exception {
    signIn("lena@example.com", "lena-pass");
    driver.perform("click:notification_bell");
    driver.perform("click:Your estimate");
    // The button must be present and no date placeholder may show.
    assertTrue(driver.texts(), driver.onScreen("Acknowledge") && !driver.texts().contains("-/--/----"));

    driver.perform("click:Acknowledge");
    assertTrue(driver.texts(), driver.onScreen("Acknowledged by Lena Berg on"));
  }

  /**
   * Lena posts an announcement, signs out through the side menu and Settings, and Anna, signing in
   * afterwards, must see it in her list.
   */
  @Test
  public void aNewAnnouncementListsForItsReaders() throws Exception {
    signIn("lena@example.com", "lena-pass");
    driver.perform("click:notification_bell");
    driver.perform("click:floating_action_button");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof MessageAnnouncementFeatureActivity);
    driver.perform("type:announcement_title:Team meeting");
    driver.perform("type:announcement_message:Friday at 3pm in the break room.");
    driver.perform("click:sendLayout");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof AnnouncementFeatureActivity);

    driver.perform("back");
    driver.perform("click:drawer_toggle");
    driver.snapshot("side menu");
    driver.perform("click:Settings");
    driver.perform("click:Sign out");
    signIn("anna@example.com", "anna-pass");
    driver.perform("click:notification_bell");
    assertTrue(driver.texts(), driver.onScreen("Team meeting") && driver.onScreen("Friday at 3pm"));
  }

  @Test
  public void aMessageAnnouncementOpenedToViewShowsIt() throws Exception {
    signIn("anna@example.com", "anna-pass");
    // No app code opens one to view yet: the screen is started with the arguments it would get.
    driver.current().startActivity(new Intent(driver.current(), MessageAnnouncementFeatureActivity.class)
        .putExtra("arguments", new MessageAnnouncementFeatureArguments(MessageAnnouncementFeatureType.View, "an-1")));
    // Settling lets the new activity start and load before its texts are read.
    driver.settle();
    driver.snapshot("message announcement");
    assertTrue(driver.texts(), driver.texts().contains("Holiday hours") && driver.texts().contains("From Marc Dubois"));
  }

  @Test
  public void theNewsFeedShowsThePosts() throws Exception {
    signIn("anna@example.com", "anna-pass");
    driver.perform("start:co.velrevel.client.news.main.NewsFeedFeatureActivity");
    driver.snapshot("news feed");
    assertTrue(driver.texts(), driver.onScreen("News feed") && driver.texts().contains("Marc Dubois")
        && driver.texts().contains("The new break room opens on Monday."));
  }

  private String homesCount() {
    // Reads home's badge text view, so driver.current() must be home.
    return ((TextView) driver.current().findViewById(R.id.notification_count_text_view)).getText().toString();
  }
}
