/*
 * Shows a colleague's profile from one TeamMemberProfileModel that the view model republishes.
 * Every change rewrites the contact texts, button states, progress bar and week list. It then acts
 * on the one-shot events: in-app navigation, an external app, a denied permission or a failed
 * request. Taps on chat, call, e-mail and on a shift of the week go to the view model, and the
 * activity is also the permission flow handler for external apps.
 */
package co.velrevel.client.activities.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IExternalAppFeature;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.ui.dialogs.RegularMessagePopupArguments;

import javax.inject.Inject;

import tabs.schedule.view.utils.multirole.adapters.WeeklyScheduleAdapter;

/**
 * A colleague's profile: their name, e-mail and phone, calling, e-mailing and chatting with them,
 * and their week's shifts. Opened by TeamMemberProfileFeature with the colleague's member id.
 */
public class TeamMemberProfileActivity extends BaseViewModelActivity<TeamMemberProfileViewModel>
        implements IExternalAppFeature.IGetPermissionFlowHandler {

    @Inject
    TeamMemberProfileViewModel.Factory factory;
    @Inject
    IFeatureNavigation featureNavigation;

    private WeeklyScheduleAdapter adapter;

    @NonNull
    @Override
    protected TeamMemberProfileViewModel createViewModel() {
        // The member id is read under the same EXTRA_MEMBER_ID constant that
        // TeamMemberProfileFeature puts into the intent.
        return getAssistedViewModel(factory, TeamMemberProfileViewModel.class,
                new TeamMemberProfileArguments(getIntent().getStringExtra(TeamMemberProfileFeature.EXTRA_MEMBER_ID)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member_profile);
        setTitle(R.string.team_member_profile);
        findViewById(R.id.chat_btn).setOnClickListener(v -> viewModel.onOnlineChatRequested());
        findViewById(R.id.call_btn).setOnClickListener(v -> viewModel.onPhoneCallRequested());
        findViewById(R.id.email_btn).setOnClickListener(v -> viewModel.onEmailComposerRequested());
        RecyclerView week = findViewById(R.id.week_rv);
        week.setLayoutManager(new LinearLayoutManager(this));
        // The view model is the adapter's shift click listener, so a tapped shift in the week
        // reaches it.
        week.setAdapter(adapter = WeeklyScheduleAdapter.Companion.withShiftClickListener(viewModel));
        viewModel.getTeamMemberProfileModelLiveData().observe(this, this::onModelChanged);
    }

    private void onModelChanged(TeamMemberProfileModel model) {
        TeamMemberProfile profile = model.getTeamMemberProfile();
        if (profile != null) {
            // Once a profile exists, the name, e-mail and phone are read through workerProfile,
            // engagement and workerKey, each of which is dereferenced without a check.
            TeamMemberProfile.WorkerKey worker = profile.getWorkerProfile().getEngagement().getWorkerKey();
            ((TextView) findViewById(R.id.name_tv)).setText(worker.getName());
            ((TextView) findViewById(R.id.email_tv)).setText(worker.getEmail());
            ((TextView) findViewById(R.id.phone_tv)).setText(worker.getPhoneNumber());
        }
        findViewById(R.id.chat_btn).setEnabled(model.isChattingButtonEnabled());
        findViewById(R.id.call_btn).setEnabled(model.isPhoneCallButtonEnabled());
        findViewById(R.id.email_btn).setEnabled(model.isEmailComposeButtonEnabled());
        findViewById(R.id.progress_bar).setVisibility(model.isDataLoading() ? View.VISIBLE : View.GONE);
        // A model without a week leaves the rows the adapter already shows.
        if (model.getWeekDayArray() != null) {
            adapter.setModel(model.getWeekDayArray());
        }
        SingleEvent<IFeature> navigate = model.getNavigateEvent();
        // Each event below acts only when both the event and its value are non-null.
        IFeature feature = navigate == null ? null : navigate.getValue();
        if (feature != null) {
            featureNavigation.navigate(this, feature);
        }
        SingleEvent<IExternalAppFeature> external = model.getExternalAppEvent();
        IExternalAppFeature externalApp = external == null ? null : external.getValue();
        if (externalApp != null) {
            featureNavigation.navigateExternalApp(this, externalApp);
        }
        // Confirming the dialog reports back to the view model with the tag TAG_PERMISSION_DENIED.
        if (model.getPermissionDeniedEvent() != null && model.getPermissionDeniedEvent().getValue() != null) {
            new AlertDialog.Builder(this).setMessage(R.string.permission_denied_message)
                    .setPositiveButton(android.R.string.ok, (d, w) -> viewModel.onPositiveClick("TAG_PERMISSION_DENIED")).show();
        }
        SingleEvent<RegularMessagePopupArguments> failure = model.getSubmitFailureEvent();
        RegularMessagePopupArguments message = failure == null ? null : failure.getValue();
        if (message != null) {
            // A failed request shows its message, and confirming that dialog closes the screen.
            new AlertDialog.Builder(this).setMessage(message.getMessage())
                    .setPositiveButton(android.R.string.ok, (d, w) -> finish()).show();
        }
    }

    @Override
    public Activity getFragmentActivity() {
        // The external app permission flow gets this activity to request permissions from.
        return this;
    }

    @Override
    public void onPermissionPermanentlyDenied(String[] permanentlyDeniedPermissions) {
        // Permanently denied permissions are reported on to the view model.
        viewModel.onPermissionPermanentlyDenied(permanentlyDeniedPermissions);
    }
}
