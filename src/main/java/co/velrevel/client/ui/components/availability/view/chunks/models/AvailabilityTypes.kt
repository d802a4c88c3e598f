/*
 * Shared enums and the single whole-day chunk list of the availability editor.
 */
package co.velrevel.client.ui.components.availability.view.chunks.models

/** What a slot of the day marks. */
enum class AvailabilityItemType { Available, Preferred, Unavailable, CommitedHours, TimeOff }

/** Which of the two drawing options a new slot takes. */
enum class DrawMode { OptionOne, OptionTwo }

/** The day as one block, when availability is not set in chunks. */
val stubChunk: List<Chunk> = listOf(Chunk(0, 48, 0))

/**
 * Gives Java callers the list under the name defaultChunks().
 */
@JvmName("defaultChunks")
fun getStubChunk() = stubChunk
