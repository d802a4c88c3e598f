package co.velrevel.client.account.repositories.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The enterprise's rules for the account's mobile phone number. No code reads its fields yet. */
@Parcelize
class MobilePhonePolicy() : Parcelable
