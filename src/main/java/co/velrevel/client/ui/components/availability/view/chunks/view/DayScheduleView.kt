package co.velrevel.client.ui.components.availability.view.chunks.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * One day's row of the availability editor, drawn over the hour grid.
 */
class DayScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
