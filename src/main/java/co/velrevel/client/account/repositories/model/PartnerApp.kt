package co.velrevel.client.account.repositories.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The instant pay partner the worker's business works with: its id (for its token), its name and
 * the page the pay screen opens; openHelpCenter asks the pay screen to start on the partner's help center.
 */
@Parcelize
data class PartnerApp(
    val appId: String? = null,
    val name: String? = null,
    val url: String? = null,
    val openHelpCenter: Boolean = false
) : Parcelable
