package co.velrevel.client.features.coverage.screens.first.model

import tabs.schedule.view.utils.multirole.models.mini.AvatarModel

/**
 * The break coverage block of a shift: the workers whose shifts cover a break of it or whose breaks
 * it covers, or the message shown when there are none. Hidden until the coverage is known.
 */
data class BreakCoverageModel(
    val isVisible: Boolean = false,
    val workers: List<AvatarModel> = emptyList(),
    val emptyListMessage: String = ""
)
