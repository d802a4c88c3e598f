package co.velrevel.client.shift.offer.cancelswaprequest.business.impl;

import androidx.annotation.Nullable;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.shift.offer.cancelswaprequest.business.ICancelSwapRequestArgumentsGenerator;
import co.velrevel.client.shift.offer.cancelswaprequest.models.CancelSwapRequestArguments;

import javax.inject.Inject;

import models.ScheduleWorkerShift;

/**
 * A pending swap request is cancelled as a swap request, a pending cover (drop) request as a
 * cover request; any other shift has nothing to cancel.
 */
public class CancelSwapRequestArgumentsGenerator implements ICancelSwapRequestArgumentsGenerator {

    private final IStringResourcesResolver stringResourcesResolver;

    @Inject
    CancelSwapRequestArgumentsGenerator(IStringResourcesResolver stringResourcesResolver) {
        this.stringResourcesResolver = stringResourcesResolver;
    }

    @Nullable
    @Override
    public CancelSwapRequestArguments generate(ScheduleWorkerShift scheduleWorkerShift) {
        String offerStatus = scheduleWorkerShift.getOfferStatus();
        int titleId;
        if ("SwapPending".equalsIgnoreCase(offerStatus)) {
            titleId = R.string.cancel_swap_request;
        } else if ("DropPending".equalsIgnoreCase(offerStatus)) {
            titleId = R.string.cancel_shift_cover_request;
        } else {
            return null;
        }
        return new CancelSwapRequestArguments(
                scheduleWorkerShift,
                stringResourcesResolver.getString(titleId),
                stringResourcesResolver.getString(R.string.cancel_request_question)
        );
    }
}
