/*
 * Each constant carries the text reported for it, for example BANNER as "Banner".
 */
package co.velrevel.client.account.repositories.model

/**
 * Where the user came from to the instant pay screen, as reported to analytics.
 */
enum class ReferralSource(val value: String) {
    WIDGET("Widget"),
    BANNER("Banner")
}
