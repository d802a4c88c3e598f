/*
 * Gathers what one day's availability needs: chunks, committed hours, availability items, chunking
 * flags, labels and draw mode. By default chunks come from getStubChunk(), availabilityStartTime
 * is -1, drawMode is null and edit mode is on.
 */
package co.velrevel.client.ui.components.availability.view.chunks.models

import co.velrevel.client.features.availability.widget.model.OnboardingDefaultColor

data class DayAvailabilityModel(
    val chunks: List<Chunk> = getStubChunk(),
    val committedHours: List<CommittedHours> = listOf(),
    val data: List<AvailabilityItem> = listOf(),
    val isChunkingEnabled: Boolean = false,
    val isChunkingEnforced: Boolean = false,
    val availabilityStartTime: Int = -1,
    val defaultColor: OnboardingDefaultColor = OnboardingDefaultColor(),
    val weekDayLabel: String = "X",
    val monthDayLabel: String = "",
    val isMonthDayLabelVisible: Boolean = false,
    val drawMode: DrawMode? = null,
    val isEditMode: Boolean = true
)
