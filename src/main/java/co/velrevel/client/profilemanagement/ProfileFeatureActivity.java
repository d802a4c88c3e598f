/*
 * Sets its layout and puts the profile fragment into its container, on first creation only.
 */
package co.velrevel.client.profilemanagement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.R;

/**
 * The profile editor: holds ProfileFragment.
 */
public class ProfileFeatureActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_feature);
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns. After a restore the
            // fragment manager recreates the fragment itself, which is why this step is skipped
            // then.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.profile_container, new ProfileFragment())
                    .commitNow();
        }
    }
}
