/*
 * Builds a RecyclerView list for a week's schedule from a WeeklyScheduleModel: optional
 * acknowledgement and summary header rows, then one row per day. The extension members at the
 * bottom set the layout. itemCount sizes the list, getItemViewType maps a position to a row type,
 * headersCount gives the offset of the first day row, and isVisible decides whether the
 * acknowledgement header takes a row. onCreateViewHolder turns each type into a matching holder,
 * and onBindViewHolder passes the whole model with the position. The attached RecyclerView is kept
 * so that scrollToDate can shift a day index past the headers.
 */
package tabs.schedule.view.utils.multirole.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.databinding.ItemMyScheduleEmptyWeekDayBinding
import co.velrevel.client.databinding.ItemMyScheduleEntireDayTimeOffBinding
import co.velrevel.client.databinding.ItemMyScheduleWeekDayBinding
import co.velrevel.client.databinding.ItemMyWeeklyScheduleAcknowledgementBinding
import co.velrevel.client.databinding.ItemMyWeeklyScheduleSummaryBinding
import co.velrevel.client.ui.shift.models.WeekDayArray
import co.velrevel.client.ui.shift.models.WeekDaySchedule

import tabs.schedule.model.ItemAcknowledgeScheduleModel
import tabs.schedule.view.utils.multirole.EmptyDayClickListener
import tabs.schedule.view.utils.multirole.MyScheduleSummaryClickListener
import tabs.schedule.view.utils.multirole.MyWeeklyScheduleAcknowledgementCallback
import tabs.schedule.view.utils.multirole.SingleShiftClickListener
import tabs.schedule.view.utils.multirole.models.MyWeeklyScheduleSummaryData
import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel
import tabs.schedule.view.utils.multirole.viewholders.MyDayShiftsViewHolder
import tabs.schedule.view.utils.multirole.viewholders.MyDayTimeOffViewHolder
import tabs.schedule.view.utils.multirole.viewholders.MyWeeklyScheduleAcknowledgementViewHolder
import tabs.schedule.view.utils.multirole.viewholders.MyWeeklyScheduleBaseViewHolder
import tabs.schedule.view.utils.multirole.viewholders.MyWeeklyScheduleEmptyWeekDayViewHolder
import tabs.schedule.view.utils.multirole.viewholders.MyWeeklyScheduleSummaryViewHolder

/**
 * Each listener is optional and goes to the holder of its row type; the summary listener is called
 * through a safe call, so a null one ignores taps.
 */
