/*
 * Drives the offer-claim dialog. The whole screen state lives in one OfferClaimModel published
 * through LiveData, and each transition reads the current model, copies it into
 * OfferClaimModelBuilder, changes a few fields and publishes the result. setArguments is expected
 * first: it stores the arguments and publishes the initial model built from them. A positive click
 * runs the claim use case on the io scheduler and delivers the result on the ui scheduler, where
 * success or failure becomes success, dismiss, happy-moment or error events. When no arguments are
 * present, each of these paths publishes an illegal-state event instead.
 */
package co.velrevel.client.shift.offer.claim.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rateapp.HappyMoment;
import co.velrevel.client.rateapp.HappyMomentType;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.shift.offer.claim.business.IClaimOfferUseCase;
import co.velrevel.client.shift.offer.claim.business.OfferClaimResult;
import co.velrevel.client.shift.offer.claim.business.impl.ClaimSwapShiftOfferException;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;
import co.velrevel.client.shift.offer.claim.models.OfferClaimModel;
import co.velrevel.client.shift.offer.claim.models.OfferClaimModelBuilder;
import co.velrevel.client.usecases.IDateFormatter;
import co.velrevel.client.utils.Log;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import utils.LegionUtils;

public class OfferClaimViewModel extends BaseViewModel {
    private final MutableLiveData<OfferClaimModel> offerClaimModelMutableLiveData = new MutableLiveData<>();
    /**
     * Null until setArguments is called; the claim flow, the success handler and the default model
     * all read it.
     */
    private final AtomicReference<OfferClaimArguments> offerClaimArguments = new AtomicReference<>();
    @NonNull
    private final IStringResourcesResolver stringResourcesResolver;
    @NonNull
    private final IClaimOfferUseCase claimOfferUseCase;
    @NonNull
    private final ILegionErrorGenerator legionErrorGenerator;
    @NonNull
    private final ISchedulersProvider schedulersProvider;
    @NonNull
    private final IDateFormatter dateFormatter;

    /**
     * Subscription of the claim in flight; it is disposed before a new claim starts and when the
     * view model is cleared.
     */
    private Disposable claimDisposable;

    @Inject
    OfferClaimViewModel(@NonNull IStringResourcesResolver stringResourcesResolver,
                        @NonNull LegionPrefsManager legionPrefsManager,
                        @NonNull IClaimOfferUseCase claimOfferUseCase,
                        @NonNull ILegionErrorGenerator legionErrorGenerator,
                        @NonNull ISchedulersProvider schedulersProvider,
                        @NonNull IDateFormatter dateFormatter) {
        super(stringResourcesResolver, legionPrefsManager);
        this.stringResourcesResolver = stringResourcesResolver;
        this.claimOfferUseCase = claimOfferUseCase;
        this.legionErrorGenerator = legionErrorGenerator;
        this.schedulersProvider = schedulersProvider;
        this.dateFormatter = dateFormatter;
    }

    @Override
    protected void onCleared() {
        // Disposing first stops a pending claim from publishing into a cleared view model.
        Extensions.disposeIt(claimDisposable);
        super.onCleared();
    }

    public OfferClaimViewModel setArguments(@NonNull OfferClaimArguments offerClaimArguments) {
        this.offerClaimArguments.set(offerClaimArguments);
        Log.d(OfferClaimViewModel.this.getClass().getSimpleName() + "##setArguments " + offerClaimArguments);
        // getCurrent builds the default model from these arguments only while LiveData is still
        // empty. Once a model has been published, a later call republishes that model, and the new
        // arguments reach only the claim and success paths.
        offerClaimModelMutableLiveData.setValue(getCurrent());
        return this;
    }

    public LiveData<OfferClaimModel> getClaimModelLiveData() {
        return offerClaimModelMutableLiveData;
    }

