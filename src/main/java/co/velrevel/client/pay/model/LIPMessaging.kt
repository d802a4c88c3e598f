package co.velrevel.client.pay.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One instant pay message variant: where it is shown, its header, body and button title.
 */
@Parcelize
data class LIPMessaging(
    val messageType: LIPMessagingType? = null,
    val header: String? = null,
    val body: String? = null,
    val buttonTitle: String? = null
) : Parcelable
