/*
 * Recommended-flow offer details, sharing the open-offer layout and the base claim and decline
 * handlers. The view model's two LiveData split the work. The main model only carries navigation
 * events. The UserInterfaceModel sets every label, icon, color and visibility; the address is
 * still read from the intent's offer.
 */
package co.velrevel.client.activities.offer.details.open.recommended;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.activities.offer.details.common.BaseShiftOfferDetailsActivity;
import co.velrevel.client.activities.supporting.common.SimpleShiftModel;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.databinding.ActivityOpenShiftOfferDetailsBinding;
import co.velrevel.client.ui.notes.bindings.ShiftNotesBindingKt;

import javax.inject.Inject;

import models.ShiftOffer;

import tabs.schedule.view.utils.multirole.adapters.ScheduleWeekDayBindingExtKt;

/**
 * An open shift offer of the recommended offers page: the offer's title and state, the shift's day,
 * time, role and location, availability, peak hours, estimated pay and phone as BasicMapper maps
 * them; claiming (through the confirm-claim dialog) or declining closes it with RESULT_OK, so the
 * page refreshes.
 */
public class RecommendedFlowOpenShiftOfferDetailsActivity
        extends BaseShiftOfferDetailsActivity<RecommendedFlowOpenShiftOfferDetailsViewModel> {

    @Inject
    RecommendedFlowOpenShiftOfferDetailsViewModel.Factory factory;

    private ActivityOpenShiftOfferDetailsBinding binding;

    @Override
    protected RecommendedFlowOpenShiftOfferDetailsViewModel createViewModel() {
        // The inherited arguments field is filled here, before the view model exists, because the
        // claim, decline and address code all read it.
        arguments = getIntent().getParcelableExtra("arguments");
        return getAssistedViewModel(factory, RecommendedFlowOpenShiftOfferDetailsViewModel.class, arguments);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenShiftOfferDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.homeToolbarLayout.toolbarBack.setOnClickListener(v -> finish());
        binding.homeToolbarLayout.toolbarActionButton.setVisibility(View.GONE);
        binding.btnClaimYourShiftOffer.setOnClickListener(v -> onClaimClicked());
        // finish follows only a successful decline, after RESULT_OK has been set.
        binding.declineTv.setOnClickListener(v -> onDeclineClicked(this::finish));
        viewModel.getModelLiveData().observe(this, model -> {
            SingleEvent<IFeature> feature = model.getFeatureEvent();
            // When there is no event, or the event holds no value, null goes to featureNavigation.
            featureNavigation.navigate(this, feature == null ? null : (IFeature) feature.getValue());
        });
        viewModel.getUserInterfaceModelLiveData().observe(this, this::onUserInterfaceModelChanged);
    }

    /**
     * Runs on each UserInterfaceModel emission and sets every view from it again.
     */
    private void onUserInterfaceModelChanged(UserInterfaceModel ui) {
        binding.homeToolbarLayout.tvTitle.setText(ui.getTitleLabel());
        binding.offerAppTv.setText(ui.getOfferStatusLabel());
        binding.offerAppTv.setGravity(ui.getOfferStatusLabelGravity());
        binding.offerAppTv.setBackgroundColor(ui.getOfferStatusBackgroundColor());
        SimpleShiftModel shift = ui.getShiftRenderData();
        // Visibility follows isShiftInfoContainerVisible, but binding needs render data, so a
        // visible row with no render data is left unbound.
        binding.itemScheduleWeekDayLayout.getRoot().setVisibility(ui.isShiftInfoContainerVisible() ? View.VISIBLE : View.GONE);
        if (shift != null) {
            ScheduleWeekDayBindingExtKt.bindData(binding.itemScheduleWeekDayLayout, shift.getEmptyDayModel(),
                    shift.getWeekDaySchedule(), null, true, false, true, null);
        }
        ShiftOffer offer = arguments.getShiftOffer();
        // Empty when the offer or its staffing shift is missing.
        binding.tvAddress.setText(offer == null || offer.getStaffingShift() == null ? null
                : offer.getStaffingShift().getBusinessKey().getAddress());
        // Always shown; only its left icon changes, and 0 for the other three sides means no
        // drawable there.
        binding.tvAvailability.setVisibility(View.VISIBLE);
        binding.tvAvailability.setCompoundDrawablesWithIntrinsicBounds(ui.getAvailabilityIcon(), 0, 0, 0);
        binding.itemShiftPeakHoursAndBreaks.tvPeakHours.setText(ui.getPeakHoursLabel());
        binding.itemShiftPeakHoursAndBreaks.tvPeakHours.setCompoundDrawablesWithIntrinsicBounds(ui.getPeakHorsIcon(), 0, 0, 0);
        // The pay text is set even when its container is hidden.
        binding.estimatedPayContainer.setVisibility(ui.isEstimatedPayVisible() ? View.VISIBLE : View.GONE);
        binding.tvCost.setText(ui.getEstimatedPayLabel());
        // A null phone label hides the whole row.
        binding.linearMobileNumber.setVisibility(ui.getPhoneNumberLabel() == null ? View.GONE : View.VISIBLE);
        binding.tvMobileNumber.setText(ui.getPhoneNumberLabel());
        ShiftNotesBindingKt.bind(binding.itemShiftNotes, ui.getNoteModel());
        // The bottom layout and each button are shown or hidden separately, so the container can
        // be visible with either button hidden.
        binding.bottomLayout.setVisibility(ui.isActionButtonsContainerVisible() ? View.VISIBLE : View.GONE);
        binding.declineTv.setVisibility(ui.isDeclineButtonVisible() ? View.VISIBLE : View.GONE);
        binding.btnClaimYourShiftOffer.setVisibility(ui.isClaimButtonVisible() ? View.VISIBLE : View.GONE);
    }
}
