package co.velrevel.client.account.ui.login.model.v2.getauthmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One step of the onboarding the account still has to go through. No code reads its fields yet. */
@Parcelize
class DynamicOnboardingItem() : Parcelable
