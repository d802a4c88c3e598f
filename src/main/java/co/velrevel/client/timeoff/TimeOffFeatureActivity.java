/*
 * Hosts the time off screens in one container; on first creation it places the request list in
 * time_off_fragment_container, where later screens replace it.
 */
package co.velrevel.client.timeoff;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.timeoff.features.legacy.list.TimeOffListFragment;

/**
 * The user's time off (a time off to show comes as the "timeOffId" extra): the list of requests
 * with the accrued balances, from which time off is requested.
 */
public class TimeOffFeatureActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_off_feature);
        // After a recreation the fragment manager restores the list fragment itself, so adding it
        // again here would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.time_off_fragment_container, new TimeOffListFragment())
                    .commit();
        }
    }
}
