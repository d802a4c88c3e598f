/*
 * Stand-in for the device's calendar provider (com.android.calendar), which Robolectric does not
 * have: its calendars, events and reminders tables in an in-memory SQLite database, with the two
 * calendars the device holds ("Personal" and "Work"). Rows are read, added, changed and deleted
 * as the provider does, by table (the URI's first segment) and row id (its second, if any).
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

public class DeviceCalendar extends ContentProvider {
  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    // Only id and display name columns here, so a query for other Calendars columns, which the
    // platform calendar provider has, fails with an SQLite error.
    db.execSQL("CREATE TABLE calendars (" + Calendars._ID + " INTEGER PRIMARY KEY, " + Calendars.CALENDAR_DISPLAY_NAME + " TEXT)");
    db.execSQL("CREATE TABLE events (" + Events._ID + " INTEGER PRIMARY KEY, " + Events.CALENDAR_ID + " INTEGER, "
        + Events.TITLE + " TEXT, " + Events.DESCRIPTION + " TEXT, " + Events.EVENT_LOCATION + " TEXT, "
        + Events.DTSTART + " INTEGER, " + Events.DTEND + " INTEGER, " + Events.EVENT_TIMEZONE + " TEXT, "
        + Events.STATUS + " INTEGER, " + Events.AVAILABILITY + " INTEGER, " + Events.HAS_ALARM + " INTEGER, "
        + Events.DELETED + " INTEGER DEFAULT 0)");
    db.execSQL("CREATE TABLE reminders (" + Reminders._ID + " INTEGER PRIMARY KEY, " + Reminders.EVENT_ID + " INTEGER, "
        + Reminders.MINUTES + " INTEGER, " + Reminders.METHOD + " INTEGER)");
    for (String name : new String[] {"Personal", "Work"}) {
      ContentValues calendar = new ContentValues();
      calendar.put(Calendars.CALENDAR_DISPLAY_NAME, name);
      db.insert("calendars", null, calendar);
    }
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return db.query(uri.getPathSegments().get(0), projection, rows(uri, selection), selectionArgs, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return db.update(uri.getPathSegments().get(0), values, rows(uri, selection), selectionArgs);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return db.delete(uri.getPathSegments().get(0), rows(uri, selection), selectionArgs);
  }

  @Override
  public String getType(Uri uri) {
    // Null for every URI in this stub, where the platform calendar provider gives a MIME type for
    // its event and reminder URIs.
    return null;
  }

  /** The selection, narrowed to the row the URI names. */
  private static String rows(Uri uri, String selection) {
    if (uri.getPathSegments().size() < 2) {
      return selection;
    }
    String row = "_id=" + Long.parseLong(uri.getPathSegments().get(1));
    return selection == null ? row : "(" + selection + ") AND " + row;
  }
}