class WeeklyScheduleAdapter(
    private val callback: MyWeeklyScheduleAcknowledgementCallback? = null,
    private val shiftClickListener: SingleShiftClickListener? = null,
    private val emptyDayClickListener: EmptyDayClickListener? = null,
    private val myScheduleSummaryClickListener: MyScheduleSummaryClickListener? = null
) : RecyclerView.Adapter<MyWeeklyScheduleBaseViewHolder>() {

    /**
     * Set only through setModel; getItemCount checks it before anything else reads it.
     */
    private lateinit var model: WeeklyScheduleModel

    /**
     * Held only between attach and detach; while null, scrollToDate does nothing.
     */
    private var view: RecyclerView? = null

    companion object {
        /**
         * Builds an adapter that reports shift taps only; the other three listeners stay null.
         */
        fun withShiftClickListener(shiftClickListener: SingleShiftClickListener): WeeklyScheduleAdapter {
            return WeeklyScheduleAdapter(
                shiftClickListener = shiftClickListener
            )
        }

        /**
         * Row type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val TYPE_SUMMARY = 1
        const val TYPE_ACK = 2
        const val TYPE_EMPTY = 3
        const val TYPE_SHIFT = 4
        const val TYPE_TIME_OFF_ENTIRE_DAY = 5
        const val TYPE_OUTER_SPACE = 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyWeeklyScheduleBaseViewHolder {
        return when (viewType) {
            TYPE_SUMMARY -> {
                MyWeeklyScheduleSummaryViewHolder(
                    binding = ItemMyWeeklyScheduleSummaryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onClickView = View.OnClickListener {
                        // The model is read when the tap happens, so the summary data from the
                        // latest setModel is sent, not the data present when the holder was
                        // created.
                        myScheduleSummaryClickListener?.onMyScheduleSummaryClicked(model.summaryData)
                    }
                )
            }
            TYPE_ACK -> MyWeeklyScheduleAcknowledgementViewHolder(
                binding = ItemMyWeeklyScheduleAcknowledgementBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                callback = callback
            )
            TYPE_EMPTY -> MyWeeklyScheduleEmptyWeekDayViewHolder(
                binding = ItemMyScheduleEmptyWeekDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                emptyDayClickListener = emptyDayClickListener
            )
            TYPE_SHIFT -> MyDayShiftsViewHolder(
                itemView = ItemMyScheduleWeekDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root,
                shiftClickListener = shiftClickListener
            )
            TYPE_TIME_OFF_ENTIRE_DAY -> MyDayTimeOffViewHolder(
                binding = ItemMyScheduleEntireDayTimeOffBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
            else -> TODO("Not yet implemented")
        }
    }

    override fun getItemCount(): Int {
        // Zero until setModel runs, so getItemViewType and onBindViewHolder never read the unset
        // model.
        return if (!::model.isInitialized) 0 else model.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return model.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: MyWeeklyScheduleBaseViewHolder, position: Int) {
        // The raw adapter position, headers included, is passed together with the whole model.
        holder.bind(model, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        view = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        view = null
    }

    fun setModel(model: WeeklyScheduleModel) {
        this.model = model
        notifyDataSetChanged()
    }

    /**
     * Wraps bare week days in a WeeklyScheduleModel with new summary data and the default
     * acknowledgement model, then stores it through the other setModel.
     */
    fun setModel(weekDays: WeekDayArray) {
        setModel(
            WeeklyScheduleModel(
                MyWeeklyScheduleSummaryData(),
                ItemAcknowledgeScheduleModel.getDefault(),
                weekDays,
                true,
                true
            )
        )
    }

    fun scrollToDate(position: Int) {
        // Adds headersCount to turn a day index into an adapter position. With both headers shown
        // and the acknowledgement visible, day 3 scrolls to position 5. setModel must have run
        // first.
        view?.scrollToPosition(position + model.headersCount)
    }

}

/**
 * With both widgets hidden, positions 0 to 6 map straight to days. Otherwise the day index is the
 * position minus the header rows before it. A day with segmented events becomes a shift row;
 * failing that, a day with full-day time off becomes a time-off row; anything else is an empty
 * row.
 */
fun WeeklyScheduleModel.getItemViewType(position: Int): Int {
    return if (this.isAckWidgetHidden && this.isSummaryHidden) {
        this.run {
            // With fewer than seven scheduled events, every position in this branch is typed as
            // empty, so no day is indexed.
            if (weekDays.scheduledEvent.size < 7) {
                WeeklyScheduleAdapter.TYPE_EMPTY
            } else if (position in 0 until 7) {
                val scheduledEvent: WeekDaySchedule = weekDays.scheduledEvent[position]
                if (scheduledEvent.segmentedEvents.isNotEmpty()) {
                    WeeklyScheduleAdapter.TYPE_SHIFT
                } else if (scheduledEvent.fullDayTimeOffs.isNotEmpty()) {
                    WeeklyScheduleAdapter.TYPE_TIME_OFF_ENTIRE_DAY
                } else {
                    WeeklyScheduleAdapter.TYPE_EMPTY
                }

            } else {
                WeeklyScheduleAdapter.TYPE_OUTER_SPACE
            }
        }
    } else if (!this.isAckWidgetHidden && this.isSummaryHidden || this.isAckWidgetHidden && !this.isSummaryHidden) {
        TODO("NOT IMPLEMENTED!")
    } else {

        // Uses the itemCount extension below; positions at or past it get TYPE_OUTER_SPACE.
        val itemCount = itemCount
        if (position in 0 until itemCount) {

            // Decides whether one or two header rows come before the days; itemCount and
            // headersCount make the same check, so all three agree on the offset.
            val ackVisible = acknowledgeScheduleModel.isVisible()

            if (ackVisible) {

                when (position) {
                    0 -> {
                        WeeklyScheduleAdapter.TYPE_ACK
                    }
                    1 -> {
                        WeeklyScheduleAdapter.TYPE_SUMMARY
                    }
                    else -> {
                        if (weekDays.scheduledEvent.size < 7) {
                            WeeklyScheduleAdapter.TYPE_EMPTY
                        } else {
                            // Day rows come after the acknowledgement and summary headers.
                            val scheduledEvent: WeekDaySchedule = weekDays.scheduledEvent[position - 2]
                            // For example, position 4 reads scheduledEvent[2], the third day.
                            if (scheduledEvent.segmentedEvents.isNotEmpty()) {
                                WeeklyScheduleAdapter.TYPE_SHIFT
                            } else if (scheduledEvent.fullDayTimeOffs.isNotEmpty()) {
                                WeeklyScheduleAdapter.TYPE_TIME_OFF_ENTIRE_DAY
                            } else {
                                WeeklyScheduleAdapter.TYPE_EMPTY
                            }
                        }
                    }
                }

            } else {

                // Without the acknowledgement, the summary takes position 0 and position 1 is the
                // first day, read from scheduledEvent[0].
                if (position == 0) {
                    WeeklyScheduleAdapter.TYPE_SUMMARY
                } else {
                    if (weekDays.scheduledEvent.size < 7) {
                        WeeklyScheduleAdapter.TYPE_EMPTY
                    } else {

                        // Day rows come after the summary header.
                        val scheduledEvent: WeekDaySchedule = weekDays.scheduledEvent[position - 1]

                        if (scheduledEvent.segmentedEvents.isNotEmpty()) {
                            WeeklyScheduleAdapter.TYPE_SHIFT
                        } else if (scheduledEvent.fullDayTimeOffs.isNotEmpty()) {
                            WeeklyScheduleAdapter.TYPE_TIME_OFF_ENTIRE_DAY
                        } else {
                            WeeklyScheduleAdapter.TYPE_EMPTY
                        }
                    }
                }
            }
        } else {
            WeeklyScheduleAdapter.TYPE_OUTER_SPACE
        }

    }
}


/**
 * Counts one row per emptyDays entry, not per scheduledEvent entry, plus the header rows. With the
 * acknowledgement visible and seven days, that gives 2 + 7 = 9 rows.
 */
val WeeklyScheduleModel.itemCount: Int
    get() {

        return if (isAckWidgetHidden && isSummaryHidden) {
            weekDays.emptyDays.size
        } else if (!isAckWidgetHidden && isSummaryHidden || isAckWidgetHidden && !isSummaryHidden) {
            //TODO Not Valid!
            TODO("NOT IMPLEMENTED!")
        } else {
            (if (acknowledgeScheduleModel.isVisible()) 2 else 1) + weekDays.emptyDays.size
        }

    }

/**
 * Number of rows before the first day: 0 with both widgets hidden, otherwise 2 or 1 depending on
 * acknowledgement visibility. This matches the offsets used in getItemViewType.
 */
val WeeklyScheduleModel.headersCount: Int
    get() {

        return if (isAckWidgetHidden && isSummaryHidden) {
            //NOT APPLICABLE.
            0
        } else if (!isAckWidgetHidden && isSummaryHidden) {
            TODO("NOT IMPLEMENTED!")
        } else if (!isAckWidgetHidden && !isSummaryHidden) {

            if (acknowledgeScheduleModel.isVisible()) {
                2
            } else {
                1
            }

        } else {
            //TODO Not Valid!
            TODO("NOT IMPLEMENTED!")
        }

    }

/**
 * The acknowledgement row counts only while widgetVisible() is true and widgetDisappearStart() is
 * false. Once the disappear step starts, the row drops out of the counts and offsets above.
 */
fun ItemAcknowledgeScheduleModel.isVisible(): Boolean {
    return widgetVisible() && !widgetDisappearStart()
}
