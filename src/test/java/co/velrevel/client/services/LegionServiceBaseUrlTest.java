/*
 * Points the app's LegionService at a local MockWebServer in two ways. The first stores
 * data-center settings in prefs and tells the build type manager they changed. The second hands
 * the settings JSON to the service directly. Each test enqueues one reply, makes one blocking call
 * and inspects the request the server recorded.
 */
package co.velrevel.client.services;

import static org.junit.Assert.assertEquals;

import app.LegionApplication;

import co.velrevel.client.managers.IBuildTypeManager;

import helpers.LegionPrefsManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app, as it starts, sends its calls to the service URL the data-center settings hold.
 */
@RunWith(RobolectricTestRunner.class)
public class LegionServiceBaseUrlTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, so parallel runs do not
        // collide.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String serverUrl() {
        // The trailing '/' matters: the expected base URL and the service's request paths are both
        // built on it.
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    @Test
    public void storedDataCenterVariablesPointTheServiceAtTheirUrl() throws Exception {
        LegionPrefsManager prefs = LegionApplication.sGetDependenciesResolver().provideLegionPrefsManager();
        // The data-center URL and the SendBird app id are stored as one JSON value under
        // dataCenterVariables, and sessionId is read back as a request header.
        prefs.save("dataCenterVariables", "{\"dataCenterUrl\":\"" + serverUrl() + "\",\"sendBirdAppId\":\"APP\"}");
        prefs.save("sessionId", "session-7");
        IBuildTypeManager buildTypeManager = LegionApplication.sGetDependenciesResolver().provideBuildTypeManager();
        // Until onDataCenterChanged is called the build type keeps its earlier URL; this call
        // makes it re-read the prefs just saved.
        buildTypeManager.onDataCenterChanged();
        // The reply must be queued before the call, or blockingGet would wait for a response that
        // never comes.
        server.enqueue(new MockResponse().setBody("{\"responseStatus\":\"SUCCESS\"}"));

        // 2024 and 43 become the year and weekStartDayOfTheYear query values checked below.
        LegionService.getInstance().getWeekScheduleSingle(2024, 43).blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals(serverUrl(), LegionService.getInstance().getBaseUrl());
        assertEquals("/workershifts/getWorkerShiftsForUser/me?year=2024&weekStartDayOfTheYear=43", request.getPath());
        assertEquals("session-7", request.getHeader("sessionId"));
        assertEquals("APP", buildTypeManager.getBuildType().getSendBirdAppId());
    }

    @Test
    public void dataCenterVariablesHandedToTheServiceMoveItThere() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"responseStatus\":\"SUCCESS\"}"));

        // Here the settings JSON reaches the service directly, with no prefs and no build type
        // manager involved.
        LegionService.getInstance().onDataCenterVariables("{\"dataCenterUrl\":\"" + serverUrl() + "\"}");
        LegionService.getInstance().getDemandPredictionForDaySingle().blockingGet();

        assertEquals("/demandPrediction/getDemandPredictionForDay", server.takeRequest().getPath());
    }
}
