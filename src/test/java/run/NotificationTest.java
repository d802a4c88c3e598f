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

/** Notifications (center, push messages) and the screens of issue 22, reached from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.TaskShadow.class)
public class NotificationTest {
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
    assertTrue(texts, texts.contains("Time off approved") && texts.contains("New open shift") && texts.contains("New announcement"));
    steps("click:New announcement");
    assertEquals("AnnouncementDetailsActivity", driver.current().getClass().getSimpleName());
    assertTrue(driver.texts(), driver.texts().contains("The store closes at 6pm on December 24."));
    assertEquals(true, backend.all("notifications").get(2).get("read"));
  }
}
