/*
 * The sheet observes the dismiss events to know when to close, and calls onMessageProvided with
 * the text the worker typed; both sides meet only through this contract.
 */
package co.velrevel.client.activities.scheduled.shift

import androidx.lifecycle.LiveData

import base.SingleEvent

/**
 * What the decline sheet needs from the screen that shows it: where the worker's message goes, and
 * when the sheet is to close.
 */
interface DeclineScheduleChangeConsentBridge {

    val dismissRequiredEventLiveData: LiveData<SingleEvent<Unit>>

    fun onMessageProvided(declineMessage: String)
}
