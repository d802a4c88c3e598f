/*
 * A class implementing this interface inherits empty onStartOpen, onOpen and onClose, and writes
 * only the other SwipeListener callbacks it needs.
 */
package adapters

import com.daimajia.swipe.SwipeLayout

/**
 * A swipe listener whose callbacks do nothing unless overridden, so a row or an adapter
 * implements only the moments it reacts to.
 */
interface ICustomSwipeListener : SwipeLayout.SwipeListener {

    override fun onStartOpen(layout: SwipeLayout) {}

    override fun onOpen(layout: SwipeLayout) {}

    override fun onClose(layout: SwipeLayout) {}
}
