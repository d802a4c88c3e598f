/*
 * Picks a default device calendar once and stores its name in preferences under the calendar_name
 * key. getPrimaryEmail returns early if a name is already stored or calendar read/write permission
 * is missing. Otherwise it collects the calendar names that CalendarHelper lists, takes the last
 * one and saves it. Exceptions thrown along the way are logged and not rethrown, so a failure
 * leaves nothing saved and a later call tries again.
 */
package co.velrevel.client.activities.settings.usecases;

import android.content.Context;

import co.velrevel.client.usecases.IFastLogger;

import helpers.CalendarHelper;
import helpers.LegionPrefsManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

import models.SelectCalendarModel;

public class LegacyCalendarUseCase {

    private final LegionPrefsManager legionPrefsManager;
    private final Context context;
    private final IFastLogger fastLogger;

    @Inject
    LegacyCalendarUseCase(LegionPrefsManager legionPrefsManager, Context context, IFastLogger fastLogger) {
        this.legionPrefsManager = legionPrefsManager;
        this.context = context;
        this.fastLogger = fastLogger.with(this);
    }

    public void getPrimaryEmail() {
        fastLogger.log("getPrimaryEmail...");
        String calendarName = legionPrefsManager.get("calendar_name");
        // Any non-null stored name ends the call before the permission check, so a saved choice is
        // never replaced here.
        if (calendarName != null) {
            fastLogger.log("getPrimaryEmail: done before. Skipping. " + calendarName);
            return;
        }
        try {
            if (CalendarHelper.haveCalendarReadWritePermissions(context)) {

                List<SelectCalendarModel> list = new ArrayList<>();
                if (CalendarHelper.haveCalendarReadWritePermissions(context)) {

                    Hashtable<String, String> data = CalendarHelper.listCalendarId(context);

                    if (data != null) {
                        // Hashtable keys are enumerated in no defined order, so this code does not
                        // fix which calendar lands last in the list.
                        Enumeration<String> e = data.keys();

                        while (e.hasMoreElements()) {
                            String name = e.nextElement();

                            SelectCalendarModel selectCalendarModel = new SelectCalendarModel();
                            selectCalendarModel.setCalendarName(name);

                            list.add(selectCalendarModel);
                        }
                    }
                    // With permission but no calendars, nothing is saved and the next call repeats
                    // the lookup.
                    if (list.isEmpty()) {
                        fastLogger.log("getPrimaryEmail: No calendars available.");
                        return;
                    }
                    // Example: if the keys come out as A then B, the list is [A, B], and B is
                    // saved and logged.
                    SelectCalendarModel defaultList = list.get(list.size() - 1);
                    legionPrefsManager.save("calendar_name", defaultList.getCalendarName());
                    fastLogger.log("getPrimaryEmail: saving " + defaultList.getCalendarName());
                }
            }
        } catch (Exception ex) {
            fastLogger.log(this, "getPrimaryEmail", ex);
        }
    }
}
