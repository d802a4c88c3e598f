/*
 * Holds the fetched coverage and turns it into the block the screen binds.
 */
package co.velrevel.client.features.coverage.screens.first.model

import tabs.schedule.view.utils.multirole.models.mini.AvatarModel

/**
 * The break coverage of a shift as fetched: the workers of the day whose shifts cover one of its
 * breaks or whose breaks it covers.
 */
data class CoverageData(
    val workers: List<AvatarModel> = emptyList(),
    val emptyListMessage: String = ""
)

/**
 * Always visible: a fetched coverage with no workers still shows, with its empty message.
 */
fun CoverageData.toBreakCoverageModel(): BreakCoverageModel =
    BreakCoverageModel(
        isVisible = true,
        workers = workers,
        emptyListMessage = emptyListMessage
    )
