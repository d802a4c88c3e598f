/*
 * Static key-value store for the local cache, backed by one private SharedPreferences file. init
 * must succeed before anything else has effect: until then the shared preferences field is null,
 * puts and remove do nothing and gets return the caller's default. init opens the file on a
 * short-lived single-thread executor and blocks until that finishes; later calls return true at
 * once. Writes go through apply, so they are queued rather than written to disk before the call
 * returns.
 */
package com.sendbird.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.sendbird.android.utils.NamedExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

final class LocalCachePrefs {

    private static final String PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.local_cache_preference";
    /**
     * Stays null until init succeeds; every accessor checks it first and falls back to a no-op or
     * the default.
     */
    private static SharedPreferences preferences;

    private LocalCachePrefs() {}

    /**
     * Synchronized so concurrent callers cannot open the file twice. Returns true when the field
     * is already set or the task completes; false if the task throws or the wait is interrupted.
     * The Boolean the task returns is not read.
     */
    static synchronized boolean init(final Context context) {
        if(preferences != null) {
            return true;
        }

        // A new executor is created per call and shut down in finally, so its thread does not
        // outlive init.
        ExecutorService execService = NamedExecutors.INSTANCE.newSingleThreadExecutor("lcp_init");

        try {
            Future<Boolean> future = execService.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    preferences = context.getApplicationContext()
                            .getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
                    return preferences != null;
                }
            });

            // Blocks the caller until the task has run, so a true result means the field was
            // assigned first.
            future.get();
        } catch (Exception e) {
            return false;
        } finally {
            execService.shutdown();
        }

        return true;
    }

    public static void clearAll() {
        if(preferences == null) {
            return;
        }
        preferences.edit().clear().apply();
    }

    public static void remove(String key) {
        if(preferences == null) {
            return;
        }
        // A missing key skips creating an editor and applying an empty edit.
        if(preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }

    public static void putString(String key, String value) {
        if (preferences == null) {
            return;
        }
        preferences.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        if (preferences == null) {
            return def;
        }
        return preferences.getString(key, def);
    }

    public static void putLong(String key, long value) {
        if (preferences == null) {
            return;
        }
        preferences.edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        // Both a missing key and an uninitialized store yield 0 here.
        return getLong(key, 0);
    }

    public static long getLong(String key, long def) {
        if (preferences == null) {
            return def;
        }
        return preferences.getLong(key, def);
    }

    public static void putInt(String key, int value) {
        if (preferences == null) {
            return;
        }
        preferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        if (preferences == null) {
            return def;
        }
        return preferences.getInt(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        if (preferences == null) {
            return;
        }
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        if (preferences == null) {
            return def;
        }
        return preferences.getBoolean(key, def);
    }
}
