/*
 * Wraps one private SharedPreferences file with typed getters and setters; each getter passes its
 * own default to SharedPreferences.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in one SharedPreferences file, so every instance over the same
 * context sees the same values. Missing keys read as the given default (null, false, 0).
 */
public class LegionPrefsManager {

    static final String PREFS_NAME = "LegionPrefs";

    private final SharedPreferences preferences;

    public LegionPrefsManager(Context context) {
        // The application context is used, so a manager built from an activity does not keep that
        // activity.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getWithDefault(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * apply writes to disk in the background, but the new value can be read at once from any
     * instance.
     */
    public void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * A key saved as another type throws ClassCastException on read instead of giving the default.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Unlike getBoolean, a key that was never saved reads as true here.
     */
    public boolean getBooleanTrueDefault(String key) {
        return preferences.getBoolean(key, true);
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Tells a saved false or 0 apart from a key never saved, which the getters return the same
     * way.
     */
    public boolean hasKey(String key) {
        return preferences.contains(key);
    }
}
