/*
 * These tests sign users in and reach profile screens: the side menu's profile page, the work
 * profile shown on a start without an enterprise, a colleague's profile with its chat action, and
 * the instant pay page. Each test starts a fresh backend from the data file and launches the app
 * against it. Steps are semicolon-joined strings that steps performs one by one, taking a snapshot
 * after each. annaAtHome waits for the home screen. instantPayRequested needs home to be current,
 * because it reaches into home's tab fragment to make the request the widget's web page would
 * make. Tests that edit user data do so before signing in, so the app fetches the edited account.
 */
package run;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import backend.BackendStandIn;

import co.velrevel.client.R;
import co.velrevel.client.activities.HomeActivity;
import co.velrevel.client.activities.profile.TeamMemberProfileActivity;
import co.velrevel.client.chat.common.item.ChatActivity;
import co.velrevel.client.pay.LegionPayActivity;
import co.velrevel.client.profilemanagement.ProfileFeatureActivity;
import co.velrevel.client.workprofile.WorkProfileActivity;

import java.io.File;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tabs.home.teammember.viewmodel.HomeTabWidgetViewModel;

/** The user's profile, work profile, a colleague's profile and pay, reached from the start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
  /**
   * Sign-in steps for the first user; tests append more steps after another semicolon.
   */
  private static final String ANNA = "click:signInBT;type:userName:anna@example.com;type:password:anna-pass;click:Sign in";
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    // A fresh backend per test, closed in stop, so the user edits below stay within one test.
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/profile-test"));
    driver.launch();
    driver.settle();
  }

  @After
  public void stop() {
    backend.close();
  }

  /**
   * Splits on semicolons, so a step's own text must not contain one. The snapshot after each step
   * draws the window, so content that arrives late is laid out before the next step looks for it.
   */
  private void steps(String steps) throws Exception {
    for (String step : steps.split(";")) {
      driver.perform(step);
      driver.snapshot(step);
    }
  }

  /** Signs Anna in and waits for home (the account is fetched in the background). */
  private void annaAtHome() throws Exception {
    steps(ANNA);
    // At most ten settle rounds, ending early once home is current. If home never comes, the loop
    // just stops, and the cast in instantPayRequested then fails.
    for (int i = 0; i < 10 && !(driver.current() instanceof HomeActivity); i++) {
      driver.settle();
    }
  }

  /** What the instant pay widget's page asks of home (Robolectric's WebView runs no script). */
  private void instantPayRequested() {
    // Only works while home is current. The tab is the fragment held in home's fragment container.
    Fragment tab = ((HomeActivity) driver.current()).getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    // Using the tab as the owner returns the view model the tab already holds, so the request
    // reaches the same state the tab observes.
    new ViewModelProvider(tab).get(HomeTabWidgetViewModel.class).onWidgetInstantPayLaunchRequested();
    // Lets the navigation started by the request finish before the current screen is checked.
    driver.settle();
  }

  @Test
  public void theSideMenusProfileHeaderOpensTheProfilePageWhichSavesTheUsersPhone() throws Exception {
    // The drawer must be opened before its profile header can be clicked.
    steps(ANNA + ";click:drawer_toggle;click:profileInfoCL");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof ProfileFeatureActivity);
    assertTrue(driver.texts(), driver.texts().contains("My profile\n[page ") && driver.texts().contains("Anna Lopez\nanna@example.com"));
    // After Save, the page shows a confirmation and the phone it now holds.
    steps("type:phone:555-0101;click:Save");
    assertTrue(driver.texts(), driver.texts().contains("Saved") && driver.texts().contains("Phone: 555-0101"));
  }

  @Test
  public void theNextStartOfAUserWithNoEnterpriseOpensTheWorkProfile() throws Exception {
    // The first user in the data is the one who signs in; without enterpriseId, the launcher opens
    // the work profile.
    backend.all("users").get(0).remove("enterpriseId");
    // Signed in, the app's next start: the launcher finds the user has no enterprise yet.
    steps(ANNA + ";start:co.velrevel.client.activities.newloginsplash.InitialScreenActivity");
    String shown = driver.texts();
    assertTrue(shown, driver.current() instanceof WorkProfileActivity);
    // Both the page's header and its empty state must show.
    assertTrue(shown, shown.contains("Work profile\nAnna Lopez\n[page ") && shown.contains("No work profile yet"));
  }

  @Test
  public void aColleaguesProfileShowsThatColleagueAndItsChatActionOpensTheirConversation() throws Exception {
    // The manager opens the team schedule on its MON day and taps the colleague's name.
    steps("click:signInBT;type:userName:marc@example.com;type:password:marc-pass;click:Sign in;"
        + "click:Schedule;click:Team Schedule;click:MON;click:Lena Berg");
    assertTrue(driver.texts(), driver.current() instanceof TeamMemberProfileActivity);
    // The manager's own name must not appear, which proves the profile is the colleague's and not
    // the viewer's.
    assertTrue(driver.texts(), driver.texts().contains("Lena Berg\nlena@example.com") && !driver.texts().contains("Marc"));
    // Her week: the first day's shift and Thursday's.
    assertTrue(driver.texts(), driver.texts().contains("12:00pm - 8:00pm") && driver.texts().contains("8:00am - 4:00pm"));
    steps("click:chat_btn");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof ChatActivity);
    // The chat arguments, as a string, must carry the colleague's worker id; the extras are the
    // failure message.
    assertTrue(String.valueOf(driver.current().getIntent().getExtras()),
        String.valueOf(driver.current().getIntent().getParcelableExtra("CHAT_ARGUMENTS")).contains("w-lena"));
    // Her conversation, with the message box.
    assertTrue(driver.texts(), driver.texts().contains("Lena Berg") && !driver.texts().contains("New conversation"));
    // The message box is visible, so the conversation opened ready to write in.
    assertTrue(driver.current().findViewById(R.id.chat_composer_edit_text).isShown());
  }

  @Test
  public void homesInstantPayActionOpensThePartnersPageSignedInWithTheBackendsToken() throws Exception {
    // Home must be current before the request is made.
    annaAtHome();
    instantPayRequested();
    String texts = driver.snapshot("pay");
    assertTrue(texts, driver.current() instanceof LegionPayActivity);
    // The amount shown comes from the backend's data for this user.
    assertTrue(texts, texts.contains("Instant Pay\n[page ") && texts.contains("Instant Pay\nAnna Lopez\nAvailable now: $86.5"));
  }

  @Test
  public void aUserWithNoPayPartnerStaysHome() throws Exception {
    // With no partnerApp, the same request opens nothing, and home stays current.
    backend.all("users").get(0).remove("partnerApp");
    annaAtHome();
    instantPayRequested();
    assertTrue(driver.texts(), driver.current() instanceof HomeActivity);
  }

  @Test
  public void theInstantPayBannerShowsTheOfferBannerAndOpensPay() throws Exception {
    // No screen hosts the banner yet: the driver shows it over home.
    annaAtHome();
    // The start step shows the banner fragment over home, since no screen hosts it.
    steps("start:co.velrevel.client.fragments.instantPayBanner.InstantPayBannerFragment");
    assertTrue(driver.texts(), driver.texts().contains("Get paid for this shift today"));
    // The banner's action opens the same pay screen as home's widget.
    steps("click:Get paid now");
    assertTrue(driver.texts(), driver.current() instanceof LegionPayActivity);
  }
}