    public void onPositiveClick() {
        // Dropping any earlier subscription keeps at most one claim running, so repeated clicks
        // cannot deliver two results.
        Extensions.disposeIt(claimDisposable);
        OfferClaimModelBuilder modelBuilder = new OfferClaimModelBuilder(getCurrent());
        OfferClaimArguments args = offerClaimArguments.get();
        if (args == null) {
            offerClaimModelMutableLiveData.setValue(modelBuilder.setIsIllegalState(SingleEvent.unit()).build());
            return;
        }

        // Progress is shown and the message hidden before subscribing, so the dialog switches to
        // its loading state at once.
        offerClaimModelMutableLiveData.setValue(modelBuilder
                .setIsProgressViewVisible(true)
                .setIsMessageViewVisible(false)
                .build()
        );
        claimDisposable = claimOfferUseCase.claim(args)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onClaimSuccess, this::onClaimFail));
    }

    public void onNegativeClick() {
        offerClaimModelMutableLiveData.setValue(new OfferClaimModelBuilder(getCurrent()).setDismissEvent(SingleEvent.unit()).build());
    }

    /**
     * Runs on the ui scheduler. It publishes success and dismiss together and picks the
     * happy-moment type from the shift kind; for example, a swap offer gives OFFER_SHIFT_SWAP with
     * the "claim" tag.
     */
    private void onClaimSuccess(OfferClaimResult offerClaimResult) {
        OfferClaimModelBuilder modelBuilder = new OfferClaimModelBuilder(getCurrent());
        OfferClaimArguments args = offerClaimArguments.get();
        if (args == null) {
            offerClaimModelMutableLiveData.setValue(modelBuilder.setIsIllegalState(SingleEvent.unit()).build());
            return;
        }

        offerClaimModelMutableLiveData.setValue(modelBuilder
                .setSuccessEvent(SingleEvent.unit(offerClaimResult))
                .setDismissEvent(SingleEvent.unit())
                .setHappyMomentEvent(SingleEvent.unit(HappyMoment.create(args.getIsOpenShift() ? HappyMomentType.OFFER_SHIFT_OPEN : HappyMomentType.OFFER_SHIFT_SWAP, "claim")))
                .build()
        );
    }

    /**
     * The model built at the end sets all three events, using null for those not used, so events
     * from an earlier failure that were copied from the current model are cleared.
     */
    private void onClaimFail(Throwable throwable) {
        LegionError legionError = legionErrorGenerator.generate(throwable);
        SingleEvent<LegionError> legionErrorEvent = null;
        SingleEvent<Boolean> dismissEvent = null;
        SingleEvent<String> errorMessageEvent = null;

        // Illegal-argument codes: show a message and dismiss instead of the generic error
        if ((legionError.illegalArguments == 1000) ||
                (legionError.illegalArguments == 1001)) {
            String errorMessage;
            // The cause picks the text. No cause gives the invalid-shift string. A
            // ClaimSwapShiftOfferException gives its reason, or the not-eligible string if the
            // reason is null. Any other cause that has a message gives the unavailable-shift
            // string; the message is only tested, not shown. Any remaining cause gives the
            // not-eligible string.
            if (legionError.cause == null) {
                errorMessage = stringResourcesResolver.getString(R.string.oops_shift_is_invalid);
            } else if (legionError.cause instanceof ClaimSwapShiftOfferException) {
                ClaimSwapShiftOfferException claim = (ClaimSwapShiftOfferException) legionError.cause;
                errorMessage = claim.getReasonMessage() != null ? claim.getReasonMessage() : stringResourcesResolver.getString(R.string.no_elegible_for_shift);
            } else if (legionError.cause.getMessage() != null) {
                errorMessage = stringResourcesResolver.getString(R.string.unavailable_shift_error_msg);
            } else {
                errorMessage = stringResourcesResolver.getString(R.string.no_elegible_for_shift);
            }

            errorMessageEvent = SingleEvent.unit(errorMessage);
            dismissEvent = SingleEvent.unit();
        } else {
            // Any other error is passed on whole for generic error handling; no dismiss event is
            // set here.
            legionErrorEvent = SingleEvent.unit(legionError);
        }

        offerClaimModelMutableLiveData.setValue(new OfferClaimModelBuilder(getCurrent())
                .setIsProgressViewVisible(false)
                .setIsMessageViewVisible(true)
                .setLegionErrorEvent(legionErrorEvent)
                .setDismissEvent(dismissEvent)
                .setErrorMessageEvent(errorMessageEvent)
                .build()
        );
    }

    @NonNull
    private OfferClaimModel getCurrent() {
        // LiveData holds no value before its first setValue, so the default model stands in until
        // then.
        OfferClaimModel model = offerClaimModelMutableLiveData.getValue();
        return model == null ? getDefault() : model;
    }

    @NonNull
    private OfferClaimModel getDefault() {
        OfferClaimModelBuilder modelBuilder = new OfferClaimModelBuilder();
        OfferClaimArguments args = offerClaimArguments.get();
        if (args == null) {
            // Without arguments there is nothing to describe, so only the illegal-state event is
            // set.
            return modelBuilder.setIsIllegalState(SingleEvent.unit()).build();
        }

        // Start and end are minute counts from the arguments, turned into display times by
        // LegionUtils.
        String shiftStartTime = LegionUtils.convertMinsToTimeinHrs(args.getShiftStartMinutes());
        String shiftEndTime = LegionUtils.convertMinsToTimeinHrs(args.getShiftEndMinutes());
        String dateWithTimeFormat = stringResourcesResolver.getString(R.string.day_month_format);
        // The day name formats the full start timestamp with the day-month pattern from resources,
        // in the device's default locale.
        String dayName = dateFormatter.format(dateWithTimeFormat, Locale.getDefault(), args.getShiftStartDate());

        StringBuilder topLabel = new StringBuilder();
        String bottomLabel;
        // Open shifts get the voluntary notice plus the confirm prompt on top and the approval
        // note below. Swaps get only the prompt on top and a bottom label filled with the
        // date-only start value and the start time, joined by a space.
        if (args.getIsOpenShift()) {
            topLabel.append(stringResourcesResolver.getString(R.string.claiming_an_open_shift_is_voluntary));
            topLabel.append(" ");

            topLabel.append(stringResourcesResolver.getString(R.string.please_confirm));
            bottomLabel = stringResourcesResolver.getString(R.string.once_approved);
        } else {
            topLabel.append(stringResourcesResolver.getString(R.string.please_confirm));
            String shiftStartTimelessDate = dateFormatter.format(dateWithTimeFormat, Locale.getDefault(), args.getShiftStartTimelessDate());

            bottomLabel = (String.format(
                    stringResourcesResolver.getString(R.string.offer_claim_cancel_dialog_label),
                    shiftStartTimelessDate + " " + shiftStartTime));
        }

        // Illegal state is set to null so a valid default model carries no such event. The middle
        // label takes start time, end time, role, day name and business display name in that
        // order. Pay-now data is kept only for open shifts.
        return modelBuilder
                .setTopLabel(topLabel.toString())
                .setIsMessageViewVisible(true)
                .setIsProgressViewVisible(false)
                .setIsIllegalState(null)
                .setMiddleLabel(stringResourcesResolver.getString(
                        R.string.shift_offer_information,
                        shiftStartTime,
                        shiftEndTime,
                        args.getRole(),
                        dayName,
                        args.getBusinessDisplayName()
                        )
                ).setBottomLabel(bottomLabel)
                .setPayNowOpenShift(args.getIsOpenShift() ? args.getPayNowOpenShift() : null)
                .build();

    }
}
