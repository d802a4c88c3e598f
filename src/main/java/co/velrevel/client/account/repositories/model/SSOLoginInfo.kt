package co.velrevel.client.account.repositories.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the account signs in through its enterprise's single sign-on. No code reads its fields yet. */
@Parcelize
class SSOLoginInfo() : Parcelable
