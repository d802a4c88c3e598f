/*
 * Hosts TimesheetFragment as the whole screen, handing it the "query" extra of the intent that
 * started the activity.
 */
package co.velrevel.client.timesheet.main;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.timesheet.TimesheetFragment;

/**
 * The timesheet of a day (TimesheetDayActivityFeature: the "query" extra names the day) in
 * TimesheetFragment.
 */
public class TimesheetFeatureActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would drop its state. commitNow attaches it before
        // onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, TimesheetFragment.newInstance(getIntent().getStringExtra("query")))
                    .commitNow();
        }
    }
}
