/*
 * Shows the user's home location and lets them edit its work preferences: preferred weekdays in
 * weekRadioGroup and a shift-length range in lengthRangeBar. MyHomeLocationViewModel supplies the
 * MyHomeLocationSetting that fills name, address, picture and days, and it receives saved changes.
 * NewWorkPreferenceViewModel, built in onInjected from the bundle arguments, supplies the
 * SchedulePreferences that configure the slider. User edits update the labels and notify an
 * optional OnHomeSettingChangeListener, while onPositiveClicked and getMyHomeLocationSetting read
 * the controls back. The binding is cleared in onDestroyView, so every callback that touches the
 * view checks it first.
 */
package co.velrevel.client.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.LegionApplication;

import base.BaseViewModelFragment;

import co.velrevel.client.R;
import co.velrevel.client.base.IFragmentViewModelHelper;
import co.velrevel.client.databinding.FragmentMyHomeLocationBinding;
import co.velrevel.client.fragments.preference.work.BindingExtKt;
import co.velrevel.client.fragments.preference.work.NewWorkPreferenceViewModel;
import co.velrevel.client.fragments.preference.work.SchedulePreferencesModel;
import co.velrevel.client.fragments.preference.work.WorkPreferenceArguments;
import co.velrevel.client.models.MyHomeLocationSetting;
import co.velrevel.client.models.local.schedule.SchedulePreferences;
import co.velrevel.client.ui.dialogs.RegularMessagePopupArguments;
import co.velrevel.client.ui.views.range.IllegalRangeSliderStateException;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.viewmodel.MyHomeLocationViewModel;

import com.google.android.material.slider.RangeSlider;

import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import interfaces.OnHomeSettingChangeListener;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import utils.AndroidUtils.IBundleProcessor;
import utils.RemoteImageUrlFixTool;

