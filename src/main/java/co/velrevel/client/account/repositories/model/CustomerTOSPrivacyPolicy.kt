package co.velrevel.client.account.repositories.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The customer's own terms of service and privacy policy the account was asked to accept. No code reads its fields yet. */
@Parcelize
class CustomerTOSPrivacyPolicy() : Parcelable
