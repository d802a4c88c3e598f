/*
 * Describes a start-to-end range together with the background color used to draw it.
 */
package co.velrevel.client.ui.components.availability.view.chunks.models

data class CommittedHours(
    val start: Int,
    val end: Int,
    val backgroundColor: Int
)
