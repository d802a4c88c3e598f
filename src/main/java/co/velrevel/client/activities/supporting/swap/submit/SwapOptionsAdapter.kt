/*
 * RecyclerView adapter for the pairs of a swap request. Each row shows the swapped shift on the
 * left and the swapping shift on the right, with icons and a label from the option's meta. A tap
 * on the right icon reports the row's position to the listener.
 */
package co.velrevel.client.activities.supporting.swap.submit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.velrevel.client.activities.supporting.common.ShiftSelectionListener
import co.velrevel.client.databinding.ItemSwapShiftBinding
import tabs.schedule.view.utils.multirole.adapters.bind
import tabs.schedule.view.utils.multirole.models.SwapShiftsModel

/** The swap pairs of a request: the user's shift beside each colleague's, which can be taken out. */
class SwapOptionsAdapter(private val listener: ShiftSelectionListener) : RecyclerView.Adapter<SwapOptionsAdapter.ViewHolder>() {

    private var options: List<SwapShiftsModel> = emptyList()

    fun setOptions(options: List<SwapShiftsModel>) {
        // The list is replaced wholesale and every row redrawn.
        this.options = options
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSwapShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        with(holder.binding) {
            leftIcon.setImageResource(option.offerMeta.leftIcon)
            leftLabel.setText(option.offerMeta.leftLabel)
            rightIcon.setImageResource(option.offerMeta.rightIcon)
            // The right icon, the only tap target, is hidden when the meta says so, and then the
            // row cannot be taken out.
            rightIcon.visibility = if (option.offerMeta.isRightIconVisible) View.VISIBLE else View.GONE
            // The position is read when the tap happens, so it stays correct after the list
            // changes. RecyclerView gives NO_POSITION for a holder no longer bound.
            rightIcon.setOnClickListener { listener.onItemClicked(holder.bindingAdapterPosition) }
            itemSimpleShiftSwapOffer.leftShift.bind(option.swappedShiftsWeekMeta)
            itemSimpleShiftSwapOffer.rightShift.bind(option.swappingShiftsWeekMeta)
        }
    }

    class ViewHolder(val binding: ItemSwapShiftBinding) : RecyclerView.ViewHolder(binding.root)
}
