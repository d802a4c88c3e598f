/*
 * Implementers inherit the toggle as a default method and need not override it.
 */
package tabs.schedule.view.utils

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * A row that shows a shimmer while its content loads.
 */
interface IShimmerHandler {

    /** Shows and runs the shimmer while loading; hides and stops it otherwise. */
    fun handleShimmerState(shimmerView: ShimmerFrameLayout, isShimmer: Boolean) {
        if (isShimmer) {
            shimmerView.visibility = View.VISIBLE
            shimmerView.startShimmer()
        } else {
            // Stopped before hiding and started only after showing, so it never runs while gone.
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
        }
    }
}
