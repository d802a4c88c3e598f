package co.velrevel.client.features.coverage.screens.first.model

import base.SingleEvent
import co.velrevel.client.features.coverage.model.ScreenContextModel

/**
 * The first coverage screen: its toolbar context, the refresh state, the coverage, and the event
 * that closes it.
 */
data class CoverageRenderModel(
    val screenContextModel: ScreenContextModel,
    val isRefreshing: Boolean = false,
    val coverageData: BreakCoverageModel = BreakCoverageModel(),
    val closeScreenEvent: SingleEvent<Unit>? = null
)
