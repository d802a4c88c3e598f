package co.velrevel.client.features.availability

import base.SingleEvent

/** What the availability screen's toolbar was asked to do, for the screen it shows. */
data class MainInterfaceInteractions(
    val homeNavigationEvent: SingleEvent<Unit>? = null,
    val rightActionMenuClickEvent: SingleEvent<Unit>? = null,
    val nextOnboardingScreenClickEvent: SingleEvent<Unit>? = null,
    val refreshEditAvailabilityScreenEvent: SingleEvent<Unit>? = null
)
