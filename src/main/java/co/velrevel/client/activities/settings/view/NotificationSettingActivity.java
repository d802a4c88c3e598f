/*
 * Renders the preference record that the view model publishes. Each switch is tied to one flag of
 * the record; a change sets that flag and hands the whole record to the view model's save. Each
 * record published through the LiveData rebinds all the switches and sets the visibility of the
 * per-kind rows from the main flag.
 */
package co.velrevel.client.activities.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.activities.settings.viewmodel.NotificationUpdateSettingsViewModel;
import co.velrevel.client.databinding.ActivityNotificationSettingBinding;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.models.rest.NotificationRecordRest;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The user's notification settings: notifications on or off, and which kinds; each switch saves
 * the record at once.
 */
public class NotificationSettingActivity extends BaseViewModelActivity<NotificationUpdateSettingsViewModel> {

    @Inject
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    private ActivityNotificationSettingBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationSettingActivity.class);
    }

    @NonNull
    @Override
    protected NotificationUpdateSettingsViewModel createViewModel() {
        return new ViewModelProvider(this, new BaseViewModelFactory(viewModels) { })
                .get(NotificationUpdateSettingsViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarContainer.tvTitle.setText(R.string.settings_notifications);
        binding.toolbarContainer.toolbarBack.setOnClickListener(v -> finish());
        // Observing with this activity as owner stops updates after it is destroyed and delivers
        // the latest record again after it is recreated.
        viewModel.getNotificationRecordRestLiveData().observe(this, this::bind);
    }

    private void bind(NotificationRecordRest record) {
        set(binding.enableSwitch, record.isNotificationsEnabled(), on -> record.setNotificationsEnabled(on), record);
        set(binding.scheduleSwitch, record.isScheduleNotificationsEnabled(), on -> record.setScheduleNotificationsEnabled(on), record);
        set(binding.announcementSwitch, record.isAnnouncementsNotificationsEnabled(), on -> record.setAnnouncementsNotificationsEnabled(on), record);
        set(binding.inboxSwitch, record.isSocialNotificationsEnabled(), on -> record.setSocialNotificationsEnabled(on), record);
        // The kinds are chosen only while notifications are on.
        int kinds = record.isNotificationsEnabled() ? View.VISIBLE : View.GONE;
        // Visibility is set only here, so toggling the main switch changes the rows only when the
        // view model publishes a new record.
        binding.scheduleContainer.setVisibility(kinds);
        binding.generalAnnouncementSettingContainer.setVisibility(kinds);
        binding.inboxSettingContainer.setVisibility(kinds);
    }

    private void set(CompoundButton view, boolean checked, Setter setter, NotificationRecordRest record) {
        // The old listener is removed before setChecked, so drawing a new record does not trigger
        // a save; otherwise every rebind would save again.
        view.setOnCheckedChangeListener(null);
        view.setChecked(checked);
        // The listener holds this record; a change sets one flag on it and saves the whole record,
        // with its other flags as they are.
        view.setOnCheckedChangeListener((button, on) -> {
            setter.set(on);
            viewModel.save(record);
        });
    }

    /**
     * A one-method setter, so set can take the lambdas that write each flag onto the record.
     */
    private interface Setter {
        void set(boolean on);
    }
}
