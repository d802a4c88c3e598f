/*
 * A debug screen over IAppRatingsHelper: each switch is tied to a named option, starts from the
 * stored state and writes every change straight back. Two buttons clear the events counted so far
 * of one kind. The option rows show or hide according to the Enabled switch, checked once after
 * the first binding and again after every toggle.
 */
package co.velrevel.client.activities.settings.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityDebugAppRatingsBinding;

import helpers.appratings.IAppRatingsHelper;

import javax.inject.Inject;

/**
 * Debug settings of the app ratings: the feature on or off and, while on, its options, and the
 * resets of the events counted so far.
 */
public class DebugAppRatingsSettingActivity extends BaseDaggerActivity {

    @Inject
    IAppRatingsHelper appRatingsHelper;

    private ActivityDebugAppRatingsBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebugAppRatingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarContainerView.tvTitle.setText(R.string.debug_app_ratings);
        binding.toolbarContainerView.toolbarBack.setOnClickListener(v -> finish());
        // The option names are passed to the helper unchanged as keys; binding Enabled first gives
        // its switch the stored state before showOptions reads it at the end of onCreate.
        bind(binding.appRatingsSwitchFeature, "Enabled");
        bind(binding.appRatingsIgnoreDatesSwitchFeature, "IgnoreDates");
        bind(binding.appRatingsIgnoreTheSameVersionFeature, "IgnoreTheSameVersion");
        bind(binding.appRatingsIncrementalEventsFeature, "IncrementalEvents");
        bind(binding.oneTimeEventsFeature, "OneTimeEvents");
        bind(binding.employmentSettingsFeature, "EmploymentSettings");
        binding.resetIncrementalEvents.setOnClickListener(v -> reset("IncrementalEventsCount"));
        binding.resetOneTimeEvents.setOnClickListener(v -> reset("OneTimeEventsCount"));
        // Needed here because bind calls setChecked before it attaches the listener, so no
        // listener runs for the initial states and the layouts would otherwise keep their inflated
        // visibility.
        showOptions();
    }

    private void bind(SwitchCompat switchView, String option) {
        switchView.setChecked(appRatingsHelper.isEnabled(option));
        // Toggling any switch rereads the Enabled switch, so toggling an option while Enabled is
        // on leaves the layouts as they are.
        switchView.setOnCheckedChangeListener((button, checked) -> {
            appRatingsHelper.setEnabled(option, checked);
            showOptions();
        });
    }

    private void reset(String kind) {
        // The kind names the counter to clear, and the toast confirms once resetEvents returns
        // without throwing.
        appRatingsHelper.resetEvents(kind);
        Toast.makeText(this, R.string.debug_saved, Toast.LENGTH_SHORT).show();
    }

    private void showOptions() {
        // Off uses GONE, so the hidden rows take no space; the Enabled switch itself always stays
        // visible.
        int options = binding.appRatingsSwitchFeature.isChecked() ? View.VISIBLE : View.GONE;
        binding.datePeriodsLayout.setVisibility(options);
        binding.sameVersionsLayout.setVisibility(options);
        binding.incrementalEventsLayout.setVisibility(options);
        binding.oneTimeEventsLayout.setVisibility(options);
        binding.employmentSettingsLayout.setVisibility(options);
        binding.resetIncrementalEventsLayout.setVisibility(options);
        binding.resetOneTimeEventsLayout.setVisibility(options);
    }
}
