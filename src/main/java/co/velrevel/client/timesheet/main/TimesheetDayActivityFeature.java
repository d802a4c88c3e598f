/*
 * Builds the intent that opens TimesheetFeatureActivity on the day a query string names.
 */
package co.velrevel.client.timesheet.main;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens the timesheet on a day (the query names it; null for the default day).
 */
public class TimesheetDayActivityFeature extends BaseActivityFeature {

    private final String query;

    public TimesheetDayActivityFeature(String query) {
        this.query = query;
    }

    @Override
    public Intent getIntent(Context context) {
        final Intent intent = new Intent(context, TimesheetFeatureActivity.class);
        // The key must match the one TimesheetFeatureActivity reads with getStringExtra; a null
        // query reaches it as null.
        intent.putExtra("query", query);
        return intent;
    }
}
