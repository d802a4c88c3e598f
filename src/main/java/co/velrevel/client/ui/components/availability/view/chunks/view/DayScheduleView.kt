/*
 * bind keeps the day's model and listener and creates one TextView per slot in model.data order;
 * onMeasure and onLayout size and place child i from data[i], so children and data must stay in
 * the same order. Width is split into DAY_PARTS_AMOUNT equal steps, and touches map to indices the
 * same way. The index under the finger at ACTION_DOWN is kept across the gesture to tell a tap
 * from a drag.
 */
package co.velrevel.client.ui.components.availability.view.chunks.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import co.velrevel.client.ui.components.availability.listener.ClickScrollListener
import co.velrevel.client.ui.components.availability.view.chunks.DAY_PARTS_AMOUNT
import co.velrevel.client.ui.components.availability.view.chunks.models.DayAvailabilityModel

/**
 * One day's row of the availability editor: its slots placed by their half-hour indices, each
 * showing its hours. With a listener, a tap on a slot or an empty half hour, or a drag along the
 * row, goes to it as half-hour indices.
 */
class DayScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by bind; until then layout places nothing.
     */
    private var model: DayAvailabilityModel? = null
    private var listener: ClickScrollListener? = null
    /**
     * Index under the finger at ACTION_DOWN, and at the last reported move; -1 before any gesture.
     */
    private var downIndex = -1
    private var lastIndex = -1

    fun bind(model: DayAvailabilityModel, timeLabels: List<String>, listener: ClickScrollListener?) {
        this.model = model
        this.listener = listener
        // Old slot views go first so the children match model.data exactly.
        removeAllViews()
        for (item in model.data) {
            addView(TextView(context).apply {
                // timeLabels needs an entry at each slot's end index, so a slot ending at
                // DAY_PARTS_AMOUNT needs DAY_PARTS_AMOUNT + 1 labels.
                text = "${timeLabels[item.start]} - ${timeLabels[item.end]}"
                gravity = Gravity.CENTER
                textSize = 11f
                setSingleLine()
                setBackgroundResource(item.fallbackColor)
                // A tap on a slot reports the slot's start index.
                setOnClickListener { this@DayScheduleView.listener?.onIndexClicked(item.start) }
                // Without a listener the slot views take no clicks.
                isClickable = listener != null
            })
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Fixed 48 dp height, whatever the parent offers.
        val height = (48 * resources.displayMetrics.density).toInt()
        // Example: 480 px wide over 48 parts gives 10 px per index, so slot 4 to 10 is 60 px wide.
        val step = width.toFloat() / DAY_PARTS_AMOUNT
        val data = model?.data.orEmpty()
        for (i in 0 until minOf(childCount, data.size)) {
            // Widths are truncated to whole pixels, so neighbouring slots can sit up to a pixel
            // apart.
            val itemWidth = ((data[i].end - data[i].start) * step).toInt()
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Before bind there is nothing to place.
        val data = model?.data ?: return
        val step = (right - left).toFloat() / DAY_PARTS_AMOUNT
        for (i in 0 until minOf(childCount, data.size)) {
            // Left edge at start steps, the same step as onMeasure, so slot 4 sits at 40 px in the
            // example above.
            val start = (data[i].start * step).toInt()
            getChildAt(i).layout(start, 0, start + getChildAt(i).measuredWidth, bottom - top)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // With no listener, touches stay with the slot views.
        if (listener == null) return false
        // Clamped so a finger past either edge still maps to 0 or DAY_PARTS_AMOUNT - 1.
        val index = (event.x / width * DAY_PARTS_AMOUNT).toInt().coerceIn(0, DAY_PARTS_AMOUNT - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downIndex = index; lastIndex = index }
            // Takes over once the finger crosses into another index, so a drag that began on a
            // slot view reaches onTouchEvent as scrolling. The indices are recorded here too,
            // since onTouchEvent then never sees that ACTION_DOWN.
            MotionEvent.ACTION_MOVE -> return index != downIndex
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener the event is not consumed.
        val listener = listener ?: return false
        val index = (event.x / width * DAY_PARTS_AMOUNT).toInt().coerceIn(0, DAY_PARTS_AMOUNT - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downIndex = index; lastIndex = index }
            // Reports only when the index changes, always from the down index to the current one,
            // with the finger's screen x.
            MotionEvent.ACTION_MOVE -> if (index != lastIndex) { lastIndex = index; listener.onIndexScrolled(downIndex, index, event.rawX) }
            // Lifting on the down index counts as a click even after moving away and back.
            MotionEvent.ACTION_UP -> if (index == downIndex) listener.onIndexClicked(index) else listener.onIndexScrollEnd(downIndex, index)
        }
        // Consumes every event while a listener is set, so the rest of the gesture stays here.
        return true
    }
}
