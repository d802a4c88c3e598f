/*
 * Debug screen that shows the session timeout now in force and lets a tester store a minute count
 * under its own preference key. The switch shows or hides the input. Turning it off writes 0 at
 * once, while turning it on stores nothing until Save parses the field.
 */
package helpers.restriction.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityDebugSettingsAutoLogoutBinding;

import helpers.autologout.IAutoLogoutHelper;

import javax.inject.Inject;

/**
 * Debug setting: overrides the session timeout after which the app signs out (stored as
 * "AutoLogoutDebugTime", in minutes; 0 is no override), beside the managed configuration's.
 */
public class DebugAutoLogoutSettingActivity extends BaseDaggerActivity {

    private static final String DEBUG_TIME = "AutoLogoutDebugTime";

    @Inject
    IAutoLogoutHelper autoLogoutHelper;

    private ActivityDebugSettingsAutoLogoutBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebugSettingsAutoLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.debug_auto_logout);
        // Shown as the "none" text when the helper returns zero or a negative value, for example
        // -1.
        int timeout = autoLogoutHelper.getTimeout();
        binding.override.setText(getString(R.string.debug_auto_logout_override,
                timeout > 0 ? String.valueOf(timeout) : getString(R.string.debug_none)));
        // Only a stored value above 0 counts as an active override and restores the switch, the
        // visible options and the field; 0 or less leaves the field empty.
        int minutes = mPrefsManager.getInt(DEBUG_TIME);
        binding.overrideSwitch.setChecked(minutes > 0);
        binding.options.setVisibility(minutes > 0 ? View.VISIBLE : View.GONE);
        binding.timeDurationEditText.setText(minutes > 0 ? String.valueOf(minutes) : "");
        binding.overrideSwitch.setOnCheckedChangeListener((button, checked) -> {
            binding.options.setVisibility(checked ? View.VISIBLE : View.GONE);
            if (!checked) {
                mPrefsManager.saveInt(DEBUG_TIME, 0);
            }
        });
        binding.save.setOnClickListener(v -> save());
    }

    private void save() {
        try {
            // Whitespace is trimmed before parsing. Empty or non-numeric text throws, and the
            // previously stored value is kept.
            mPrefsManager.saveInt(DEBUG_TIME, Integer.parseInt(binding.timeDurationEditText.getText().toString().trim()));
            Toast.makeText(this, R.string.debug_saved, Toast.LENGTH_SHORT).show();
        } catch (NumberFormatException e) {
            // The error goes on the field itself instead of a toast, so the tester sees what to
            // correct.
            binding.timeDurationEditText.setError(getString(R.string.debug_minutes));
        }
    }
}
