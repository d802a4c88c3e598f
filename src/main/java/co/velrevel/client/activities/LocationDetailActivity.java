/*
 * Shows one location from the LocationSubscription in the intent and lets the worker subscribe to
 * it, edit its shift-length range and weekdays, or unsubscribe. onInjected builds the presenter
 * and the work-preference view model, onCreate binds the location and wires the controls, and
 * schedule preferences from the view model seed the range slider. Saving sends the slider thumbs,
 * the checked weekdays and an enable flag to the presenter. Its LocationDetailView callbacks hide
 * the progress dialog, then update the location repository, open the success screen or show an
 * error. A three-value button state tracks whether there is anything to save.
 */
package co.velrevel.client.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.chat.common.LogoutTool;
import co.velrevel.client.databinding.ActivityLocationDetailBinding;
import co.velrevel.client.fragments.preference.work.BindingExtKt;
import co.velrevel.client.fragments.preference.work.NewWorkPreferenceViewModel;
import co.velrevel.client.fragments.preference.work.SchedulePreferencesModel;
import co.velrevel.client.fragments.preference.work.WorkPreferenceArguments;
import co.velrevel.client.models.Location;
import co.velrevel.client.models.LocationSubscription;
import co.velrevel.client.models.local.schedule.SchedulePreferences;
import co.velrevel.client.mvp.presenters.LocationDetailPresenter;
import co.velrevel.client.mvp.views.LocationDetailView;
import co.velrevel.client.repository.ILocationRepository;
import co.velrevel.client.ui.dialogs.RegularMessagePopupArguments;
import co.velrevel.client.ui.views.range.IllegalRangeSliderStateException;
import co.velrevel.client.usecases.IUserIdResolver;

import com.google.android.material.slider.RangeSlider;

import helpers.LegionPrefsManager;
import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import utils.AndroidUtils.IIntentProcessor;
import utils.LegionUtils;
import utils.RemoteImageUrlFixTool;

public class LocationDetailActivity extends BaseDaggerActivity implements LocationDetailView {

    /**
     * Intent extra key for the LocationSubscription. It is read in onCreate and again, through the
     * intent processor, when building the view-model arguments.
     */
    public static final String INPUT_LOCATION = "location";

    /**
     * States for setButtonStates: not yet subscribed, subscribed with nothing changed, and
     * subscribed with unsaved edits.
     */
    private static final int BUTTON_STATE_ADD_LOCATION = 0;
    private static final int BUTTON_STATE_ADD_LOCATION_DONE = 1;
    private static final int BUTTON_STATE_ADD_LOCATION_DONE_BUT_MODIFIED = 2;

    @Inject ILocationRepository locationRepository;
    @Inject IUserIdResolver userIdResolver;
    @Inject IPermissionResolver permissionResolver;
    @Inject NewWorkPreferenceViewModel.Factory factory;
    @Inject IIntentProcessor intentProcessor;

    private LocationDetailPresenter presenter;
    private NewWorkPreferenceViewModel viewModel;
    /**
     * True when the location's business id matches the user's home location id, ignoring case. A
     * home location hides the remove button and is saved through setHomeLocation instead of the
     * user's list.
     */
    private boolean isHome;
    private LocationSubscription locationSubscription;
    private ActivityLocationDetailBinding binding;

    public static void start(Context context, LocationSubscription locationSubscription) {
        final Intent starter = new Intent(context, LocationDetailActivity.class);
        starter.putExtra(INPUT_LOCATION, locationSubscription);
        context.startActivity(starter);
    }

