/*
 * Two states only; there is no unknown value.
 */
package co.velrevel.client.account.repositories.model

/** Whether the account's e-mail address has been verified. */
enum class EmailVerificationStatus {
    Verified,
    NotVerified
}
