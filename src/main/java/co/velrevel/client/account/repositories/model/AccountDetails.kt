/*
 * Defines the account details that the client passes between Android components, as a data class
 * written to and read from a Parcel. The Parcelize plugin generates that code from the primary
 * constructor's properties only, so a field declared outside the constructor would be lost when
 * the object is parcelled. Each property type, such as Profile, SSOLoginInfo or
 * DynamicOnboardingItem, must be one that Parcelize can write, for example a Parcelable type. All
 * properties are read-only except isNotificationCenterConsented, which can be changed after
 * construction.
 */
package co.velrevel.client.account.repositories.model

import android.os.Parcelable

import co.velrevel.client.account.ui.login.model.v2.getauthmodel.DynamicOnboardingItem
import co.velrevel.client.models.Profile
import kotlinx.parcelize.Parcelize

/**
 * Five properties have no default: emailVerificationStatus, workerId, enterpriseId, businessId and
 * firstName. Every construction must supply them. Of the rest, isMultiEngagementV2Support defaults
 * to false, isNotificationCenterConsented defaults to true, and all others default to null.
 * Generated equals, hashCode and copy cover all of these properties, including the mutable consent
 * flag, so changing that flag changes equality.
 */
@Parcelize
data class AccountDetails(
        val id: String? = null,
        val picurl: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val interests: String? = null,
        val languages: String? = null,
        val locale: String? = null,
        val emailVerificationStatus: EmailVerificationStatus,
        val emailVerificationTimestamp: String? = null,
        val requiresOnboarding: Boolean? = null,
        val requiresSetupCredential: Boolean? = null,
        val skipUsernamePasswordLogin: Boolean? = null,
        val isLegionTOSAccepted: Boolean? = null,
        val isLegionPayEnabled: Boolean? = null,
        val mealWaived: Boolean? = null,
        val customerTOSPrivacyPolicy: CustomerTOSPrivacyPolicy? = null,
        val workerId: String,
        val enterpriseId: String,
        val businessId: String,
        val firstName: String,
        val lastName: String? = null,
        val nickName: String? = null,
        val profile: Profile? = null,
        val ssoLoginInfo: SSOLoginInfo? = null,
        val pendoInfo: PendoInfo? = null,
        val mobilePhonePolicy: MobilePhonePolicy? = null,
        val isEngagementStatusNull: Boolean? = null,
        val sendBirdAppId: String? = null,
        val employmentsCount: Int? = null,
        val isMultiEngagementV2Support: Boolean = false,
        var isNotificationCenterConsented: Boolean? = true,
        val dynamicOnboardingList: List<DynamicOnboardingItem>? = null
) : Parcelable {
    /**
     * Secondary constructor that takes a subset of the values in a different order, so positional
     * calls must follow this order, not the primary one. It fixes the remaining fields: id,
     * picurl, phone, interests, languages, locale, isLegionPayEnabled, mealWaived, lastName and
     * nickName become null. emailVerificationTimestamp becomes an empty string rather than null,
     * so null checks treat it as present. isMultiEngagementV2Support is forced to false.
     * sendBirdAppId must be non-null here, although the property itself allows null.
     */
    constructor(profile: Profile?,
                isEngagementStatusNull: Boolean?,
                enterpriseId: String,
                businessId: String,
                workerId: String,
                firstName: String,
                isLegionTOSAccepted: Boolean?,
                email: String?,
                emailVerificationStatus: EmailVerificationStatus,
                ssoLoginInfo: SSOLoginInfo?,
                requiresOnboarding: Boolean?,
                requiresSetupCredential: Boolean?,
                skipUsernamePasswordLogin: Boolean?,
                sendBirdAppId: String,
                mobilePhonePolicy: MobilePhonePolicy?,
                employmentsCount: Int?,
                pendoInfo: PendoInfo?,
                customerTOSPrivacyPolicy: CustomerTOSPrivacyPolicy?,
                isNotificationCenterConsented: Boolean?,
                dynamicOnboardingList: List<DynamicOnboardingItem>?
    ) : this(
            id = null,
            picurl = null,
            email = email,
            phone = null,
            interests = null,
            languages = null,
            locale = null,
            emailVerificationStatus = emailVerificationStatus,
            emailVerificationTimestamp = "",
            requiresOnboarding = requiresOnboarding,
            requiresSetupCredential = requiresSetupCredential,
            skipUsernamePasswordLogin = skipUsernamePasswordLogin,
            isLegionTOSAccepted = isLegionTOSAccepted,
            isLegionPayEnabled = null,
            mealWaived = null,
            customerTOSPrivacyPolicy = customerTOSPrivacyPolicy,
            workerId = workerId,
            enterpriseId = enterpriseId,
            businessId = businessId,
            firstName = firstName,
            lastName = null,
            nickName = null,
            profile = profile,
            ssoLoginInfo = ssoLoginInfo,
            pendoInfo = pendoInfo,
            mobilePhonePolicy = mobilePhonePolicy,
            isEngagementStatusNull = isEngagementStatusNull,
            sendBirdAppId = sendBirdAppId,
            employmentsCount = employmentsCount,
            isMultiEngagementV2Support = false,
            isNotificationCenterConsented = isNotificationCenterConsented,
            dynamicOnboardingList = dynamicOnboardingList
    )

}
