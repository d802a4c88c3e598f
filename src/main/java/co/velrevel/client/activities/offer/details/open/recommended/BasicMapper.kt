/*
 * Turns a nullable ShiftOffer, plus the screen arguments where needed, into display values for an
 * offer-details screen: title text, colors, gravity, icon and string resources, and visibility
 * flags. Its methods keep no state of their own and share only the injected resolvers, preferences
 * and logger, so they can be called in any order. Status and availability checks lowercase both
 * sides, so matching ignores case. A null offer or missing field falls back to a default such as
 * false, "N/A", an empty string or a fallback resource.
 */
package co.velrevel.client.activities.offer.details.open.recommended

import android.view.Gravity
import co.velrevel.client.R
import co.velrevel.client.activities.offer.details.common.ShiftOfferDetailsArguments
import co.velrevel.client.base.interfaces.IColorResolver
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.chat.common.item.features.chatting.viewholders.ICalendarProvider
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.utils.ShiftUtils
import helpers.LegionPrefsManager
import javax.inject.Inject
import models.PayNowOpenShift
import models.ShiftOffer
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import tabs.schedule.view.utils.multirole.models.getOfferTypeLabel
import tabs.schedule.view.utils.multirole.models.getShiftOfferExpirationLabel
import tabs.schedule.view.utils.multirole.models.isPhotoValid
import utils.LegionUtils

