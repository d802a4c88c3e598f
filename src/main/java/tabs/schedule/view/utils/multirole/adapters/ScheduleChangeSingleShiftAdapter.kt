/*
 * Shows a schedule change as at most one row built from a SwapShiftsModel; the list is empty until
 * setModel is called. Each side is drawn with the bind extension below, which writes a plain text
 * list into a minimal shift layout: a header line for each day that has shift segments, then one
 * line per segment.
 */
package tabs.schedule.view.utils.multirole.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.R
import co.velrevel.client.databinding.ItemMinimalisticShiftBinding
import co.velrevel.client.databinding.ItemScheduleChangeSingleShiftBinding
import co.velrevel.client.ui.shift.models.WeekDayArray

import tabs.schedule.view.utils.multirole.models.SwapShiftsModel

/**
 * The one row of a shift whose schedule changed and waits for the worker's consent: the consent
 * notice, the shift as it was on the left and as it is now on the right.
 */
class ScheduleChangeSingleShiftAdapter : RecyclerView.Adapter<ScheduleChangeSingleShiftAdapter.ViewHolder>() {

    private var model: SwapShiftsModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemScheduleChangeSingleShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * There is no row before the first setModel, and one row after it, even if the sides hold no
     * days.
     */
    override fun getItemCount(): Int = if (model == null) 0 else 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        model?.let { holder.bind(it) }
    }

    fun setModel(model: SwapShiftsModel) {
        this.model = model
        // the row count can go from zero to one
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemScheduleChangeSingleShiftBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: SwapShiftsModel) {
            binding.itemScheduleChangeConsentRequired.scheduleChangeConsentLabel.setText(R.string.schedule_change_consent_required)
            binding.itemSimpleShiftSwapOffer.leftShift.bind(model.swappedShiftsWeekMeta)
            binding.itemSimpleShiftSwapOffer.rightShift.bind(model.swappingShiftsWeekMeta)
        }
    }
}

/** The day of the shift, then a line per role segment: its times, length and role. */
fun ItemMinimalisticShiftBinding.bind(weekDayArray: WeekDayArray) {
    // Cleared first so that rebinding a recycled row replaces its lines instead of adding to them.
    root.removeAllViews()
    root.orientation = LinearLayout.VERTICAL

    // zip pairs days with schedules by index and stops at the shorter list; a day without
    // segmented events gets no header either.
    weekDayArray.emptyDays.zip(weekDayArray.scheduledEvent).forEach { (day, schedule) ->
        if (schedule.segmentedEvents.isEmpty()) return@forEach
        root.addView(line("${day.weekDayLabel} ${day.monthDayNumber} ${day.monthName}"))
        // The segments of all the day's events come out in order: events with one and two segments
        // give three lines under the header.
        schedule.segmentedEvents.flatMap { it.segments }.forEach { segment ->
            root.addView(
                line("${segment.startShift} - ${segment.endShift} (${segment.duration}) ${segment.workRoleLabel}")
            )
        }
    }
}

/**
 * Added without layout params, so the vertical LinearLayout gives each line full width and wrapped
 * height.
 */
private fun ItemMinimalisticShiftBinding.line(text: String): AppCompatTextView =
    AppCompatTextView(root.context).also { it.text = text }
