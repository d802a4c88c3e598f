/*
 * Turns the extras of a push-notification or deep-link Bundle into an Intent that opens
 * HomeActivity. getIntent reads every known key as a nullable string, logs most of them, and
 * always copies the type and enterprise name. It then adds only the extras that the matched
 * notification type needs, using the private type checks below. isDeepLinkOrNotification is the
 * gate callers use to decide whether a Bundle should go through getIntent at all.
 */
package utils.AndroidUtils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.velrevel.client.activities.HomeActivity
import co.velrevel.client.usecases.IFastLogger

import com.cloudinary.utils.StringUtils

import helpers.LegionPrefsManager

import javax.inject.Inject

import models.NotificationType

class LazyLoadIntentProvider @Inject constructor(
    private val fastLogger: IFastLogger,
    private val prefsManager: LegionPrefsManager,
) : ILazyLoadIntentProvider {

    /**
     * Any value may be null when the key is absent; nulls are passed through as null extras rather
     * than rejected.
     */
    override fun getIntent(bundle: Bundle, context: Context): Intent {
        val type = bundle.getString(KEY_TYPE)
        val businessId = bundle.getString(KEY_BUSINESS_ID)
        val weekStartDayOfTheYear = bundle.getString(KEY_WEEK_START_DAY_OF_THE_YEAR)
        val year = bundle.getString(KEY_YEAR)
        val offerId = bundle.getString(KEY_OFFER_ID)
        val shiftId = bundle.getString(KEY_SHIFT_ID)
        val timeOffId = bundle.getString(KEY_TIME_OFF_ID)
        val announcementId = bundle.getString(KEY_ANNOUNCEMENT_ID)

        // The targeted name wins; the plain enterprise name is used only when the targeted one is
        // blank, so an empty string still falls back.
        var targetedEnterpriseName = bundle.getString("targetedEnterpriseName")
        if (StringUtils.isBlank(targetedEnterpriseName)) {
           targetedEnterpriseName = bundle.getString("enterpriseName")
        }

        fastLogger.log(
            this,
            "LazyLoadIntentProvider/getIntent() - " +
                    "type = $type, " +
                    "targetedEnterpriseName = $targetedEnterpriseName, " +
                    "businessId = $businessId, " +
                    "weekStartDayOfTheYear = $weekStartDayOfTheYear, " +
                    "year = $year, " +
                    "offerId = $offerId, " +
                    "shiftId = $shiftId",
        )

        return HomeActivity.createIntent(context).apply {
            // NEW_TASK is needed when the context is not an Activity; CLEAR_TOP reuses an existing
            // HomeActivity and finishes the activities above it instead of stacking a second copy.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("comingFromFcmNotification", true)
            putExtra(KEY_TYPE, type)
            putExtra("targetedEnterpriseName", targetedEnterpriseName)
            // Only the first matching branch runs, so order matters; a type matching none gets
            // just the three common extras.
            when {
                isScheduleType(type) -> {
                    putExtra(KEY_YEAR, year)
                    putExtra(KEY_WEEK_START_DAY_OF_THE_YEAR, weekStartDayOfTheYear)
                    // The stored schedule prefs value is itself used as the lookup key
                    putExtra("scheduledPrefs", prefsManager.get(prefsManager["schedulePrefs"]))
                }
                isShiftOffer(type) -> {
                    putExtra(KEY_OFFER_ID, offerId)
                    putExtra(KEY_YEAR, year)
                    putExtra(KEY_WEEK_START_DAY_OF_THE_YEAR, weekStartDayOfTheYear)
                }
                isShiftUpdated(type) -> {
                    putExtra(KEY_YEAR, year)
                    putExtra(KEY_WEEK_START_DAY_OF_THE_YEAR, weekStartDayOfTheYear)
                    putExtra(KEY_SHIFT_ID, shiftId)
                }
                // The time-off branch also needs a non-null timeOffId, so a
                // TIMEOFF_STATUS_APPROVED bundle without one falls through and carries no time-off
                // id.
                isTimeOff(type, timeOffId) -> putExtra(KEY_TIME_OFF_ID, timeOffId)
                isAnnouncementType(type) -> putExtra(KEY_ANNOUNCEMENT_ID, announcementId)
                // Targeted announcements reuse announcementId but store it under a different extra
                // name than the plain announcement branch.
                isTargetedAnnouncement(type) ->  putExtra("TARGETED_ANNOUNCEMENT_ID", announcementId)
            }
        }
    }

    /**
     * Only the presence of the type key counts, whatever its value; a null Bundle yields false.
     */
    override fun isDeepLinkOrNotification(bundle: Bundle?): Boolean =
        bundle?.containsKey(KEY_TYPE) ?: false

    private fun isTargetedAnnouncement(type: String?): Boolean =
        NotificationType.TARGETED_ANNOUNCEMENT_VIEW.type.equals(type, ignoreCase = true)

    /**
     * All type checks compare case-insensitively, so "comment" and "COMMENT" both match.
     */
    private fun isAnnouncementType(type: String?): Boolean = arrayOf(
        NotificationType.ANNOUNCEMENT_NEW.type,
        NotificationType.COMMENT.type
    ).any { it.equals(type, ignoreCase = true) }

    private fun isScheduleType(type: String?): Boolean = arrayOf(
        NotificationType.SCHEDULE_REMINDER.type,
        NotificationType.SCHEDULE_PUBLISH.type,
        NotificationType.SCHEDULE_UPDATE.type,
        NotificationType.SCHEDULE_FINALIZED.type,
        NotificationType.SCHEDULE_UPDATED.type
    ).any { it.equals(type, ignoreCase = true) }

    private fun isShiftOffer(type: String?) =
        arrayOf(NotificationType.SHIFT_SWAP_OFFER.type, NotificationType.SHIFT_OFFER.type).any {
            it.equals(type, ignoreCase = true)
        }

    private fun isShiftUpdated(type: String?) = NotificationType.SHIFT_UPDATED.type.equals(type, ignoreCase = true)

    private fun isTimeOff(type: String?, timeOffId: String?) =
        arrayOf(
            NotificationType.TIMEOFF_STATUS_UPDATED.type,
            NotificationType.TIMEOFF_STATUS_APPROVED.type,
            NotificationType.TIMEOFF_STATUS_DECLINED.type
        ).any { it.equals(type, ignoreCase = true) } && timeOffId != null

    /**
     * The same key names are used to read the incoming Bundle and to write the outgoing extras, so
     * the receiver finds each value under the name the notification used.
     */
    companion object {
        /**
         * Push notification keys received via Firebase Cloud Messaging:
         */
        private val KEY_BUSINESS_ID = "business_id"
        private val KEY_OFFER_ID = "offerId"
        private val KEY_SHIFT_ID = "shiftId"
        private val KEY_TIME_OFF_ID = "timeOffId"
        private val KEY_TYPE = "type"
        private val KEY_WEEK_START_DAY_OF_THE_YEAR = "weekStartDayOfTheYear"
        private val KEY_YEAR = "year"
        private val KEY_ANNOUNCEMENT_ID = "announcementId"
    }
}
