/*
 * Screen listing the offers made for a shift and the status of each. The shift and the known
 * offers come in as serializable extras and are handed to the view model. Its offer LiveData
 * rebuilds the rows each time it changes: first with the offers passed in, then with the server's
 * list.
 */
package co.velrevel.client.activities.supporting.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.ItemCoverOfferStatusBinding;
import co.velrevel.client.databinding.SwapStatusToolbarBinding;

import java.util.List;

import javax.inject.Inject;

import models.ScheduleWorkerShift;
import models.ShiftOffer;
import models.WorkerKey;

/**
 * Where each offer made for the worker's shift stands: who it went to and its status.
 */
public class ShiftReassignStatusActivity extends BaseViewModelActivity<ShiftReassignStatusViewModel> {

    @Inject
    IFeatureNavigation navigation;
    @Inject
    ShiftReassignStatusViewModel.Factory factory;

    private LinearLayout offers;

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected ShiftReassignStatusViewModel createViewModel() {
        ScheduleWorkerShift shift = (ScheduleWorkerShift) getIntent().getSerializableExtra("scheduleWorkerShift");
        // The extra is cast unchecked to a list of ShiftOffer, hence the suppressed warning.
        List<ShiftOffer> offers = (List<ShiftOffer>) getIntent().getSerializableExtra("shiftOfferList");
        return getAssistedViewModel(factory, ShiftReassignStatusViewModel.class,
                new ShiftReassignStatusViewModel.ShiftReassignStatusArguments(shift, offers));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_reassign_status);
        SwapStatusToolbarBinding toolbar = SwapStatusToolbarBinding.bind(findViewById(R.id.toolBar));
        toolbar.tvTitle.setText(R.string.covers_and_swaps);
        // Back here closes the screen directly, without going through the view model.
        toolbar.toolbarBack.setOnClickListener(v -> finish());
        offers = findViewById(R.id.offersLL);
        viewModel.getOffersLiveData().observe(this, this::showOffers);
    }

    private void showOffers(List<ShiftOffer> shiftOffers) {
        // Rows are rebuilt from scratch on every update, so the second list replaces the first
        // instead of adding to it.
        offers.removeAllViews();
        for (ShiftOffer offer : shiftOffers) {
            // Inflated straight into the container with attach set to true, one row per offer in
            // list order.
            ItemCoverOfferStatusBinding row = ItemCoverOfferStatusBinding.inflate(LayoutInflater.from(this), offers, true);
            WorkerKey worker = offer.getWorker();
            // With no worker, the row shows the generic cover request label and blank initials.
            row.nameTV.setText(worker != null ? worker.getDisplayName() : getString(R.string.cover_request));
            row.ivPicSquareIV.setText(worker != null ? worker.getInitials() : "");
            row.statusTV.setText(offer.getOfferStatus());
            row.ivPicCircleIv.setVisibility(View.GONE);
            row.leadIv.setVisibility(View.GONE);
            row.leadIvCircular.setVisibility(View.GONE);
        }
    }
}
