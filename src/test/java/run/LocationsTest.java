package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import co.velrevel.client.activities.MyLocationActivity;
import co.velrevel.client.activities.SubscriptionSuccessActivity;

import java.io.File;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Anna's locations (no app code opens the screen: started by class, as the start command does). */
@RunWith(RobolectricTestRunner.class)
public class LocationsTest {
  private BackendStandIn backend;
  private AppDriver driver;

  @Before
  public void start() throws Exception {
    backend = BackendStandIn.start(Paths.get("stubs/test/backend/data.json"));
    AppDriver.useBackend(backend);
    driver = new AppDriver(new File("target/locations-test"));
    driver.launch();
    driver.settle();
    for (String step : AppRun.signInSteps(backend)) {
      driver.perform(step);
    }
    // Started by class name because nothing in the app navigates to this screen.
    driver.perform("start:co.velrevel.client.activities.MyLocationActivity");
  }

  @After
  public void stop() {
    backend.close();
  }

  @Test
  public void myLocationsShowTheHomeLocationAndTheFollowedOnes() throws Exception {
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof MyLocationActivity);
    String texts = driver.snapshot("my locations");
    // The home location's name and address must directly follow its heading.
    assertTrue(texts, texts.contains("Home location\nDowntown Store\n12 Main Street"));
    assertTrue(texts, texts.contains("My locations (1)\nUptown Store\n80 North Avenue, San Jose"));
  }

  @Test
  public void otherLocationsSwitchedOffLeaveBothListsEmptyAndAreSaved() throws Exception {
    driver.perform("click:otherLocationsSwitch");
    // With other locations switched off, the followed list shows its empty text even though its
    // count stays at 1.
    assertTrue(driver.texts(), driver.texts().contains("My locations (1)\nNo locations yet"));
    assertTrue(driver.texts(), driver.texts().endsWith("All locations (2)\nOther locations are off"));
    // The switch is saved at once as false on the first schedule preference record.
    assertEquals(false, backend.all("schedulePreferences").get(0).get("otherLocationsPreference"));
  }

  @Test
  public void newLocationsListTheOthersAndASearchNarrowsThem() throws Exception {
    assertTrue(driver.texts(), driver.texts().contains("All locations (2)\nUptown Store"));
    driver.perform("type:searchView:harbor");
    String texts = driver.texts();
    assertTrue(texts, texts.contains("My locations (1)\nNo locations yet"));
    // The search keeps only the matching store in the all-locations list. The followed list also
    // shows empty while the search is active.
    assertTrue(texts, texts.endsWith("All locations (2)\nHarbor Store\n5 Harbor Way, Santa Cruz\nCA 95060\n-- mi"));
  }

  @Test
  public void aSearchWithNoMatchShowsTheEmptyState() throws Exception {
    driver.perform("type:searchView:zzz");
    // A search with no match shows the same empty text as switching other locations off.
    assertTrue(driver.texts(), driver.texts().endsWith("All locations (2)\nOther locations are off"));
  }

  @Test
  public void aSubscribedLocationListsAsFollowed() throws Exception {
    driver.perform("click:Harbor Store");
    driver.perform("click:Add location");
    assertTrue(String.valueOf(driver.current()), driver.current() instanceof SubscriptionSuccessActivity);
    assertTrue(driver.texts(), driver.onScreen("You now follow Harbor Store"));
    // Reads the third record of locationSubscriptions, so the test depends on the order of that
    // collection in the data file.
    assertEquals(true, backend.all("locationSubscriptions").get(2).get("enable"));
    driver.perform("click:Back to locations");
    // Returning from the success screen shows the followed count raised from 1 to 2.
    assertTrue(driver.texts(), driver.texts().contains("My locations (2)\nUptown Store"));
    assertTrue(driver.texts(), driver.texts().contains("Harbor Store\n5 Harbor Way, Santa Cruz\nCA 95060\n-- mi\nOther locations"));
  }

  @Test
  public void aChosenLocationIsSavedAsTheSelectedOne() throws Exception {
    // Leaves the locations screen before starting the fragment by its class name.
    driver.perform("back");
    driver.perform("start:co.velrevel.client.locations.fragment.ChooseLocationFragment");
    assertTrue(driver.texts(), driver.texts().contains("Choose location\nDowntown Store\nSan Jose, CA"));
    driver.perform("type:search:harbor");
    assertTrue(driver.texts(), driver.texts().endsWith("Harbor Store\nSanta Cruz, CA"));
    driver.perform("click:Harbor Store");
    // Choosing a store records a visit with that store's business id and saves the same id as the
    // selected location in the app's preferences.
    assertEquals("bus-3", backend.all("locationVisits").get(0).get("businessId"));
    assertEquals("bus-3", new helpers.LegionPrefsManager(RuntimeEnvironment.getApplication()).get("selectedLocationId"));
    // After the choice, the chooser is no longer on screen.
    assertTrue(driver.texts(), !driver.onScreen("Choose location"));
  }
}
