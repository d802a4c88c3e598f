/*
 * Takes the preference record from its intent and ticks its current download mode. A tap sets the
 * new mode on the record, moves the tick and asks the view model to save. The view model's
 * completion event then decides the outcome: on success the record goes back to the caller as the
 * result and the screen closes; on failure the opening mode is restored and a toast shows.
 */
package co.velrevel.client.activities.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.activities.settings.viewmodel.MessageDownloadUpdateSettingViewModel;
import co.velrevel.client.databinding.ActivityMessageSettingBinding;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.models.rest.NotificationRecordRest;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * When message attachments are downloaded: always, on Wi-Fi only or never. A choice is saved at
 * once; once saved the screen returns the saved record.
 */
public class MessageDownloadSettingActivity extends BaseViewModelActivity<MessageDownloadUpdateSettingViewModel> {

    /**
     * One key for both the incoming extra and the result extra that savedRecord reads.
     */
    private static final String RECORD = "notificationRecord";

    @Inject
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    private ActivityMessageSettingBinding binding;
    private NotificationRecordRest record;

    public static Intent createIntent(Context context, NotificationRecordRest record) {
        return new Intent(context, MessageDownloadSettingActivity.class).putExtra(RECORD, record);
    }

    /**
     * Expects the result intent from this screen; a null data throws here, so callers first check
     * for RESULT_OK, as SettingsActivity does.
     */
    public static NotificationRecordRest savedRecord(Intent data) {
        return (NotificationRecordRest) data.getSerializableExtra(RECORD);
    }

    @NonNull
    @Override
    protected MessageDownloadUpdateSettingViewModel createViewModel() {
        return new ViewModelProvider(this, new BaseViewModelFactory(viewModels) { })
                .get(MessageDownloadUpdateSettingViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.homeToolbarLayout.tvTitle.setText(R.string.settings_message_download);
        binding.homeToolbarLayout.toolbarBack.setOnClickListener(v -> finish());
        record = (NotificationRecordRest) getIntent().getSerializableExtra(RECORD);
        // Without a record the screen ends before any listener is set, so choose never sees a null
        // record.
        if (record == null) {
            finish();
            return;
        }
        // saved keeps the mode the screen opened with for its whole life, even after later taps,
        // and every failure rolls back to it.
        final String saved = record.getAttachmentsDownloadMode();
        showChecked(saved);
        // These literals are the values stored in the record, and showChecked compares against the
        // same strings.
        binding.alwaysBox.setOnClickListener(v -> choose("Always"));
        binding.wifiOnlyBox.setOnClickListener(v -> choose("WifiOnly"));
        binding.neverBox.setOnClickListener(v -> choose("Never"));
        viewModel.getUpdateCompleteSingleEvent().observe(this, event -> {
            // A null event or a null value means there is nothing to act on, so the screen stays
            // as it is.
            Boolean success = event == null ? null : event.getValue();
            if (Boolean.TRUE.equals(success)) {
                // The record, already holding the new mode, goes back to the caller under RECORD.
                setResult(RESULT_OK, new Intent().putExtra(RECORD, record));
                finish();
            } else if (success != null) {
                // For example, opened on Always, Never tapped, save failed: the record goes back
                // to Always and Always is ticked again.
                record.setAttachmentsDownloadMode(saved);
                showChecked(saved);
                Toast.makeText(this, R.string.settings_not_saved, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void choose(String mode) {
        // The tick moves before the server answers; a second tap before the answer calls save
        // again with the newer mode.
        record.setAttachmentsDownloadMode(mode);
        showChecked(mode);
        viewModel.save(record);
    }

    private void showChecked(String mode) {
        // INVISIBLE, not GONE, keeps each row's space; a null or unknown mode matches none of the
        // literals, so no tick shows.
        binding.alwaysCheck.setVisibility("Always".equals(mode) ? View.VISIBLE : View.INVISIBLE);
        binding.wifiOnlyCheck.setVisibility("WifiOnly".equals(mode) ? View.VISIBLE : View.INVISIBLE);
        binding.neverCheck.setVisibility("Never".equals(mode) ? View.VISIBLE : View.INVISIBLE);
    }
}
