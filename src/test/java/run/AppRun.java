package run;

import backend.BackendStandIn;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the backend stand-in with a data file (-Ddata=FILE,
 * default stubs/test/backend/data.json), starts the app at its launcher and performs the steps
 * of -Dsteps (separated by ";"), saving a PNG under target/run and printing the texts after each.
 * Unless the steps start at the sign-in (click:signInBT), it first signs in as the first user of
 * the data file (launcher, sign-in, home) and the steps follow from home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppDriver.TaskShadow.class)
public class AppRun {

  @Test
  public void run() throws Exception {
    Path data = Paths.get(System.getProperty("data", "stubs/test/backend/data.json"));
    try (BackendStandIn backend = BackendStandIn.start(data)) {
      AppDriver.useBackend(backend);
      AppDriver driver = new AppDriver(new File("target/run"));
      driver.launch();
      driver.settle();
      System.out.println(driver.snapshot("start"));
      String steps = System.getProperty("steps", "");
      // The sign-in prefix is skipped only when the given steps begin with the sign-in button. For
      // example, -Dsteps=click:Schedule becomes the four sign-in steps followed by click:Schedule.
      List<String> all = steps.startsWith("click:signInBT") ? new ArrayList<>() : signInSteps(backend);
      // The guard is needed because "".split(";") yields one empty string, which would otherwise
      // run as a blank step.
      all.addAll(steps.isEmpty() ? List.of() : Arrays.asList(steps.split(";")));
      for (String step : all) {
        driver.perform(step);
        System.out.println("\n== " + step + "\n" + driver.snapshot(step));
      }
    }
  }

  /** Launcher → sign-in → home as the first user of the data file. */
  static List<String> signInSteps(BackendStandIn backend) {
    // Takes the first record of the users collection, so an empty collection throws here. A
    // missing field is appended as the text "null".
    Map<String, Object> user = backend.all("users").get(0);
    List<String> steps = new ArrayList<>();
    steps.add("click:signInBT");
    steps.add("type:userName:" + user.get("email"));
    steps.add("type:password:" + user.get("password"));
    steps.add("click:Sign in");
    return steps;
  }
}
