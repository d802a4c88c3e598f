/*
 * Shared pieces of the shift selection lists. A row is known by its first event's shift id, and
 * updateWithItemIndex toggles that id in a list the caller holds. ShiftSelectionAdapter draws the
 * rows and reports taps by position. The caller turns the position into a selection change and
 * hands rebuilt item models back through setItems.
 */
package co.velrevel.client.activities.supporting.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.velrevel.client.databinding.ItemMyScheduleWeekDayBinding
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.ui.shift.models.WeekDaySchedule
import models.ScheduleWorkerShift
import tabs.schedule.view.utils.multirole.SingleShiftClickListener
import tabs.schedule.view.utils.multirole.viewholders.MyDayShiftsViewHolder

/** What a request's options are looked up by: the shift, its start and its business time zone. */
data class ShiftBasicInfo(val shiftId: String, val shiftStartDate: String, val timeZone: String)

fun ScheduleWorkerShift.getBasicInfo() = ShiftBasicInfo(shiftId, shiftStartDate, businessKey.timeZone)

/** A row is known by the id of the shift it shows. */
private val ShiftSelectionItemModel.shiftId: String?
    get() = (simpleShiftModel.weekDaySchedule.segmentedEvents.firstOrNull() as? SingleShift)?.restObject?.shiftId

fun isItemSelected(item: ShiftSelectionItemModel, selection: List<String>) = item.shiftId in selection

/**
 * Both forms compile to the same JVM signature, hence the separate JVM name.
 */
@JvmName("isSelectedIn")
fun ShiftSelectionItemModel.isItemSelected(selection: List<String>) = isItemSelected(this, selection)

/**
 * Selects the row at the position, or unselects it when it was selected; one row at a time unless
 * several are allowed. False when nothing changed (no such row, or a row of a pending shift).
 */
fun updateWithItemIndex(
    selection: MutableList<String>,
    position: Int,
    items: List<ShiftSelectionItemModel>?,
    allowMultipleSelection: Boolean = false
): Boolean {
    // getOrNull also absorbs a position of -1, which RecyclerView reports for a row that is no
    // longer bound.
    val item = items?.getOrNull(position)?.takeIf { !it.isPending } ?: return false
    val shiftId = item.shiftId ?: return false
    // Example with single selection: [a], then a tap on b gives [b], and a second tap on b gives
    // []. With multiple selection, [a] then b gives [a, b]. Either way true is returned.
    if (!selection.remove(shiftId)) {
        if (!allowMultipleSelection) selection.clear()
        selection.add(shiftId)
    }
    return true
}

/** The rows of a shift selection list, each a day with its shift; selected rows are tinted. */
class ShiftSelectionAdapter(private val listener: ShiftSelectionListener) :
    RecyclerView.Adapter<MyDayShiftsViewHolder>() {

    private var items: List<ShiftSelectionItemModel> = emptyList()

    fun setItems(items: List<ShiftSelectionItemModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDayShiftsViewHolder {
        val binding = ItemMyScheduleWeekDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // lateinit lets the click listener, built before the holder, read the holder's position at
        // tap time; both kinds of tap report the same row.
        lateinit var holder: MyDayShiftsViewHolder
        holder = MyDayShiftsViewHolder(binding.root, object : SingleShiftClickListener {
            override fun onSingleShiftClicked(shift: SingleShift) = listener.onItemClicked(holder.bindingAdapterPosition)
            override fun onMyShiftClicked(data: WeekDaySchedule) = listener.onItemClicked(holder.bindingAdapterPosition)
        })
        return holder
    }

    override fun onBindViewHolder(holder: MyDayShiftsViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item.simpleShiftModel.emptyDayModel, item.simpleShiftModel.weekDaySchedule)
        // Set in both branches because holders are reused; otherwise a recycled row would keep an
        // old tint.
        holder.itemView.setBackgroundColor(if (item.isSelected) Color.parseColor("#FFE3F2FD") else Color.TRANSPARENT)
        holder.itemView.alpha = if (item.isPending) 0.5f else 1f
    }
}
