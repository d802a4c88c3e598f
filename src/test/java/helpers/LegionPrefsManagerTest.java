package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LegionPrefsManagerTest {

    @Test
    public void aNewInstanceReadsWhatAnotherWrote() {
        Context context = RuntimeEnvironment.getApplication();
        LegionPrefsManager writer = new LegionPrefsManager(context);
        writer.save("workerId", "w-42");
        writer.saveBoolean("chatEnabled", true);
        writer.saveInt("PENDING_ACTIVITIES_COUNT", 3);

        LegionPrefsManager reader = new LegionPrefsManager(context);

        assertEquals("w-42", reader.get("workerId"));
        assertTrue(reader.getBooleanWithDefault("chatEnabled", false));
        assertEquals(3, reader.getInt("PENDING_ACTIVITIES_COUNT"));
        assertTrue(reader.hasKey("workerId"));
    }

    @Test
    public void missingKeysReadAsTheirDefaults() {
        LegionPrefsManager prefs = new LegionPrefsManager(RuntimeEnvironment.getApplication());

        assertNull(prefs.get("nickName"));
        assertEquals("2", prefs.get("firstDayOfWeek", "2"));
        assertFalse(prefs.getBoolean("isAppiumTest"));
        assertTrue(prefs.getBooleanTrueDefault("forecastingEnabled"));
        assertFalse(prefs.hasKey("nickName"));
    }
}
