package co.velrevel.client.shift.offer.claim.view;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ConfirmClaimOfferDialogBinding;
import co.velrevel.client.rateapp.HappyMoment;
import co.velrevel.client.shift.offer.claim.models.OfferClaimModel;
import co.velrevel.client.shift.offer.claim.viewmodel.OfferClaimViewModel;

import java.util.function.Consumer;

import utils.LegionUtils;

/**
 * The confirm-claim dialog (layout confirm_claim_offer_dialog) over an OfferClaimViewModel: its
 * labels, confirm and cancel, the progress while the claim runs; a refused claim shows the message
 * the view model built, a claimed offer hands its happy moment to onHappyMoment and calls onClaimed.
 */
public final class ConfirmClaimOfferDialog {

    private ConfirmClaimOfferDialog() {
    }

    public static void show(FragmentActivity activity, OfferClaimViewModel viewModel,
                            Consumer<HappyMoment> onHappyMoment, Runnable onClaimed) {
        ConfirmClaimOfferDialogBinding binding = ConfirmClaimOfferDialogBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.agreeTV.setOnClickListener(v -> viewModel.onPositiveClick());
        binding.cancelTv.setOnClickListener(v -> viewModel.onNegativeClick());
        Observer<OfferClaimModel> observer = model -> {
            binding.descTextView.setText(model.getTopLabel());
            binding.msgTv.setText(model.getMiddleLabel());
            binding.footerTextView.setText(model.getBottomLabel());
            binding.alertLL.setVisibility(model.getIsMessageViewVisible() ? View.VISIBLE : View.GONE);
            binding.processingLL.setVisibility(model.getIsProgressViewVisible() ? View.VISIBLE : View.GONE);
            if (value(model.getDismissEvent()) != null || value(model.getIsIllegalState()) != null) {
                dialog.dismiss();
            }
            String errorMessage = value(model.getErrorMessageEvent());
            if (errorMessage != null) {
                LegionUtils.showDialog(activity, errorMessage, false);
            }
            if (value(model.getLegionErrorEvent()) != null) {
                LegionUtils.showContactUsPopup(activity);
            }
            HappyMoment happyMoment = value(model.getHappyMomentEvent());
            if (happyMoment != null) {
                onHappyMoment.accept(happyMoment);
            }
            if (value(model.getSuccessEvent()) != null) {
                onClaimed.run();
            }
        };
        viewModel.getClaimModelLiveData().observe(activity, observer);
        dialog.setOnDismissListener(d -> viewModel.getClaimModelLiveData().removeObserver(observer));
        binding.titleTextView.setText(R.string.claim);
        dialog.show();
    }

    private static <T> T value(SingleEvent<T> event) {
        return event == null ? null : event.getValue();
    }
}
