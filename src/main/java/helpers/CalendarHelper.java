/*
 * Checks calendar permissions and lists the device calendars by querying the calendar provider for
 * every calendar's id and display name.
 */
package helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.Hashtable;

/**
 * The device calendars the shifts can be copied into, read from the calendar provider.
 */
public final class CalendarHelper {

    private CalendarHelper() {
    }

    /**
     * Both read and write must be granted; either one alone gives false.
     */
    public static boolean haveCalendarReadWritePermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The device's calendars, display name to id; null when the provider gives no cursor.
     */
    public static Hashtable<String, String> listCalendarId(Context context) {
        // This column order fixes the indices below: 0 is the id and 1 is the display name.
        String[] projection = {CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME};
        // try-with-resources closes the cursor on every return.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)) {
            if (cursor == null) {
                return null;
            }
            Hashtable<String, String> calendars = new Hashtable<>();
            while (cursor.moveToNext()) {
                // Keyed by display name, so if two calendars share a name, the later row's id
                // wins.
                calendars.put(cursor.getString(1), cursor.getString(0));
            }
            return calendars;
        }
    }
}
