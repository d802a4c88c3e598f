/*
 * Shows legacy shift offers as rows; each row binds the offer's meta through its holder and then
 * rebuilds the day view under it. setData swaps in the whole list and redraws every row. Every
 * holder created is remembered, so when one starts opening its swipe menu, all of them are told
 * which one it was.
 */
package tabs.schedule.view.multirole.legacy

import adapters.ShiftOffersAdapterCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.velrevel.client.databinding.ItemMultiRoleShiftOfferBinding
import co.velrevel.client.databinding.ItemScheduleWeekDayBinding
import co.velrevel.client.ui.shift.models.WeekDayArray
import tabs.schedule.view.multirole.common.MultiRoleShiftOffer
import tabs.schedule.view.utils.multirole.adapters.bindData

/**
 * The legacy offers list: each row is the offer's meta over the day of its shift (the open or
 * cover shift, or the shift a swap offers); at most one row's swipe menu is open.
 */
class LegacyMultiRoleShiftOffersAdapter(
    private val callback: ShiftOffersAdapterCallback
) : RecyclerView.Adapter<LegacyMultiRoleViewHolder>() {

    fun interface OnStartOpenListener {
        fun onStartOpen(holder: LegacyMultiRoleViewHolder)
    }

    private var data: List<MultiRoleShiftOffer> = emptyList()
    private val holders = mutableSetOf<LegacyMultiRoleViewHolder>()
    /**
     * Passes the opening holder to every remembered holder, itself included.
     */
    private val onStartOpenListener = OnStartOpenListener { opened -> holders.forEach { it.onChanged(opened) } }

    fun setData(data: List<MultiRoleShiftOffer>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegacyMultiRoleViewHolder {
        val binding = ItemMultiRoleShiftOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LegacyMultiRoleViewHolder(binding.root, onStartOpenListener, callback).also { holders.add(it) }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: LegacyMultiRoleViewHolder, position: Int) {
        val offer = data[position]
        holder.bind(offer)
        val container = ItemMultiRoleShiftOfferBinding.bind(holder.itemView).offerContentContainer
        // Emptied first so a recycled row does not keep the previous offer's day view next to the
        // new one.
        container.removeAllViews()
        val day = ItemScheduleWeekDayBinding.inflate(LayoutInflater.from(container.context), container, true)
        // A cover offer draws from its own day model; otherwise the open shift's days are used, or
        // failing that, the shift the swap offers.
        offer.coverShiftRenderData?.let { day.bindData(it.emptyDayModel, it.weekDaySchedule) }
        (offer.openShiftRenderData ?: offer.swapShiftRenderData?.swappingShiftsWeekMeta)?.let { day.bindWeekDay(it) }
    }

    /**
     * Uses only the first day of the array, so the array must hold at least one day; an empty one
     * throws.
     */
    private fun ItemScheduleWeekDayBinding.bindWeekDay(week: WeekDayArray) =
        bindData(week.emptyDays[0], week.scheduledEvent[0])
}
