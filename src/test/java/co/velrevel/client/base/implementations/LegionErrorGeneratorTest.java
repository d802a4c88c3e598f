/*
 * Checks how LegionErrorGenerator classifies failures. HTTP failures are fed as Retrofit
 * HttpExceptions with a JSON error body; a timeout is fed as a plain SocketTimeoutException. The
 * tests check the flags, the error code bucket and the parsed body the generator fills in.
 */
package co.velrevel.client.base.implementations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.LegionApplication;

import co.velrevel.client.base.ErrorCode;
import co.velrevel.client.base.LegionError;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LegionErrorGeneratorTest {

    /**
     * The generator is built with the app's own serializer from the dependency resolver, so error
     * bodies are decoded exactly as in the app; this needs the Robolectric-started
     * LegionApplication.
     */
    private final LegionErrorGenerator generator =
            new LegionErrorGenerator(LegionApplication.sGetDependenciesResolver().provideSerializer());

    /**
     * Builds the HttpException Retrofit raises for a non-2xx reply, with the given status and
     * body, as the generator receives it from a failed call.
     */
    private static HttpException failed(int code, String body) {
        return new HttpException(Response.error(code,
                ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void a401WithItsBodyIsAnExpiredSession() {
        // A 401 whose body names InvalidSession marks the session expired; the error body is
        // parsed and its message kept.
        LegionError error = generator.generate(failed(401,
                "{\"responseStatus\":\"ERROR\",\"errorString\":\"InvalidSession\",\"errorMessage\":\"Session expired\"}"));

        assertTrue(error.isSessionExpired);
        assertFalse(error.isSSOSessionExpired);
        assertFalse(error.isServerError);
        assertEquals(ErrorCode.Code401, error.errorCode);
        assertEquals("Session expired", error.legionErrorRest.getErrorMessage());
    }

    @Test
    public void a401NamingSsoOrUpgradeSaysSo() {
        assertTrue(generator.generate(failed(401, "{\"errorString\":\"SSORequired\"}")).isSSOSessionExpired);
        // The upgrade flag comes from the nested record.errorType, not from the top-level
        // errorString used for SSO.
        assertTrue(generator.generate(failed(401, "{\"record\":{\"errorType\":\"UpgradeVersion\"}}")).isApplicationUpgradeRequired);
    }

    @Test
    public void a503CarriesTheMaintenanceTexts() {
        LegionError error = generator.generate(failed(503,
                "{\"errorString\":\"Maintenance\",\"errorMessage\":\"Back at 6 am\"}"));

        // 503 falls in the Code5xx bucket; the maintenance body fills serverMaintenance, and the
        // error is not flagged as a plain server error.
        assertEquals(ErrorCode.Code5xx, error.errorCode);
        assertEquals("Maintenance", error.serverMaintenance.getErrorString());
        assertEquals("Back at 6 am", error.serverMaintenance.getErrorMessage());
        assertFalse(error.isServerError);
    }

    @Test
    public void aBodyThatIsNoErrorJsonIsAServerErrorWithItsCode() {
        // A body that does not parse as the error JSON leaves legionErrorRest null and flags a
        // server error, keeping the 404 code.
        LegionError error = generator.generate(failed(404, "<html>not found</html>"));

        assertTrue(error.isServerError);
        assertEquals(ErrorCode.Code404, error.errorCode);
        assertNull(error.legionErrorRest);
    }

    @Test
    public void aTimeoutIsANetworkError() {
        // A failure with no HTTP reply at all counts as a network error.
        LegionError error = generator.generate(new SocketTimeoutException("timeout"));

        assertTrue(error.isNetwork);
        assertFalse(error.isServerError);
    }
}
