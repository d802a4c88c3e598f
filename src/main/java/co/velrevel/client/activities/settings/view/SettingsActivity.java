/*
 * The settings hub: each row opens a screen, a feature or an action, and the view model supplies
 * what the rows show: the preference record, the time clock PIN, the visibility of the
 * notifications row and features to open. The record is held in a field, handed to the message
 * download and language screens, and replaced by the record that the message download screen
 * returns. The calendar row goes through a permissions consumer, and sign out passes the stored
 * "logourl" and "enterpriseName" values to LogoutTool.
 */
package co.velrevel.client.activities.settings.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.activities.CalendarSettingsActivity;
import co.velrevel.client.activities.settings.usecases.LegacyCalendarUseCase;
import co.velrevel.client.activities.settings.viewmodel.SettingsViewModel;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.features.permissions.IPermissionsConsumer;
import co.velrevel.client.chat.common.LogoutTool;
import co.velrevel.client.databinding.HomeToolbarLayoutBinding;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.models.rest.NotificationRecordRest;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The settings: each entry opens its screen or feature; the time clock PIN and the app version
 * show under them; sign out ends the session.
 */
public class SettingsActivity extends BaseViewModelActivity<SettingsViewModel> {

    @Inject
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;
    @Inject
    IFeatureNavigation featureNavigation;
    @Inject
    IConversationFeatureFactory conversationFeatureFactory;
    @Inject
    LegacyCalendarUseCase legacyCalendarUseCase;

    /**
     * The request code checked in onActivityResult; only the message download screen is started
     * for a result.
     */
    private static final int MESSAGE_DOWNLOAD = 1;

    /** The user's general preferences as last fetched or saved, which the setting screens change. */
    private NotificationRecordRest record;

    @NonNull
    @Override
    protected SettingsViewModel createViewModel() {
        return new ViewModelProvider(this, new BaseViewModelFactory(viewModels) { }).get(SettingsViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        HomeToolbarLayoutBinding toolbar = HomeToolbarLayoutBinding.bind(findViewById(R.id.toolbar_layout));
        toolbar.tvTitle.setText(R.string.settings);
        toolbar.toolbarBack.setOnClickListener(v -> finish());

        findViewById(R.id.settings_notifications).setOnClickListener(v ->
                startActivity(NotificationSettingActivity.createIntent(this)));
        // record is read when the row is tapped, so before the view model's first record arrives
        // it is null and the opened screen closes at once; the language row behaves the same way.
        findViewById(R.id.settings_message_download).setOnClickListener(v ->
                startActivityForResult(MessageDownloadSettingActivity.createIntent(this, record), MESSAGE_DOWNLOAD));
        findViewById(R.id.settings_language).setOnClickListener(v ->
                startActivity(LanguageSettingsActivity.createIntent(this, record)));
        // The consumer goes to the feature navigation; what runs once the permissions are granted
        // is in calendarPermissions.
        findViewById(R.id.settings_calendar).setOnClickListener(v -> featureNavigation.navigate(calendarPermissions, this));
        findViewById(R.id.settings_profile).setOnClickListener(v ->
                startActivity(new Intent(this, LegionProfileSettingsActivity.class)));
        findViewById(R.id.settings_send_feedback).setOnClickListener(v ->
                featureNavigation.navigate(this, conversationFeatureFactory.sendFeedback()));
        // Only tells the view model; nothing in this screen builds what gets shared.
        findViewById(R.id.settings_share_log_files).setOnClickListener(v -> viewModel.onShareLogFilesClicked());
        findViewById(R.id.settings_rate_app).setOnClickListener(v ->
                featureNavigation.navigate(this, conversationFeatureFactory.sendRateAppInGooglePlay()));
        findViewById(R.id.settings_sign_out).setOnClickListener(v ->
                LogoutTool.quit(this, prefsManager.get("logourl"), prefsManager.get("enterpriseName")));
        ((TextView) findViewById(R.id.settings_app_version)).setText(getString(R.string.settings_app_version, appVersion()));

        viewModel.getNotificationSettingViewVisibility().observe(this, visible ->
                findViewById(R.id.settings_notifications).setVisibility(visible ? View.VISIBLE : View.GONE));
        // Each fetched record replaces the field, so screens opened after that receive the newest
        // record.
        viewModel.getNotificationRecordRestLiveData().observe(this, fetched -> record = fetched);
        viewModel.getTimeClockPin().observe(this, pin -> {
            TextView pinView = findViewById(R.id.settings_time_clock_pin);
            // A null PIN hides the row; any other value is formatted into the PIN string.
            pinView.setVisibility(pin == null ? View.GONE : View.VISIBLE);
            pinView.setText(getString(R.string.settings_time_clock_pin, pin));
        });
        // Each feature the view model emits is opened from this screen.
        viewModel.getActivityFeatureEventLiveData().observe(this, event ->
                featureNavigation.navigate(this, event == null ? null : event.getValue()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press leaves the result as RESULT_CANCELED, so only a successful save replaces
        // the record and the previous one is kept otherwise.
        if (requestCode == MESSAGE_DOWNLOAD && resultCode == RESULT_OK) {
            record = MessageDownloadSettingActivity.savedRecord(data);
        }
    }

    /** The calendar entry asks for the calendars first; once granted the sync reruns and the calendars open. */
    private final IPermissionsConsumer calendarPermissions = new IPermissionsConsumer() {
        @Override
        public String[] getRequiredRuntimePermissions() {
            // Read and write are requested together, and onPermissionsGranted runs only once both
            // are granted.
            return new String[] {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        }

        @Override
        public void onPermissionsGranted() {
            // Runs first; the view model is told next and the calendar screen opens last, in that
            // order.
            legacyCalendarUseCase.getPrimaryEmail();
            viewModel.onCalendarPermissionGranted();
            startActivity(new Intent(SettingsActivity.this, CalendarSettingsActivity.class));
        }

        // Denial, whether once or permanent, does nothing, so the calendar screen simply does not
        // open.
        @Override
        public void onPermissionsDenied() {
        }

        @Override
        public void onPermissionPermanentlyDenied(String[] permissions) {
        }
    };

    private String appVersion() {
        try {
            // versionName of this app's own package; if the lookup throws NameNotFoundException,
            // an empty string is formatted into the version line instead.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
