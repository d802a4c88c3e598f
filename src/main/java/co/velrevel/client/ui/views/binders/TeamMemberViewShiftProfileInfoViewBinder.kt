/*
 * Fills one team-member list row that can show one of three sub-layouts: another worker's profile
 * card, a scheduled shift with its assigned worker, or an open shift. initViews hides all three,
 * then picks one by the item's runtime type and, for shifts, by whether a workerKey is present.
 * The worker name and photo helpers share one anonymising rule based on
 * swapOfferSettings.hideTMNames, which never applies to the logged-in worker. The class relies on
 * inherited state: context, loggedInWorkerId, swapOfferSettings and profileConstraintLayout. Both
 * worker paths assign profileConstraintLayout before calling addProfileListener.
 */
package co.velrevel.client.ui.views.binders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat

import co.velrevel.client.R
import co.velrevel.client.databinding.ItemOpenShiftForTmViewBinding
import co.velrevel.client.databinding.ItemOtherWorkerBinding
import co.velrevel.client.databinding.ItemScheduledShiftForTmViewBinding
import co.velrevel.client.usecases.IUserIdResolver
import co.velrevel.client.utils.CompareUtil

import helpers.permissions.IPermissionResolver

import java.util.Locale

import models.OtherWorker
import models.ScheduleWorkerShift
import models.WorkerKey

import utils.LegionUtils
import utils.RemoteImageUrlFixTool

