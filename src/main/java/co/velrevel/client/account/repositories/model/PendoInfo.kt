package co.velrevel.client.account.repositories.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the account tells analytics about the user's enterprise and employment.
 */
@Parcelize
data class PendoInfo(
    val enterpriseId: String? = null,
    val enterpriseName: String? = null,
    val enterpriseDisplayName: String? = null,
    val enterpriseExternalId: String? = null,
    val employmentTitle: String? = null
) : Parcelable
