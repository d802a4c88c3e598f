package run;

import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import co.velrevel.client.activities.profile.TeamMemberProfileActivity;
import co.velrevel.client.chat.common.item.ChatActivity;
import co.velrevel.client.profilemanagement.ProfileFeatureActivity;
import co.velrevel.client.workprofile.WorkProfileActivity;

import java.io.File;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's profile, work profile, a colleague's profile and pay, reached from the start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
  private static final String ANNA = "click:signInBT;type:userName:anna@example.com;type:password:anna-pass;click:Sign in";
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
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

  private void steps(String steps) throws Exception {
    for (String step : steps.split(";")) {
      driver.perform(step);
      driver.snapshot(step);
    }
  }

  @Test
  public void theSideMenusProfileHeaderOpensTheProfilePageWhichSavesTheUsersPhone() throws Exception {
    steps(ANNA + ";click:drawer_toggle;click:profileInfoCL");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof ProfileFeatureActivity);
    assertTrue(driver.texts(), driver.texts().contains("My profile\n[page ") && driver.texts().contains("Anna Lopez\nanna@example.com"));
    steps("type:phone:555-0101;click:Save");
    assertTrue(driver.texts(), driver.texts().contains("Saved") && driver.texts().contains("Phone: 555-0101"));
  }

  @Test
  public void theNextStartOfAUserWithNoEnterpriseOpensTheWorkProfile() throws Exception {
    backend.all("users").get(0).remove("enterpriseId");
    // Signed in, the app's next start: the launcher finds the user has no enterprise yet.
    steps(ANNA + ";start:co.velrevel.client.activities.newloginsplash.InitialScreenActivity");
    String shown = driver.texts();
    assertTrue(shown, driver.current() instanceof WorkProfileActivity);
    assertTrue(shown, shown.contains("Work profile\nAnna Lopez\n[page ") && shown.contains("No work profile yet"));
  }

  @Test
  public void aColleaguesProfileShowsThatColleagueAndItsChatActionOpensTheirConversation() throws Exception {
    steps("click:signInBT;type:userName:marc@example.com;type:password:marc-pass;click:Sign in;"
        + "click:Schedule;click:Team Schedule;click:Lena Berg");
    assertTrue(driver.texts(), driver.current() instanceof TeamMemberProfileActivity);
    assertTrue(driver.texts(), driver.texts().contains("Lena Berg\nlena@example.com") && !driver.texts().contains("Marc"));
    // Her shift of the week's first day.
    assertTrue(driver.texts(), driver.texts().contains("12:00pm - 8:00pm"));
    steps("click:chat_btn");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof ChatActivity);
    assertTrue(String.valueOf(driver.current().getIntent().getExtras()),
        String.valueOf(driver.current().getIntent().getParcelableExtra("CHAT_ARGUMENTS")).contains("w-lena"));
  }
}
