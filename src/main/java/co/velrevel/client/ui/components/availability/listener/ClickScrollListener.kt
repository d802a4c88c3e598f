/*
 * Callbacks a day row sends as the user taps or drags across it.
 */
package co.velrevel.client.ui.components.availability.listener

/** Touches on a day's row, as half-hour indices of the day. */
interface ClickScrollListener {
    fun onTouchWhenLocked()
    /**
     * fingerAbsX is the finger's raw screen x.
     */
    fun onIndexScrolled(startIndex: Int, endIndex: Int, fingerAbsX: Float)
    fun onIndexScrollEnd(startIndex: Int, endIndex: Int)
    fun onIndexClicked(index: Int)
}