class BasicMapper @Inject constructor(
    private val stringResourcesResolver: IStringResourcesResolver,
    private val colorResolver: IColorResolver,
    private val calendarProvider: ICalendarProvider,
    private val legionPrefsManager: LegionPrefsManager,
    fastLogger: IFastLogger
) {
    /**
     * Wrapped with this mapper; only getTitleLabel logs, and only when the shift start cannot be
     * parsed or placed in the business time zone.
     */
    private val fastLogger = fastLogger.with(this)

    fun getTitleLabel(shiftOffer: ShiftOffer?): String {
        shiftOffer ?: return "N/A"

        // A missing shift or start date gives "N/A" before any parsing is tried.
        val shiftStart = shiftOffer.staffingShift?.shiftStartDate ?: return "N/A"
        val shiftDateTime: ZonedDateTime

        // A missing time zone makes ZoneId.of throw, as does a bad zone id or an unparsable start,
        // and the catch below turns all of these into "N/A".
        try {
            val rawDateTime = TimeOffUtils.parseIsoDateTimeFormat(shiftStart)
            val timeZone = shiftOffer.staffingShift?.businessKey?.timeZone
            // The same instant is shown in the business time zone, so the shown day can differ
            // from the device's local day near midnight.
            shiftDateTime = rawDateTime.withZoneSameInstant(ZoneId.of(timeZone))
        } catch (e: Exception) {
            fastLogger.log(this, "getTitleLabel", e)
            return "N/A"
        }

        // The date pattern comes from string resources, so its form follows the app's resources.
        val pattern = stringResourcesResolver.getString(R.string.day_month_format)
        val dateStr = DateTimeFormatter.ofPattern(pattern).format(shiftDateTime)

        // The formatted date fills a cover-shift template for cover offers and an open-shift
        // template otherwise.
        return if (shiftOffer.isCoverOffer) {
            stringResourcesResolver.getString(R.string.cover_shift_date, dateStr)
        } else {
            stringResourcesResolver.getString(R.string.open_shift_with_date, dateStr)
        }
    }

    fun getOfferStatusBackgroundColor(shiftOffer: ShiftOffer?): Int {
        // A null offer or a non-cover offer gets the open-shift background.
        return if (shiftOffer?.isCoverOffer == true) {
            colorResolver.getColor(R.color.swapshift_offer_bg)
        } else {
            colorResolver.getColor(R.color.openshift_offer_bg)
        }
    }

    /**
     * Only a "proposed" status, in any case, is start-aligned; every other status, including null,
     * is centered.
     */
    fun getOfferStatusLabelGravity(shiftOffer: ShiftOffer?): Int =
        if (shiftOffer?.offerStatus?.lowercase() == "Proposed".lowercase()) {
            Gravity.START
        } else {
            Gravity.CENTER
        }

    fun getOfferStatusLabel(shiftOffer: ShiftOffer?): String {
        shiftOffer ?: return "N/A"
        return shiftOffer.getShiftOfferExpirationLabel(calendarProvider, stringResourcesResolver)
    }

    /**
     * Hidden when the screen is opened from the inbox by the offerer; otherwise shown only for
     * proposed, claimed or pending offers, the same rule isActionButtonsContainerVisible uses.
     */
    fun isPreviewInScheduleButtonVisible(args: ShiftOfferDetailsArguments, shiftOffer: ShiftOffer?): Boolean {
        if (args.isFromInbox && args.isOfferer) {
            return false
        }
        val offer = shiftOffer ?: return false

        if (offer.offerStatus?.lowercase() == "Proposed".lowercase()) {
            return true
        }

        if (offer.offerStatus?.lowercase() == "Claimed".lowercase()) {
            return true
        }

        if (offer.offerStatus?.lowercase() == "Pending".lowercase()) {
            return true
        }

        return false
    }

    fun isActionButtonsContainerVisible(args: ShiftOfferDetailsArguments, shiftOffer: ShiftOffer?): Boolean {
        if (args.isFromInbox && args.isOfferer) {
            return false
        }
        val offer = shiftOffer ?: return false

        if (offer.offerStatus?.lowercase() == "Proposed".lowercase()) {
            return true
        }

        if (offer.offerStatus?.lowercase() == "Claimed".lowercase()) {
            return true
        }

        if (offer.offerStatus?.lowercase() == "Pending".lowercase()) {
            return true
        }

        return false
    }

    /**
     * Returns true only for a proposed offer; every other status, including claimed, gives false.
     */
    fun isDeclineButtonVisible(shiftOffer: ShiftOffer?): Boolean {
        val offer = shiftOffer ?: return false

        if (offer.offerStatus?.lowercase() == "Proposed".lowercase()) {
            return true
        }

        if (offer.offerStatus?.lowercase() == "Claimed".lowercase()) {
            return false
        }

        return false
    }

    /**
     * Shown only while the offer is claimed or pending.
     */
    fun isCancelButtonVisible(shiftOffer: ShiftOffer?): Boolean {
        val offer = shiftOffer ?: return false

        if (offer.offerStatus?.lowercase() == "Claimed".lowercase()) {
            return true
        }

        if (offer.offerStatus?.lowercase() == "Pending".lowercase()) {
            return true
        }

        return false
    }

    /**
     * Shown for proposed or declined offers only.
     */
    fun isClaimButtonVisible(shiftOffer: ShiftOffer?): Boolean {
        val offer = shiftOffer ?: return false

        if (offer.offerStatus?.lowercase() == "Proposed".lowercase()) {
            return true
        }

        if (offer.offerStatus?.lowercase() == "Declined".lowercase()) {
            return true
        }

        return false
    }

    fun getAvailabilityIcon(shiftOffer: ShiftOffer?): Int {
        val availability = shiftOffer?.staffingShift?.availability
        // "Yes" or "No" in any case picks the match or mismatch icon; a null or any other value
        // gives the unknown icon.
        return when {
            availability?.lowercase() == "Yes".lowercase() -> R.drawable.vector_icon_availability_match
            availability?.lowercase() == "No".lowercase() -> R.drawable.ic_availability_mismatch
            else -> R.drawable.vector_icon_availability_unknown
        }
    }

    fun getPeakHorsIcon(shiftOffer: ShiftOffer?): Int {
        // The null checks come first so the !! on staffingShift is reached only when it is set.
        return if (shiftOffer != null && shiftOffer.staffingShift != null && shiftOffer.staffingShift!!.isHasPeakHours) {
            R.drawable.peakhr_yes
        } else {
            R.drawable.peakhr_no
        }
    }

    fun getPeakHorsLabel(shiftOffer: ShiftOffer?): String {
        // Uses the same condition as getPeakHorsIcon, so the label and icon always agree.
        return if (shiftOffer != null && shiftOffer.staffingShift != null && shiftOffer.staffingShift!!.isHasPeakHours) {
            stringResourcesResolver.getString(R.string.peak_hours)
        } else {
            stringResourcesResolver.getString(R.string.normal_hours)
        }
    }

    /**
     * Null offers are never shown a pay estimate; otherwise ShiftUtils decides using the stored
     * preferences.
     */
    fun isEstimatedPayVisible(shiftOffer: ShiftOffer?): Boolean =
        shiftOffer?.let { offer -> ShiftUtils.isEstimatedPayVisible(offer, legionPrefsManager) } ?: false

    fun getEstimatedPayLabel(shiftOffer: ShiftOffer?): String {
        // A null offer gives an empty label, not "N/A" as the other text getters return.
        shiftOffer ?: return ""
        return LegionUtils.getFormatedEstimatedPay(shiftOffer.staffingShift?.businessKey, shiftOffer.estimatedPay)
    }

    fun getBusinessImageUrl(shiftOffer: ShiftOffer?): String? {
        // Takes the first photo URL; an empty or absent list gives null.
        val url = shiftOffer?.staffingShift?.businessKey?.photoUrl?.firstOrNull()
        url.isPhotoValid()
        return url
    }

    fun getPhoneNumber(shiftOffer: ShiftOffer?): String? =
        shiftOffer?.staffingShift?.businessKey?.phoneNumber

    fun getPayNowOpenShift(shiftOffer: ShiftOffer?): PayNowOpenShift? =
        shiftOffer?.payNowOpenShift

    /**
     * Returns the label resource id, or null when there is no offer.
     */
    fun getOfferTypeLabel(shiftOffer: ShiftOffer?): Int? = shiftOffer?.getOfferTypeLabel()

    /**
     * Lowercased, so callers compare against lowercase status strings.
     */
    fun getOffersStatus(shiftOffer: ShiftOffer?): String?  = shiftOffer?.offerStatus?.lowercase()
}