    @Override
    protected void onInjected() {
        super.onInjected();
        presenter = new LocationDetailPresenter();
        viewModel = getAssistedViewModel(factory, NewWorkPreferenceViewModel.class,
                getWorkPreferenceArguments());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLocationDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Starts at 7 days before the weekday group is read. updateDaysText replaces it on the
        // first checked change.
        final String daysText = "7 " + getString(R.string.days);
        binding.numberOfDays.setText(daysText);
        // Attached before the early finish below, so onDestroy's detach always has a matching
        // attach.
        presenter.attachMvpView(this);

        binding.parentContainer.setImageBitmap(locationRepository.getBackground());
        // A missing extra, or a subscription without a location, closes the screen, so later code
        // can use the location without null checks.
        locationSubscription = (LocationSubscription) getIntent().getSerializableExtra(INPUT_LOCATION);
        if (locationSubscription == null || locationSubscription.getLocation() == null) {
            // TODO: an error might be shown
            finish();
            return;
        }

        binding.saveChangesButton.setOnClickListener(this::onSendOfferClicked);
        binding.removeLocationBtn.setOnClickListener(this::onLocationRemoveButtonClicked);
        binding.close.setOnClickListener(this::onCloseClicked);

        String homeLocationId = userIdResolver.getHomeLocationId();
        // equalsIgnoreCase with a null home id returns false, so the location is then treated as
        // not home.
        isHome = locationSubscription.getLocation().getBusinessId().equalsIgnoreCase(homeLocationId);

        binding.locationIconBox.setVisibility(isHome ? View.GONE : View.VISIBLE);
        binding.locationIconHome.setVisibility(isHome ? View.VISIBLE : View.GONE);

        binding.locationName.setText(locationSubscription.getLocation().getDisplayName());
        binding.locationAddress.setText(locationSubscription.getLocation().getAddress());

        // Multiplies the stored distance by 0.000621371, the miles-per-metre factor. For example,
        // 5000 gives about 3.1, while 20000 gives about 12.4 and is shown truncated to 12.
        double distance = locationSubscription.getLocation().getDistance() * 0.000621371;

        // Zero or negative reads as unknown. At 10 or more, or when the value is too small to
        // survive a float cast, the whole-number format is used; otherwise the decimal format.
        if (distance <= 0) {
            binding.locationDistance.setText("--");
        } else if (distance >= 10 || (float)distance == 0) {
            binding.locationDistance.setText(String.format(getString(R.string.my_locations_mi), (int) distance));
        } else {
            binding.locationDistance.setText(String.format(getString(R.string.my_locations_mi_with_decimal), distance));
        }

        binding.rangeSliderContainer.addOnChangeListener(this::onValueChange);

        List<String> photoList = locationSubscription.getLocation().getPhotoList();
        // Only the first photo is shown. A null or empty list passes null to the image loader.
        String mainPhoto = photoList == null || photoList.isEmpty() ? null : photoList.get(0);
        RemoteImageUrlFixTool.setImage(binding.locationPic, mainPhoto, 0);

        binding.weekRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            updateDaysText();
            // Only a disabled button moves to the modified state. In the add state it is already
            // enabled and keeps its add label.
            if (!binding.saveChangesButton.isEnabled()) {
                setButtonStates(BUTTON_STATE_ADD_LOCATION_DONE_BUT_MODIFIED);
            }
        });
        // Without the ManageMyWorkPreferences permission the weekday group is disabled.
        binding.weekRadioGroup.setEnabled(permissionResolver
                .isAllowed(Permission.ManageMyWorkPreferences));

        if (locationSubscription.getLocation().isWantedLocation())
            binding.flame.setVisibility(View.VISIBLE);
        else
            binding.flame.setVisibility(View.GONE);

        // A subscription counts as active only if it exists and is enabled; otherwise the add
        // state is shown.
        if (locationSubscription.getSubscription() != null && locationSubscription.getSubscription().isEnable())
            setButtonStates(BUTTON_STATE_ADD_LOCATION_DONE);
        else
            setButtonStates(BUTTON_STATE_ADD_LOCATION);

        // Each schedule-preferences update toggles the progress view and re-seeds the range
        // slider.
        viewModel.getSchedulePreferencesModelLiveData().observe(this, this::onSchedulePreferencesModelChanged);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResumed();
    }

    @Override
    public void onLocationAdded(LocationSubscription locationSubscription) {
        LegionUtils.hideProgressDialog(this);
        // distance was erased from server. Have to restore from own variable
        locationSubscription.getLocation().setDistance(this.locationSubscription.getLocation().getDistance());
        // The old subscription has already been read for its distance, so it is safe to replace it
        // here.
        this.locationSubscription = locationSubscription;

        // Special case for home. It's not a typical server requests
        if (isHome) {
            locationRepository.setHomeLocation(locationSubscription);
            finish();
            return;
        }

        // Non-home locations are added to the user's list and replace the cached copy. The success
        // screen then opens with request code 1, which onActivityResult turns into closing this
        // screen.
        locationRepository.addMyLocation(locationSubscription);
        locationRepository.replaceLocation(this.locationSubscription);
        startActivityForResult(SubscriptionSuccessActivity.getIntent(this,
                locationSubscription.getLocation().getName()), 1);
    }

    @Override
    public void onLocationRemoved(LocationSubscription locationSubscription) {
        LegionUtils.hideProgressDialog(this);
        // distance was erased from server. Have to restore from own variable
        locationSubscription.getLocation().setDistance(this.locationSubscription.getLocation().getDistance());
        this.locationSubscription = locationSubscription;

        // Mirrors onLocationAdded: drop the location from the user's list, refresh the cached
        // copy, and close.
        locationRepository.removeMyLocation(locationSubscription);
        locationRepository.replaceLocation(this.locationSubscription);
        finish();
    }

    @Override
    public void onSessionExpired() {
        // Every error callback first hides the progress dialog that a save with progress may have
        // opened, then shows its own message.
        LegionUtils.hideProgressDialog(this);
        LegionUtils.doLogoutDueInvalidSessionId(this);
    }

    @Override
    public void onServerError() {
        LegionUtils.hideProgressDialog(this);
        LegionUtils.showContactUsPopup(this);
    }

    @Override
    public void onError(Throwable e) {
        LegionUtils.hideProgressDialog(this);
        LegionUtils.showContactUsPopup(this);
    }

    @Override
    public void onNoInternetConnection() {
        LegionUtils.hideProgressDialog(this);
        LegionUtils.showOfflineDialog(this);
    }

    @Override
    public void onErrorCode(String errorMessage) {
        LegionUtils.hideProgressDialog(this);
        LegionUtils.showDialog(this, errorMessage, true);
    }

    @Override
    protected void onDestroy() {
        // Undoes the attach from onCreate and clears the repository's background bitmap that
        // onCreate displayed.
        super.onDestroy();
        presenter.dettachMvpView();
        locationRepository.setBackground(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the success screen, including a cancel, closes this screen too.
        if (requestCode == 1)
            onCloseClicked(binding.close);
    }

    @Override
    public void onSsoSessionExpired() {
        LegionUtils.hideProgressDialog(this);
        // Reads the logout URL and enterprise name from a fresh prefs manager and hands them to
        // LogoutTool.
        LegionPrefsManager prefsManager = new LegionPrefsManager(this);
        LogoutTool.quit(this, prefsManager.get("logourl"),
                prefsManager.get("enterpriseName"));
    }

    @Override
    public void onPositiveClicked(RegularMessagePopupArguments arguments) {
        super.onPositiveClicked(arguments);
        // Saves without a progress dialog and keeps the current enable state.
        saveInBackground();
    }

    /**
     * Sets the save button's label, enabled state and alpha, and the remove button's visibility.
     * For a home location the add state recurses into the done state, so home never shows the add
     * label. For example, a home location that is not subscribed ends with a disabled save-changes
     * button at half alpha and no remove button.
     */
    private void setButtonStates(int state) {
        switch (state) {
            case BUTTON_STATE_ADD_LOCATION: {
                binding.saveChangesButton.setText(R.string.my_locations_add_location);
                binding.saveChangesButton.setEnabled(true);
                binding.saveChangesButton.setAlpha(1.0f);
                binding.removeLocationBtn.setVisibility(View.GONE);
                if (isHome) setButtonStates(BUTTON_STATE_ADD_LOCATION_DONE);
                break;
            }
            case BUTTON_STATE_ADD_LOCATION_DONE:
            case BUTTON_STATE_ADD_LOCATION_DONE_BUT_MODIFIED: {
                binding.saveChangesButton.setText(R.string.my_locations_save_changes);
                // Enabled only when there are unsaved edits and the user may manage work
                // preferences; otherwise the button is dimmed to 0.5.
                boolean isEnabled = state == BUTTON_STATE_ADD_LOCATION_DONE_BUT_MODIFIED
                        && permissionResolver.isAllowed(Permission.ManageMyWorkPreferences);
                binding.saveChangesButton.setEnabled(isEnabled);
                binding.saveChangesButton.setAlpha(isEnabled ? 1.0f : 0.5f);
                binding.removeLocationBtn.setVisibility(View.VISIBLE);
            }
        }
        // Whenever the remove button ends up hidden, the save button gets full width with 64 dp
        // side margins and an 8 dp bottom margin.
        if (isHome) binding.removeLocationBtn.setVisibility(View.GONE);
        if (binding.removeLocationBtn.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                    .WRAP_CONTENT);

            int margin8 = LegionUtils.dpToPixels(this, 64);
            layoutParams.setMargins(margin8,0,margin8, LegionUtils.dpToPixels(this,8));
            binding.saveChangesButton.setLayoutParams(layoutParams);
        }
    }

    private void onValueChange(RangeSlider slider, float value, boolean fromUser) {

        // A slider in an invalid state is logged, and the label and button state are left
        // unchanged.
        final int[] thumbsPositions;
        try {
            thumbsPositions = binding.rangeSliderContainer.getThumbsPositions();
        } catch (IllegalRangeSliderStateException e) {
            fastLogger.log(this, "onValueChange", e);
            return;
        }
        final int start = thumbsPositions[0];
        final int end = thumbsPositions[1];

        // Shows the thumb positions as an hours range. For example, thumbs at 4 and 8 fill
        // hrs_range with 4 and 8.
        binding.shiftCount.setText(getString(R.string.hrs_range, start, end));

        if (!binding.saveChangesButton.isEnabled()) {
            setButtonStates(BUTTON_STATE_ADD_LOCATION_DONE_BUT_MODIFIED);
        }
    }

    /**
     * Explicit saves show a progress dialog. The flag is true from the save button and false from
     * the remove button.
     */
    private void saveWithEnable(boolean enable) {
        save(enable, true);
    }

    private void saveInBackground() {
        // Keeps the current subscription state, so a background save does not change whether the
        // location is enabled.
        boolean enable = locationSubscription.getSubscription() != null
                && locationSubscription.getSubscription().isEnable();
        save(enable, false);
    }

    /**
     * Reads the two thumbs as the shift-length range and sends them with the business id, the
     * stored workerId preference and the checked weekdays. If the slider is in an invalid state,
     * the error is logged and nothing is sent.
     */
    private void save(boolean enable, boolean showProgress) {
        try {
            final int[] thumbsPositions = binding.rangeSliderContainer.getThumbsPositions();
            final int start = thumbsPositions[0];
            final int end = thumbsPositions[1];

            presenter.saveLocation(
                    locationSubscription.getLocation().getBusinessId(),
                    mPrefsManager.get("workerId"),
                    start,
                    end,
                    enable,
                    binding.weekRadioGroup.getChecks(),
                    showProgress
            );
        } catch (IllegalRangeSliderStateException e) {
            fastLogger.log(this, "save", e);
        }
    }

    private void updateDaysText() {
        int count = binding.weekRadioGroup.getNumOfChecks();
        // One checked day gives "1 day"; any other count, including 0, uses the plural.
        String text = count == 1 ? "1 " + getString(R.string.day) : count + " " + getString(R.string.days);
        binding.numberOfDays.setText(text);
    }

    private void onSendOfferClicked(View view) {
        saveWithEnable(true);
    }

    private void onLocationRemoveButtonClicked(View view) {
        saveWithEnable(false);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * requireNonNull throws a NullPointerException if the extra is missing. The arguments target
     * this location's business id, with the first flag false.
     */
    private WorkPreferenceArguments getWorkPreferenceArguments() {
        final Intent intent = getIntent();
        Location location = Objects.requireNonNull(
                intentProcessor.extractSerializable(intent, INPUT_LOCATION, LocationSubscription.class)
        ).getLocation();
        return new WorkPreferenceArguments(false, location.getBusinessId());
    }

    private void onSchedulePreferencesModelChanged(SchedulePreferencesModel model) {
        // A null model is ignored. A model without schedule preferences only updates the progress
        // view.
        if (model == null) {
            return;
        }

        if (model.isProgressViewVisible()) {
            showProgress();
        } else {
            hideProgress();
        }

        SchedulePreferences schedulePreferences = model.getSchedulePreferences();
        if (schedulePreferences == null) return;
        try {
            // Configures the slider from the preferences first, then labels the range from the
            // thumbs it now holds. An invalid slider state is logged and the label is left as it
            // was.
            BindingExtKt.setupShiftLength(binding.rangeSliderContainer, schedulePreferences, true);
            final int[] thumbsPositions = binding.rangeSliderContainer.getThumbsPositions();
            BindingExtKt.setRangeLabel(binding.shiftCount, thumbsPositions, R.string.hrs);
        } catch (IllegalRangeSliderStateException e) {
            fastLogger.log(this, "onSchedulePreferencesModelChanged", e);
        }
    }

    @Override
    public Context getMvpContext() {
        return this;
    }
}
