/*
 * Links a day's chunks to its slot list, both on the same half-hour indices. update applies a tap
 * on a chunk to the slot list; adjustWith recolours every chunk from a slot list, such as one
 * update returned. Slots added here are built without isChanging, so they show no handles.
 */
package co.velrevel.client.ui.components.availability.view.chunks.extensions

import co.velrevel.client.account.repositories.model.availability.AvailabilityMode
import co.velrevel.client.features.availability.widget.repository.ChunkingModel
import co.velrevel.client.ui.components.availability.view.chunks.availabilityItem
import co.velrevel.client.ui.components.availability.view.chunks.getExpectedType
import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItem
import co.velrevel.client.ui.components.availability.view.chunks.models.Chunk
import co.velrevel.client.ui.components.availability.view.chunks.models.CommittedHours
import co.velrevel.client.ui.components.availability.view.chunks.models.DrawMode
import utils.AndroidUtils.IAndroidPlatformUtils

/**
 * Property form of the mode's isThreeColorsMode() method.
 */
val AvailabilityMode.isThreeColorsMode: Boolean
    get() = isThreeColorsMode()

/** The slot covering the half-hour index, if any. */
fun List<AvailabilityItem>.getAvailabilityItemOn(index: Int) = firstOrNull { it.start <= index && index < it.end }

/** A tap on a chunk: clears it if it holds a slot, else fills the whole chunk. */
internal fun List<AvailabilityItem>.update(selectedIndex: Int, chunk: Chunk, chunks: List<Chunk>, committedHours: List<CommittedHours>,
                                           availabilityMode: AvailabilityMode, platformUtils: IAndroidPlatformUtils): List<AvailabilityItem> =
    if (getAvailabilityItemOn(selectedIndex) != null) {
        // Removes every slot overlapping the chunk, not only the one at selectedIndex: chunk 8 to
        // 16 drops slots 6 to 10 and 12 to 14 but keeps 16 to 20, since touching ends don't
        // overlap. Otherwise a slot spanning the whole chunk is added with OptionOne's type.
        filter { it.end <= chunk.start || chunk.end <= it.start }
    } else {
        (this + availabilityItem(availabilityMode, getExpectedType(availabilityMode, DrawMode.OptionOne), chunk.start, chunk.end, platformUtils))
            .sortedBy { it.start }
    }

/** The chunks coloured by the slot each holds. */
internal fun adjustWith(chunks: List<Chunk>, availabilityModels: List<AvailabilityItem>, committedHours: List<CommittedHours>,
                        chunkingModel: ChunkingModel, availabilityMode: AvailabilityMode): List<Chunk> =
    chunks.map { chunk ->
        val item = availabilityModels.getAvailabilityItemOn(chunk.start)
        // Colour comes from the slot covering the chunk's first index only; with no slot there the
        // chunk takes the mode's default colour for the chunking model.
        chunk.copy(color = if (item == null) availabilityMode.getDefaultChunkColor(chunkingModel) else availabilityMode.getChunkColor(item.type))
    }
