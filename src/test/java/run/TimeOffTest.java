package run;

import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import co.velrevel.client.timeoff.TimeOffFeatureActivity;

import java.io.File;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Anna's time off, opened from the side menu of home. */
@RunWith(RobolectricTestRunner.class)
public class TimeOffTest {
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/time-off-test"));
    driver.launch();
    driver.settle();
    for (String step : AppRun.signInSteps(backend)) {
      driver.perform(step);
    }
    driver.perform("click:drawer_toggle");
    driver.snapshot("side menu");
    driver.perform("click:Time off");
  }

  @After
  public void stop() {
    backend.close();
  }

  @Test
  public void myTimeOffShowsTheRequestsAndBalances() {
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof TimeOffFeatureActivity);
    assertTrue(driver.texts(), driver.onScreen("Vacation  40 hours"));
    assertTrue(driver.texts(), driver.onScreen("Approved"));
    assertTrue(driver.texts(), driver.onScreen("Pending"));
  }
}
