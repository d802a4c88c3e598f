/*
 * Confirms that the worker now follows a location. The location name arrives as an extra set by
 * getIntent, the backdrop is the bitmap held by the location repository, and the single button
 * just closes the screen so the locations screen below reappears.
 */
package co.velrevel.client.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityLocationSubscribedSuccessBinding;
import co.velrevel.client.repository.ILocationRepository;

import javax.inject.Inject;

/** Says the worker now follows the location; the button goes back to the locations. */
public class SubscriptionSuccessActivity extends BaseDaggerActivity {

    /**
     * This one key is shared by getIntent and onCreate, so callers should build the intent with
     * getIntent.
     */
    private static final String LOCATION_NAME = "locationName";

    @Inject
    ILocationRepository locationRepository;

    public static Intent getIntent(Context context, String locationName) {
        return new Intent(context, SubscriptionSuccessActivity.class).putExtra(LOCATION_NAME, locationName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLocationSubscribedSuccessBinding binding =
                ActivityLocationSubscribedSuccessBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Shows whatever bitmap the repository holds at this moment as the page's backdrop.
        binding.blurView.setImageBitmap(locationRepository.getBackground());
        // The location name fills the placeholder of the subscribed message.
        binding.descTV.setText(getString(R.string.my_locations_subscribed, getIntent().getStringExtra(LOCATION_NAME)));
        binding.backToLocationsButton.setOnClickListener(v -> finish());
    }
}
