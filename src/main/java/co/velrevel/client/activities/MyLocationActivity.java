/*
 * Hosts the my-locations list by inflating a layout that has one frame container and placing a
 * MyLocationsFragment in it.
 */
package co.velrevel.client.activities;

import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.activities.location.MyLocationsFragment;
import co.velrevel.client.databinding.ActivityLocationBinding;

/** My locations (MyLocationsFragment, with MyLocationViewModel). */
public class MyLocationActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLocationBinding.inflate(LayoutInflater.from(this)).getRoot());
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one, and replacing it would discard the restored fragment
        // and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameContainer, new MyLocationsFragment())
                    .commit();
        }
    }
}
