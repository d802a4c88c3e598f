package co.velrevel.client.shift.offer.cancelswaprequest.business;

import androidx.annotation.Nullable;

import co.velrevel.client.shift.offer.cancelswaprequest.models.CancelSwapRequestArguments;

import models.ScheduleWorkerShift;

public interface ICancelSwapRequestArgumentsGenerator {

    /**
     * The arguments of the cancel dialog for the shift, or null when the shift has no pending
     * swap or cover request to cancel.
     */
    @Nullable
    CancelSwapRequestArguments generate(ScheduleWorkerShift scheduleWorkerShift);
}
