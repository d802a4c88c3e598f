/*
 * Open or cover offer details screen built on BaseShiftOfferDetailsActivity. createViewModel reads
 * the offer arguments from the intent into the inherited field, and the buttons call the base
 * claim and decline handlers. Two LiveData drive the views. The main model fills the title, expiry
 * label, shift row, address, notes, action buttons and any navigation event. The note container is
 * bound to the notes item through bindMeta.
 */
package co.velrevel.client.activities.offer.details.open.legacy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.notes.list.NoteModelContainer;
import co.velrevel.client.activities.offer.details.common.BaseShiftOfferDetailsActivity;
import co.velrevel.client.activities.supporting.common.SimpleShiftModel;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.databinding.ActivityOpenShiftOfferDetailsBinding;
import co.velrevel.client.ui.notes.bindings.ShiftNotesBindingKt;

import javax.inject.Inject;

import models.ShiftOffer;

import tabs.schedule.view.utils.multirole.adapters.ScheduleWeekDayBindingExtKt;

/**
 * An open (or cover) shift offer: the shift's day, time, role and location, the offer's state, its
 * notes (which open the notes screen), and claiming it (through the confirm-claim dialog) or
 * declining it. A claimed or declined offer closes the screen with RESULT_OK, so the offers list
 * refreshes.
 */
public class OpenShiftOfferDetailsActivity extends BaseShiftOfferDetailsActivity<OpenShiftOfferDetailsViewModel> {

    @Inject
    OpenShiftOfferDetailsViewModel.Factory factory;

    private ActivityOpenShiftOfferDetailsBinding binding;

    @Override
    protected OpenShiftOfferDetailsViewModel createViewModel() {
        // Stored before the view model is made, because onModelChanged and the base claim and
        // decline handlers read it as well.
        arguments = getIntent().getParcelableExtra("arguments");
        return getAssistedViewModel(factory, OpenShiftOfferDetailsViewModel.class, arguments);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenShiftOfferDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.homeToolbarLayout.toolbarBack.setOnClickListener(v -> finish());
        binding.homeToolbarLayout.toolbarActionButton.setVisibility(View.GONE);
        binding.itemShiftNotes.getRoot().setOnClickListener(v -> viewModel.onShiftNotesClicked());
        binding.btnClaimYourShiftOffer.setOnClickListener(v -> onClaimClicked());
        // finish runs only after a successful decline has set RESULT_OK.
        binding.declineTv.setOnClickListener(v -> onDeclineClicked(this::finish));
        viewModel.getModelLiveData().observe(this, this::onModelChanged);
        viewModel.getNoteModelContainerLiveData().observe(this, this::onNoteModelContainerChanged);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume is reported, including the return from a screen this one opened.
        viewModel.onResumed();
    }

    private void onModelChanged(OpenShiftOfferDetailsModel model) {
        // A cover offer gets the cover_shift_title title; any other offer gets open_shift.
        binding.homeToolbarLayout.tvTitle.setText(model.isCoverShiftOffer() ? R.string.cover_shift_title : R.string.open_shift);
        binding.offerAppTv.setText(model.getExpirationLabel());
        SimpleShiftModel shift = model.getRenderData();
        // Without render data, the shift row is hidden and left unbound.
        binding.itemScheduleWeekDayLayout.getRoot().setVisibility(shift == null ? View.GONE : View.VISIBLE);
        if (shift != null) {
            ScheduleWeekDayBindingExtKt.bindData(binding.itemScheduleWeekDayLayout, shift.getEmptyDayModel(),
                    shift.getWeekDaySchedule(), null, true, false, true, null);
        }
        ShiftOffer offer = arguments.getShiftOffer();
        // A missing offer or staffing shift leaves the address empty.
        binding.tvAddress.setText(offer == null || offer.getStaffingShift() == null ? null
                : offer.getStaffingShift().getBusinessKey().getAddress());
        ShiftNotesBindingKt.bind(binding.itemShiftNotes, model.getNoteModel());
        // The comparison ignores case, so "PROPOSED" also shows the decline and claim buttons. Any
        // other status, or null, hides them.
        boolean isProposed = "Proposed".equalsIgnoreCase(model.getOfferStatus());
        binding.declineAndClaimLayout.setVisibility(isProposed ? View.VISIBLE : View.GONE);
        SingleEvent<IFeature> feature = model.getFeature();
        // When there is no event, or the event holds no value, null is handed to
        // featureNavigation.
        featureNavigation.navigate(this, feature == null ? null : (IFeature) feature.getValue());
    }

    private void onNoteModelContainerChanged(NoteModelContainer container) {
        ShiftNotesBindingKt.bindMeta(binding.itemShiftNotes, container, viewModel);
    }

}
