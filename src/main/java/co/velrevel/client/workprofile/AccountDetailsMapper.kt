@file:JvmName("AccountDetailsMapper")

package co.velrevel.client.workprofile

import co.velrevel.client.account.repositories.model.AccountDetails
import co.velrevel.client.account.repositories.model.EmailVerificationStatus
import co.velrevel.client.models.rest.AccountDetailRest

/** The signed-in worker's account as the work profile keeps it; no enterprise yet is "". */
fun AccountDetailRest.toAccountDetails(): AccountDetails = AccountDetails(
    email = email,
    emailVerificationStatus = emailVerificationStatus ?: EmailVerificationStatus.NotVerified,
    workerId = workerId,
    enterpriseId = enterpriseId ?: "",
    businessId = businessId ?: "",
    firstName = firstName,
    lastName = lastName,
    nickName = nickName
)
