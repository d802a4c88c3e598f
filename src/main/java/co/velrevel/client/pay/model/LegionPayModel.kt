package co.velrevel.client.pay.model

import base.SingleEvent

/**
 * The pay screen: the partner's name in the toolbar, the partner's page once its token is had,
 * the progress until the page has loaded, and a message to show.
 */
data class LegionPayModel(
    val title: String? = null,
    val pageUrl: String? = null,
    val isInProgress: Boolean = true,
    val messageEvent: SingleEvent<String>? = null
)
