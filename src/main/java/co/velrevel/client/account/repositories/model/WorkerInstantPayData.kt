package co.velrevel.client.account.repositories.model

import android.os.Parcelable
import co.velrevel.client.pay.model.LIPMessaging
import kotlinx.parcelize.Parcelize

/* DTO holding the worker's instant pay related info */
@Parcelize
data class WorkerInstantPayData(
    val employeeOwned: Boolean = false,
    val workerEnrolled: Boolean = false,
    val employeeId: String? = null,
    val emailVerificationStatus: String? = null,
    val subscriptionStatus: String? = null,
    val isWorkerEligible: Boolean = false,
    val timeSheetApprovedDate: String? = null,
    val showShiftDoneDuration: Int? = 0,
    val earning: Double? = 0.0,
    val lipMessaging: List<LIPMessaging>? = null,
    /* Whether to show the stream info */
    val showStreamInfo: Boolean = false,
    val helpUrlForEligibleUsers: String? = null
) : Parcelable