public class MyHomeLocationFragment extends BaseViewModelFragment<MyHomeLocationViewModel>
        implements IFragmentViewModelHelper
{
    /**
     * Decides whether the weekday picker is editable when a setting is shown.
     */
    @Inject
    IPermissionResolver permissionResolver;
    @Inject
    NewWorkPreferenceViewModel.Factory factory;
    @Inject
    IBundleProcessor bundleProcessor;
    @Inject
    IUserIdResolver userIdResolver;

    @Inject
    @Named("ONBOARDING")
    ViewModelProvider.Factory onboardingViewModelFactory;

    private NewWorkPreferenceViewModel workPreferenceViewModel;

    private FragmentMyHomeLocationBinding binding;
    private OnHomeSettingChangeListener onHomeSettingChangeListener;

    /**
     * Arguments built here carry true as their first value, whereas extractWorkPreferenceArguments
     * builds false when the fragment has no arguments at all.
     */
    public static MyHomeLocationFragment newInstance(final String homeLocationId) {
        final Bundle bundle = pack(new WorkPreferenceArguments(true, homeLocationId));

        final MyHomeLocationFragment myHomeLocationFragment = new MyHomeLocationFragment();
        myHomeLocationFragment.setArguments(bundle);
        return myHomeLocationFragment;
    }

    @Override
    protected void onInjected(@NonNull final Context context) {
        super.onInjected(context);

        // Needs the injected factory, bundleProcessor and userIdResolver, and both onViewCreated
        // and onResume use the resulting view model.
        workPreferenceViewModel = getRootAssistedViewModel(context, factory, NewWorkPreferenceViewModel.class, extractWorkPreferenceArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = FragmentMyHomeLocationBinding.inflate(inflater, container, false);

        // All seven days by default
        final String arrayValues = "7 " + getString(R.string.days);
        binding.numberOfDays.setText(arrayValues);

        binding.lengthRangeBar.addOnChangeListener(this::onRangeChanged);

        binding.weekRadioGroup.setOnCheckedChangeListener((buttonView, isChecked) -> {
            final int numOfDays = buttonView.getNumOfChecks();
            // The singular form is used only for exactly one day: 1 gives "1 " plus R.string.day,
            // while 0 or 3 give the count plus R.string.days.
            final String hasSelected = (numOfDays == 1) ? "1 " + getString(R.string.day) : numOfDays + " " + getString(R.string.days);
            binding.numberOfDays.setText(hasSelected);

            notifyHomeSettingChanged();
        });

        return binding.getRoot();
    }

    @Override
    protected MyHomeLocationViewModel createViewModel(@NonNull final Context context) {
        return getViewModel(onboardingViewModelFactory, MyHomeLocationViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes again on every resume rather than once in onViewCreated, then resumes the
        // work preference view model.
        subscribe(viewModel.getLiveData(), this::onMyHomeLocationSettingChanged);
        workPreferenceViewModel.onResumed();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        workPreferenceViewModel.getSchedulePreferencesModelLiveData().observe(getViewLifecycleOwner(),
                this::onSchedulePreferencesModelChanged);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes the setting, range and schedule callbacks return early once
        // the view is gone.
        binding = null;
    }

    private void onMyHomeLocationSettingChanged(final MyHomeLocationSetting myHomeLocationSetting) {
        if (binding == null) {
            return;
        }

        if (myHomeLocationSetting == null) {
            return;
        }

        binding.locationName.setText(myHomeLocationSetting.getTitle());
        binding.locationAddress.setText(myHomeLocationSetting.getAddress());

        final String imageUrl = myHomeLocationSetting.getImageUrl();
        // An empty or null URL leaves the picture view unchanged.
        if (!TextUtils.isEmpty(imageUrl)) {
            RemoteImageUrlFixTool.setImage(binding.locationPic, imageUrl, 0);
        }

        binding.weekRadioGroup.setChecks(myHomeLocationSetting.getPreferredDays());
        // Checks are applied first, then the group is enabled only for users allowed
        // ManageMyWorkPreferences; for everyone else the days stay disabled.
        binding.weekRadioGroup.setEnabled(permissionResolver.isAllowed(Permission.ManageMyWorkPreferences));

        if (onHomeSettingChangeListener != null) {
            onHomeSettingChangeListener.onLoadComplete();
        }
    }

    public void setHomeSettingChangeListener(final OnHomeSettingChangeListener onHomeSettingChangeListener) {
        this.onHomeSettingChangeListener = onHomeSettingChangeListener;
    }

    private void notifyHomeSettingChanged() {
        if (onHomeSettingChangeListener != null) {
            onHomeSettingChangeListener.onSettingChanged(false);
        }
    }

    /**
     * Builds a fresh setting that holds only shift length and days; title, address and image are
     * left unset. Without a view, the range falls back to 0 to 0 and the days stay unset. A slider
     * in a bad state throws IllegalRangeSliderStateException to the caller.
     */
    public MyHomeLocationSetting getMyHomeLocationSetting() throws IllegalRangeSliderStateException {
        final MyHomeLocationSetting myHomeLocationSetting = new MyHomeLocationSetting();

        final int[] shiftLength;
        if (binding != null) {
            shiftLength = binding.lengthRangeBar.getThumbsPositions();
        } else {
            shiftLength = new int[] {0, 0};
        }

        myHomeLocationSetting.setPreferredShiftLengthMin(shiftLength[0]);
        myHomeLocationSetting.setPreferredShiftLengthMax(shiftLength[1]);
        if (binding != null) {
            myHomeLocationSetting.setPreferredDays(binding.weekRadioGroup.getChecks());
        }
        return myHomeLocationSetting;
    }

    @Override
    public void onPositiveClicked(final RegularMessagePopupArguments arguments) {
        if (binding == null) {
            return;
        }

        final int[] shiftLength;
        // A slider in a bad state is logged and nothing is saved; otherwise the minimum at index
        // 0, the maximum at index 1 and the checked days go to the view model.
        try {
            shiftLength = binding.lengthRangeBar.getThumbsPositions();
        } catch (IllegalRangeSliderStateException e) {
            provideFastLogger().log(this, "onPositiveClicked", e);
            return;
        }

        viewModel.updateSettingsPreferences(shiftLength[0], shiftLength[1], binding.weekRadioGroup.getChecks());
    }

    private void onRangeChanged(final RangeSlider slider, final float value, final boolean fromUser) {
        if (binding == null) {
            return;
        }

        final List<Float> values = slider.getValues();
        // Needs both thumbs; a single-value slider leaves the label and the listener untouched.
        if (values.size() < 2) {
            return;
        }

        final Float minValue = values.get(0);
        final Float maxValue = values.get(1);

        if (minValue != null && maxValue != null) {
            // intValue truncates, so thumbs at 4.0 and 8.5 are shown as 4 and 8.
            final String label = getString(R.string.hrs_range, minValue.intValue(), maxValue.intValue());
            binding.shiftLength.setText(label);

            notifyHomeSettingChanged();
        }
    }

    private void onSchedulePreferencesModelChanged(final SchedulePreferencesModel model) {
        if (binding == null) {
            return;
        }

        if (model == null) {
            return;
        }

        final SchedulePreferences schedulePreferences = model.getSchedulePreferences();

        if (schedulePreferences == null) {
            return;
        }

        try {
            // The slider is configured from the schedule preferences before its thumbs are read
            // for the label; any failure in either step is logged and leaves the label as it was.
            BindingExtKt.setupShiftLength(binding.lengthRangeBar, schedulePreferences, true);

            final int[] thumbsPositions = binding.lengthRangeBar.getThumbsPositions();
            BindingExtKt.setRangeLabel(binding.shiftLength, thumbsPositions, R.string.hrs);
        } catch (final Exception e) {
            LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "onSchedulePreferencesModelChanged", e);
        }
    }

    @NonNull
    private WorkPreferenceArguments extractWorkPreferenceArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            final WorkPreferenceArguments arguments = bundleProcessor.getParcelable(args, "PAYLOAD_PARCELABLE",
                    WorkPreferenceArguments.class);
            // A bundle without the parcelable makes requireNonNull throw NullPointerException.
            return Objects.requireNonNull(arguments);
        } else {
            // With no arguments, the user's home location id is used, and a null id becomes an
            // empty string.
            final String locationId = userIdResolver.getHomeLocationId();
            return new WorkPreferenceArguments(false, locationId == null ? "" : locationId);
        }
    }
}
