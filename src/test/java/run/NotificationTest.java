package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import java.io.File;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Notifications (center, push messages), and the SSO, feedback, in-app browser and link screens, reached from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.TaskShadow.class)
public class NotificationTest {
  /**
   * The same hard-coded sign-in as in ChatTest; it must match a user in the data file.
   */
  private static final String ANNA = "click:signInBT;type:userName:anna@example.com;type:password:anna-pass;click:Sign in";
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/notification-test"));
    driver.launch();
    driver.settle();
  }

  @After
  public void stop() {
    backend.close();
  }

  private void steps(String steps) throws Exception {
    for (String step : steps.split(";")) {
      driver.perform(step);
      driver.snapshot(step);
    }
  }

  @Test
  public void theNotificationCenterListsTheUsersNotificationsAndOpensATappedOneMarkingItRead() throws Exception {
    steps(ANNA + ";click:drawer_toggle;click:Notifications");
    String texts = driver.texts();
    // The center lists all three kinds of notification from the data file.
    assertTrue(texts, texts.contains("Time off approved") && texts.contains("New open shift") && texts.contains("New announcement"));
    steps("click:New announcement");
    assertEquals("AnnouncementDetailsActivity", driver.current().getClass().getSimpleName());
    assertTrue(driver.texts(), driver.texts().contains("The store closes at 6pm on December 24."));
    assertEquals(true, backend.all("notifications").get(2).get("read"));
  }

  @Test
  public void aTappedPushMessageOpensItsScreen() throws Exception {
    // A push: step carries its payload as key=value pairs joined by "&".
    steps(ANNA + ";push:type=announcement&announcementId=an-1&title=New announcement&body=Holiday hours");
    // A posted notification appears in the texts as its title and body inside brackets.
    assertTrue(driver.texts(), driver.texts().contains("[notification: New announcement / Holiday hours]"));
    // tap: presses the posted notification found by its text.
    steps("tap:Holiday hours");
    assertEquals("AnnouncementDetailsActivity", driver.current().getClass().getSimpleName());
  }

  @Test
  public void eachKindOfPushTheHandlerKnowsShowsItsNotificationAndAnUnknownKindNone() throws Exception {
    steps(ANNA);
    // The data's week, named as the app names it: by the Sunday before its Monday.
    String week = "year=" + AppDriver.day(-1).getYear() + "&weekStartDayOfTheYear=" + AppDriver.day(-1).getDayOfYear();
    // One payload for each kind the handler knows. The schedule and offer kinds name their week by
    // year and day of year.
    String[] pushes = {
        "sendbird={\"channel\":{\"channel_url\":\"c-9\"},\"recipient\":{\"id\":\"w-anna\"}}&message=See you Friday",
        "type=schedule_publish&" + week + "&title=Schedule published&body=Next week",
        "type=shift_offer&offerId=of-1&" + week + "&title=Open shift&body=Claim it",
        "type=timeoff_approved&timeOffId=to-1&title=Time off&body=Approved",
        "type=targeted_announcement&announcementId=an-2&title=For you&body=New uniforms",
        "type=newsfeed_post&postId=p-1&title=News&body=A new post",
        "type=activity_request&details={\"activityId\":\"ac-1\"}&title=Activity&body=A request",
    };
    for (int i = 0; i < pushes.length; i++) {
      driver.perform("push:" + pushes[i]);
      // The count must grow by exactly one per push, so every kind posts one notification and none
      // posts two.
      assertEquals(pushes[i], i + 1, driver.notifications().size());
    }
    // The chat payload carries no title, and its notification shows a fixed title of New message.
    assertTrue(driver.texts(), driver.texts().contains("[notification: New message / See you Friday]"));
    // A kind the handler does not know gets no notification (create() refuses it).
    driver.perform("push:type=party_invite&title=Party&body=Tonight");
    // An unknown kind leaves the count unchanged.
    assertEquals(pushes.length, driver.notifications().size());
  }

  @Test
  public void anSsoExpiredAnswerOpensTheSsoScreenWhoseSignInStartsTheAppAgain() throws Exception {
    steps(ANNA);
    // The flag is set after sign-in, so the next request, made on opening Settings, meets the
    // expired session.
    backend.all("users").get(0).put("ssoSessionExpired", true);
    steps("click:drawer_toggle;click:Settings");
    assertEquals("SsoExpiredActivity", driver.current().getClass().getSimpleName());
    // Signing in again from the SSO screen returns to the launcher, not directly to home.
    steps("click:Sign in again");
    assertEquals("InitialScreenActivity", driver.current().getClass().getSimpleName());
  }

  @Test
  public void anSsoExpiredUserSigningInSeesTheSsoScreenAndTheNextSignInGoesHome() throws Exception {
    // Set before sign-in, the flag sends the first sign-in to the SSO screen.
    backend.all("users").get(0).put("ssoSessionExpired", true);
    steps(ANNA);
    assertEquals("SsoExpiredActivity", driver.current().getClass().getSimpleName());
    // The second sign-in reaches home; together with the first assertion, this shows the SSO
    // screen clears the expiry flag.
    steps("click:Sign in again;" + ANNA);
    assertEquals("HomeActivity", driver.current().getClass().getSimpleName());
  }

  @Test
  public void theFeedbackFormSendsItsRatingAndMessageToTheBackend() throws Exception {
    steps(ANNA + ";click:drawer_toggle;click:Feedback form;type:feedback_message:Love the new schedule;click:Send");
    assertEquals("HomeActivity", driver.current().getClass().getSimpleName());
    // The first feedback record holds the typed message and the signed-in user's id.
    assertEquals("Love the new schedule", backend.all("feedback").get(0).get("message"));
    assertEquals("w-anna", backend.all("feedback").get(0).get("workerId"));
  }

  @Test
  public void theInAppBrowserShowsTheAttachmentsPageUnderItsName() throws Exception {
    steps(ANNA);
    // No screen in the build offers a web attachment yet: home starts the code's feature, as one would.
    driver.current().startActivity(new co.velrevel.client.activities.FeatureWebAttachment(
        new co.velrevel.client.news.common.WebAttachmentModel(backend.signInUrl(), "Sign-in page")).getIntent(driver.current()));
    // settle lets the started activity come up before it is checked.
    driver.settle();
    assertEquals("InAppBrowserActivity", driver.current().getClass().getSimpleName());
    // The browser shows the page's name above its URL, and the loaded page appears in the texts as
    // "[page URL]".
    assertTrue(driver.texts(), driver.texts().contains("Sign-in page\n" + backend.signInUrl()) && driver.texts().contains("[page " + backend.signInUrl() + "]"));
  }

  @Test
  public void aLinkOpensTheScreenItNames() throws Exception {
    // A link: step opens a deep link that carries the same type and id parameters as a push.
    steps(ANNA + ";link:velrevel://open?type=timeoff_approved&timeOffId=to-1");
    assertEquals("TimeOffFeatureActivity", driver.current().getClass().getSimpleName());
  }

  @Test
  public void aLinkWhileSignedOutOpensTheLauncher() throws Exception {
    // Signed out, the same link ends on the launcher instead of the time-off screen.
    steps("link:velrevel://open?type=timeoff_approved&timeOffId=to-1");
    assertEquals("InitialScreenActivity", driver.current().getClass().getSimpleName());
  }

  @Test
  public void theOnboardingShowsTheNotificationsThenMarksTheOnboardingDone() throws Exception {
    // No code hosts the onboarding fragments: the driver shows them over home.
    steps(ANNA + ";start:co.velrevel.client.fragments.onboardingnotificationcenter.OnboardingNotificationCenterFragment");
    // The onboarding fragment shows the notification center's page together with the user's
    // notifications.
    assertTrue(driver.texts(), driver.texts().contains("Notifications\n[page ") && driver.texts().contains("Time off approved"));
    steps("back;start:co.velrevel.client.fragments.onboardSuccess.OnboardSuccessFragment");
    assertEquals(true, backend.all("users").get(0).get("onboarded"));
    assertTrue(driver.texts(), driver.texts().contains("You're all set") && driver.texts().contains("Welcome aboard, Anna!"));
  }

  @Test
  public void theDateAndTimePickedAreReturned() throws Exception {
    steps(ANNA + ";start:co.velrevel.client.activities.ChooseDateTimeActivity");
    android.app.Activity picker = driver.current();
    android.widget.TimePicker time = picker.findViewById(co.velrevel.client.R.id.choose_date_time_time);
    // The hour and minute are set on the widget directly. The steps below pick day 24 of the shown
    // month and press Done.
    time.setHour(18);
    time.setMinute(30);
    steps("click:24;click:Done");
    // The result is a threetenbp LocalDateTime for day 24 of the current month at 18:30, read from
    // the activity's result intent. YearMonth.now() uses the default zone.
    assertEquals(org.threeten.bp.YearMonth.now().atDay(24).atTime(18, 30), org.robolectric.Shadows.shadowOf(picker)
        .getResultIntent().getSerializableExtra(co.velrevel.client.activities.ChooseDateTimeActivity.RESULT_DATE_TIME));
  }
}
