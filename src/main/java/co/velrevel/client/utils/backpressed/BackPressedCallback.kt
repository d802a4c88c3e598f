/*
 * A single-method callback that the owning screen calls on each back press.
 */
package co.velrevel.client.utils.backpressed

/**
 * Told when the user presses back on the screen it belongs to.
 */
interface BackPressedCallback {
    fun onBackPressed()
}
