package co.velrevel.client.shift.offer.cancelswaprequest.view;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import base.SingleEvent;

import co.velrevel.client.shift.offer.cancelswaprequest.models.CancelSwapRequestArguments;

import models.ScheduleWorkerShift;

/**
 * An activity that lets the worker cancel a pending swap or cover request: it shows the cancel
 * dialog for the arguments it is handed, and is told of the shift as it is after the cancel.
 */
public interface ICancelSwapRequestCallbackActivityImpl {

    void onSwapRequestCancelled(ScheduleWorkerShift updatedWorkerShift);

    /**
     * Shows the cancel dialog the first time the event is read.
     */
    default void handleCancelSwapRequestArguments(@Nullable SingleEvent<CancelSwapRequestArguments> event) {
        CancelSwapRequestArguments arguments = event != null ? event.getValue() : null;
        if (arguments != null && this instanceof FragmentActivity) {
            CancelSwapRequestDialogFragment.newInstance(arguments)
                    .show(((FragmentActivity) this).getSupportFragmentManager(), CancelSwapRequestDialogFragment.TAG);
        }
    }
}
