package co.velrevel.client.timesheet.main;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the timesheet on a day (the query names it; null for the default day). The screen is
 * named by class name until it is in the build.
 */
public class TimesheetDayActivityFeature extends BaseActivityFeature {

    private static final String ACTIVITY = "co.velrevel.client.timesheet.main.TimesheetFeatureActivity";

    private final String query;

    public TimesheetDayActivityFeature(String query) {
        this.query = query;
    }

    @Override
    public Intent getIntent(Context context) {
        final Intent intent = new Intent().setClassName(context, ACTIVITY);
        intent.putExtra("query", query);
        return intent;
    }
}
