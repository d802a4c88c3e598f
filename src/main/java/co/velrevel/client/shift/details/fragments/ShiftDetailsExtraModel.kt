/*
 * An immutable value holding the shift details screen's extra data, changed only by making copies.
 * Every field starts as null, so a fresh model holds no teammates, no offers and no pending
 * requests. The Java-callable helpers in JavaKotlin each return a copy with exactly one field
 * replaced and every other field kept. The model passed in is left untouched.
 */
package co.velrevel.client.shift.details.fragments

import base.SingleEvent
import co.velrevel.client.shift.details.business.ShiftTeammate
import models.ScheduleWorkerShift
import models.ShiftOffer

/**
 * The shift details screen's further data: the overlapping teammates, the shift's offers, and the
 * one-time requests (phone call popup and call, preview in schedule).
 */
data class ShiftDetailsExtraModel(
    val teammates: List<ShiftTeammate>? = null,
    val offers: List<ShiftOffer>? = null,
    val phoneCallPopupEvent: SingleEvent<String>? = null,
    val phoneCallRequestEvent: SingleEvent<String>? = null,
    val previewInScheduleRequestEvent: SingleEvent<ScheduleWorkerShift>? = null
) {
    /**
     * These are static forms for Java callers. Only offers accepts a null list; for the other
     * helpers, Kotlin's parameter checks reject a null argument from Java.
     */
    object JavaKotlin {
        @JvmStatic
        fun addShiftTeammates(m: ShiftDetailsExtraModel, teammates: List<ShiftTeammate>) = m.copy(teammates = teammates)

        @JvmStatic
        fun offers(m: ShiftDetailsExtraModel, offers: List<ShiftOffer>?) = m.copy(offers = offers)

        @JvmStatic
        fun previewInScheduleRequest(m: ShiftDetailsExtraModel, event: SingleEvent<ScheduleWorkerShift>) =
            m.copy(previewInScheduleRequestEvent = event)

        @JvmStatic
        fun phoneCallPopup(m: ShiftDetailsExtraModel, event: SingleEvent<String>) = m.copy(phoneCallPopupEvent = event)

        @JvmStatic
        fun phoneCallRequest(m: ShiftDetailsExtraModel, event: SingleEvent<String>) = m.copy(phoneCallRequestEvent = event)
    }
}
