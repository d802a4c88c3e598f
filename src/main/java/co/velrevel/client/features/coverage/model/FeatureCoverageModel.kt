package co.velrevel.client.features.coverage.model

import base.SingleEvent
import co.velrevel.client.base.features.IFeature

/**
 * The coverage screen: the screen to show in it, and what that screen asks of it.
 */
data class FeatureCoverageModel(
    val openFeature: SingleEvent<IFeature>? = null,
    val screenContextModel: ScreenContextModel? = null
)
