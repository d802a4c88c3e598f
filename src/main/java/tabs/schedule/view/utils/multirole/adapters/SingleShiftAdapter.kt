/*
 * Shows one day of a WeekDayArray as a single RecyclerView row. setModel stores the array and
 * refreshes the list. getItemCount reports one row once a model is set and none before.
 * onBindViewHolder hands the holder the first entries of emptyDays and scheduledEvent, and shift
 * taps go to a listener that ignores them.
 */
package tabs.schedule.view.utils.multirole.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.databinding.ItemMyScheduleWeekDayBinding
import co.velrevel.client.ui.shift.models.WeekDayArray
import co.velrevel.client.ui.shift.models.WeekDaySchedule

import tabs.schedule.view.utils.multirole.SingleShiftClickListener
import tabs.schedule.view.utils.multirole.viewholders.MyDayShiftsViewHolder

class SingleShiftAdapter(
    private val showCustomShiftNameIfAny: Boolean = false
) : RecyclerView.Adapter<MyDayShiftsViewHolder>() {

    private lateinit var model: WeekDayArray

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDayShiftsViewHolder {

        val binding = ItemMyScheduleWeekDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyDayShiftsViewHolder(
            binding.root, object : SingleShiftClickListener {

                override fun onMyShiftClicked(data: WeekDaySchedule) {
                    //do nothing.
                }

            }, showCustomShiftNameIfAny
        )
    }

    override fun getItemCount(): Int {
        // The model is lateinit, so the list has no rows until setModel runs and no binding
        // reaches an unset model.
        return if (!::model.isInitialized) 0 else 1
    }

    override fun onBindViewHolder(holder: MyDayShiftsViewHolder, position: Int) {
        // Only index 0 of each list is read, so both lists need at least one entry.
        holder.bind(model.emptyDays[0], model.scheduledEvent[0])
    }

    fun setModel(model: WeekDayArray) {
        this.model = model
        notifyDataSetChanged()

    }

}
