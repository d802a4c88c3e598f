/*
 * Describes a colored range where -1 marks an unset start or end, optionally nested under a parent
 * chunk.
 */
package co.velrevel.client.ui.components.availability.view.chunks.models

data class Chunk(
    val start: Int = -1,
    val end: Int = -1,
    val color: Int,
    val parentChunk: Chunk? = null
)
