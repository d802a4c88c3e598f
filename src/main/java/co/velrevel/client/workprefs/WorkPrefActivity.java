/*
 * Shows the work preference form in the activity's fragment container and drives it from
 * NewWorkPreferenceViewModel. The view model gets the arguments from the intent extra, or defaults
 * for the home location. Each model it publishes is bound into the form and decides whether save
 * is enabled. Moving a slider rewrites its label at once. Save reads the three sliders, the switch
 * and the comment and hands them to the view model.
 */
package co.velrevel.client.workprefs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityWorkPrefBinding;
import co.velrevel.client.databinding.FragmentWorkPrefBinding;
import co.velrevel.client.fragments.preference.work.BindingExtKt;
import co.velrevel.client.fragments.preference.work.NewWorkPreferenceViewModel;
import co.velrevel.client.fragments.preference.work.WorkPreferenceArguments;
import co.velrevel.client.ui.views.range.IllegalRangeSliderStateException;
import co.velrevel.client.ui.views.range.RangeSliderContainer;
import co.velrevel.client.usecases.IUserIdResolver;

import javax.inject.Inject;

/**
 * The worker's work preferences at a business (the one of the arguments, else the home location):
 * hours and shifts a week, shift length, volunteering for more work, saved with a comment.
 */
public class WorkPrefActivity extends BaseViewModelActivity<NewWorkPreferenceViewModel> {

    /**
     * The intent extra key for the WorkPreferenceArguments parcelable read in createViewModel.
     */
    public static final String ARGUMENTS = "workPreferenceArguments";

    @Inject
    NewWorkPreferenceViewModel.Factory factory;
    @Inject
    IUserIdResolver userIdResolver;

    private FragmentWorkPrefBinding binding;

    @NonNull
    @Override
    protected NewWorkPreferenceViewModel createViewModel() {
        // With no extra, the view model gets false and the home location id, so the screen still
        // opens for the home location.
        WorkPreferenceArguments arguments = getIntent().getParcelableExtra(ARGUMENTS);
        return getAssistedViewModel(factory, NewWorkPreferenceViewModel.class, arguments != null ? arguments
                : new WorkPreferenceArguments(false, userIdResolver.getHomeLocationId()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWorkPrefBinding activityBinding = ActivityWorkPrefBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());
        activityBinding.toolbar.setTitle(R.string.work_preferences);
        // The fragment layout is inflated straight into the activity's container and attached,
        // with no fragment involved, so binding is the only handle to the form's views.
        binding = FragmentWorkPrefBinding.inflate(getLayoutInflater(), activityBinding.fragmentContainer, true);
        binding.saveButton.setOnClickListener(v -> onSaveClicked());
        // A dragged thumb shows in its label at once, as the location screen's slider does.
        binding.hoursRangeSliderContainer.addOnChangeListener((slider, value, fromUser) ->
                showRange(binding.hoursRangeSliderContainer, binding.hoursWeekCount, R.string.hrs));
        binding.shiftsLengthRangeSliderContainer.addOnChangeListener((slider, value, fromUser) ->
                showRange(binding.shiftsLengthRangeSliderContainer, binding.shiftLengthRange, R.string.hrs));
        binding.shiftsAmountRangeSliderContainer.addOnChangeListener((slider, value, fromUser) ->
                showRange(binding.shiftsAmountRangeSliderContainer, binding.shiftWeekCount, R.string.shifts));
        // Every model that arrives rebinds the form and sets save's enabled state, so the button
        // follows the view model rather than the form's own input.
        viewModel.getSchedulePreferencesModelLiveData().observe(this, model -> {
            BindingExtKt.bind(binding, model);
            binding.saveButton.setEnabled(model.isSaveButtonEnabled());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume after the base class's, including returns from other screens.
        viewModel.onResumed();
    }

    /**
     * If a slider reports an illegal state, its label stays as it was; the exception is logged and
     * not rethrown.
     */
    private void showRange(RangeSliderContainer container, TextView label, int unit) {
        try {
            BindingExtKt.setRangeLabel(label, container.getThumbsPositions(), unit);
        } catch (IllegalRangeSliderStateException e) {
            fastLogger.log(this, "showRange", e);
        }
    }

    /**
     * Positions are read in argument order. If any slider throws, the view model is never called
     * and nothing is saved; the error is only logged.
     */
    private void onSaveClicked() {
        try {
            viewModel.onSaveClicked(binding.hoursRangeSliderContainer.getThumbsPositions(),
                    binding.shiftsLengthRangeSliderContainer.getThumbsPositions(),
                    binding.shiftsAmountRangeSliderContainer.getThumbsPositions(),
                    binding.showVSLSwitch.isChecked(), binding.requestComments.getText().toString());
        } catch (IllegalRangeSliderStateException e) {
            fastLogger.log(this, "onSaveClicked", e);
        }
    }
}
