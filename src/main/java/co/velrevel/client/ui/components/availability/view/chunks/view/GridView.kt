/*
 * Draws light grey vertical lines evenly across the area inside the padding, recomputed from the
 * current size on each draw.
 */
package co.velrevel.client.ui.components.availability.view.chunks.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import co.velrevel.client.ui.components.availability.view.chunks.GRID_STRIPES_AMOUNT

/**
 * The hour grid behind the availability rows: one vertical line at each of the day's
 * [GRID_STRIPES_AMOUNT] hour boundaries.
 */
class GridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stroke of 1 dp scaled by screen density; made once and reused on every draw.
     */
    private val paint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        // Spacing divides the padded width into GRID_STRIPES_AMOUNT equal gaps.
        val step = (width - paddingLeft - paddingRight).toFloat() / GRID_STRIPES_AMOUNT
        for (i in 0..GRID_STRIPES_AMOUNT) {
            val x = left + i * step
            canvas.drawLine(x, paddingTop.toFloat(), x, (height - paddingBottom).toFloat(), paint)
        }
    }
}