class TeamMemberViewShiftProfileInfoViewBinder(
    itemView: View,
    permissionResolver: IPermissionResolver,
    userIdResolver: IUserIdResolver
) : ShiftProfileInfoViewBinder(itemView, permissionResolver, userIdResolver) {

    /**
     * All three bindings are looked up by id inside itemView once, at construction, and are then
     * reused on every initViews call.
     */
    private val otherWorkerBinding = ItemOtherWorkerBinding.bind(
        itemView.findViewById<View>(R.id.item_other_worker)
    )

    private val scheduledShiftBinding = ItemScheduledShiftForTmViewBinding.bind(
        itemView.findViewById<View>(R.id.item_scheduled_shift_tm_view)
    )

    private val openShiftForTmViewBinding = ItemOpenShiftForTmViewBinding.bind(
        itemView.findViewById<View>(R.id.item_open_shift_for_tm_view)
    )

    override fun initViews(
        any: Any?,
        profileListener: View.OnClickListener?,
        shiftDetailsListener: View.OnClickListener?,
        isDetailsView: Boolean
    ) {
        // Only the chosen sub-layout is made visible below. Clearing all three first stops a
        // layout from an earlier call staying on screen. A null item, or one that is neither type,
        // leaves the row empty.
        otherWorkerBinding.root.visibility = View.GONE
        scheduledShiftBinding.root.visibility = View.GONE
        openShiftForTmViewBinding.root.visibility = View.GONE

        if (any is OtherWorker) {
            bind(any, profileListener)
        } else if (any is ScheduleWorkerShift) {
            // Copying workerKey into a local value gives a stable value for the null check and
            // smart cast.
            val workerKey = any.workerKey
            if (workerKey != null) {
                bind(any, workerKey, shiftDetailsListener, profileListener)
            } else {
                // A ScheduleWorkerShift without a workerKey is treated as an open shift.
                bindOpenShift(any, shiftDetailsListener)
            }
        }
    }

    private fun bindOpenShift(shift: ScheduleWorkerShift, shiftDetailsListener: View.OnClickListener?) {
        openShiftForTmViewBinding.root.visibility = View.VISIBLE
        openShiftForTmViewBinding.shiftClickArea.setOnClickListener(shiftDetailsListener)

        //Set shift time range
        openShiftForTmViewBinding.shiftTime.text = getTimeLabel(shift)

        //Set shift role color
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // Sets a 6×6 intrinsic size, in pixels, for the role colour marker.
        drawable.setSize(6, 6)
        drawable.setColor(LegionUtils.getRoleColor(context, shift.roleColor))
        ViewCompat.setBackground(openShiftForTmViewBinding.shiftRoleColor, drawable)

        // In the open-shift layout, the shiftLocation view shows the localized role, not a
        // business name.
        openShiftForTmViewBinding.shiftLocation.text = shift.i18nRole

        // The status is matched case-insensitively. Any other value hides the label, so it does
        // not stay visible from an earlier binding.
        if (CompareUtil.equalsIgnoreCase("OpenApprovalPending", shift.offerStatus)) {
            openShiftForTmViewBinding.openShiftOfferStatus.visibility = View.VISIBLE
            openShiftForTmViewBinding.openShiftOfferStatus.setText(R.string.approval_peding)
        } else {
            openShiftForTmViewBinding.openShiftOfferStatus.visibility = View.GONE
        }

    }

    private fun bind(
        shift: ScheduleWorkerShift,
        workerKey: WorkerKey,
        shiftDetailsListener: View.OnClickListener?,
        profileListener: View.OnClickListener?
    ) {
        // Matching memberId against the inherited loggedInWorkerId exempts the user's own row from
        // name and photo hiding.
        val loggedInUser = workerKey.memberId == loggedInWorkerId
        scheduledShiftBinding.root.visibility = View.VISIBLE
        profileConstraintLayout = scheduledShiftBinding.profileClickArea
        addProfileListener(profileListener, workerKey)
        scheduledShiftBinding.shiftClickArea.setOnClickListener(shiftDetailsListener)

        val workerName = scheduledShiftBinding.workerName
        bindWorkerName(
            workerKey,
            loggedInUser,
            workerName
        )

        val workerPhoto = scheduledShiftBinding.workerPhoto
        val workerInitials = scheduledShiftBinding.workerInitials
        bindWorkerPhoto(
            workerKey,
            loggedInUser,
            workerPhoto,
            workerInitials
        )

        //Set shift time range
        scheduledShiftBinding.shiftTime.text = getTimeLabel(shift)

        //Set shift role color
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setSize(6, 6)
        drawable.setColor(LegionUtils.getRoleColor(context, shift.roleColor))
        ViewCompat.setBackground(scheduledShiftBinding.shiftRoleColor, drawable)

        scheduledShiftBinding.workerAvailabilityIcon.setImageResource(
            getAvailabilityIcon(
                shift.availability
            )
        )
        // Unlike the open-shift row, this layout puts the business display name in shiftLocation
        // and the role in its own view.
        scheduledShiftBinding.shiftLocation.text = shift.businessKey.displayName
        scheduledShiftBinding.shiftWorkRole.text = shift.i18nRole
    }

    @DrawableRes
    private fun getAvailabilityIcon(availability: String?): Int {
        // The match ignores case, so "YES" counts as a match. Null, and anything other than yes or
        // no, falls back to the unknown icon.
        return if (availability == null) {
            R.drawable.vector_icon_availability_unknown
        } else if (availability.equals("Yes", ignoreCase = true)) {
            R.drawable.vector_icon_availability_match
        } else if (availability.equals("No", ignoreCase = true)) {
            R.drawable.ic_availability_mismatch
        } else {
            R.drawable.vector_icon_availability_unknown
        }
    }

    /**
     * Every ":00" substring is removed from each converted time. For example, a label such as
     * "10:00" becomes "10", while "10:30" is unchanged. The two ends are joined with " - ".
     */
    private fun getTimeLabel(shift: ScheduleWorkerShift): String {
        val shiftStartsAt = LegionUtils.convertMinsToTimeinHrs(shift.startMinInt)
            .replace(":00", "")
        val shiftEndsAt = LegionUtils.convertMinsToTimeinHrs(shift.endMinInt)
            .replace(":00", "")
        return "$shiftStartsAt - $shiftEndsAt"
    }

    private fun bind(otherWorker: OtherWorker, profileListener: View.OnClickListener?) {
        profileConstraintLayout = otherWorkerBinding.root
        otherWorkerBinding.root.visibility = View.VISIBLE
        val loggedInUser = otherWorker.worker.memberId == loggedInWorkerId
        addProfileListener(profileListener, otherWorker.worker)

        val workerName = otherWorkerBinding.workerName
        bindWorkerName(
            otherWorker.worker,
            loggedInUser,
            workerName
        )
        val workerPhoto = otherWorkerBinding.workerPhoto
        val workerInitials = otherWorkerBinding.workerInitials
        bindWorkerPhoto(
            otherWorker.worker,
            loggedInUser,
            workerPhoto,
            workerInitials
        )
        // When LegionUtils.nullOrEmptyOrNullString reports the localized role as unusable, the raw
        // role is shown instead.
        if (LegionUtils.nullOrEmptyOrNullString(otherWorker.worker.localizedRole)) {
            otherWorkerBinding.workerTitleRole.text = otherWorker.worker.role
        } else {
            otherWorkerBinding.workerTitleRole.text = otherWorker.worker.localizedRole
        }
    }

    private fun bindWorkerName(
        worker: WorkerKey,
        loggedInUser: Boolean,
        workerName: TextView
    ) {
        // Hiding names applies only to other workers. The logged-in worker always sees their own
        // display name.
        if (swapOfferSettings.hideTMNames && !loggedInUser) {
            workerName.setText(R.string.team_member)
        } else {
            workerName.text = worker.displayName
        }
    }

    private fun bindWorkerPhoto(
        worker: WorkerKey,
        loggedInUser: Boolean,
        workerPhoto: ImageView,
        workerInitials: TextView
    ) {
        // The cancel call runs before every branch, including the anonymous and initials ones, and
        // not only before a new remote load.
        RemoteImageUrlFixTool.cancel(workerPhoto)
        if (swapOfferSettings.hideTMNames && !loggedInUser) {
            // INVISIBLE rather than GONE keeps both the photo and the initials in the layout, so
            // the row's size does not change between branches.
            workerInitials.visibility = View.INVISIBLE
            workerPhoto.visibility = View.VISIBLE
            workerPhoto.setImageResource(R.drawable.vector_icon_anonimous_worker)
        } else if (isPhotoValid(worker.pictureUrl)) {
            RemoteImageUrlFixTool.setImage(
                workerPhoto,
                worker.pictureUrl,
                R.drawable.ic_place_holder_profile
            )
            workerInitials.visibility = View.INVISIBLE
            workerPhoto.visibility = View.VISIBLE
        } else {
            workerPhoto.visibility = View.INVISIBLE
            workerInitials.visibility = View.VISIBLE
            // Locale.ROOT makes the uppercase result independent of the device language.
            workerInitials.text = worker.initials
                .uppercase(Locale.ROOT)
            workerInitials.setBackgroundResource(R.drawable.bg_lite_white_circle_shifts)
        }
    }

    /**
     * Null and "" count as invalid. A whitespace-only URL still counts as valid and is passed to
     * setImage.
     */
    private fun isPhotoValid(pictureUrl: String?): Boolean {
        return if (pictureUrl == null) {
            false
        } else {
            pictureUrl.isNotEmpty()
        }
    }
}
