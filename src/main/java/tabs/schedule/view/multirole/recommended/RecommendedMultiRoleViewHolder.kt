/*
 * Binds an offer's meta into the shared shift offer row layout and reports the opening and closing
 * of its swipe menu to the adapter. Taps on the content or on either swipe button first close the
 * menu, then pass the row's position to the offers callback.
 */
package tabs.schedule.view.multirole.recommended

import adapters.ICustomSwipeListener
import adapters.ShiftOffersAdapterCallback

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.databinding.ItemMultiRoleShiftOfferBinding

import com.daimajia.swipe.SwipeLayout

import tabs.schedule.view.multirole.common.MultiRoleShiftOffer

/**
 * A recommended offer's row: the offer's type and state over its content (which the subclass
 * binds), with the swipe menu whose opening and closing the adapter hears of.
 */
open class RecommendedMultiRoleViewHolder(
    view: View,
    private val listenerOnStart: RecommendedMultiRoleShiftOffersAdapter.OnStartOpenListener,
    private val listenerOnEnd: RecommendedMultiRoleShiftOffersAdapter.OnEndOpenListener,
    protected val callBack: ShiftOffersAdapterCallback
) : RecyclerView.ViewHolder(view) {
    protected val binding = ItemMultiRoleShiftOfferBinding.bind(view)

    init {
        binding.swipeLayout.addSwipeListener(object : ICustomSwipeListener {
            override fun onStartOpen(layout: SwipeLayout) = listenerOnStart.onStartOpen(this@RecommendedMultiRoleViewHolder)
            // A close is reported as the end of the open, which lets the adapter stop tracking
            // this row.
            override fun onClose(layout: SwipeLayout) = listenerOnEnd.onEndOpen(this@RecommendedMultiRoleViewHolder)
        })
        binding.offerContentClicksInterceptor.setOnClickListener {
            close()
            // The position is read at tap time and can be NO_POSITION if the row is leaving the
            // list.
            callBack.onShiftOfferClicked(bindingAdapterPosition)
        }
        binding.shiftOfferSwipeActions.blueContainer.setOnClickListener {
            close()
            callBack.onBlueSwipeButtonClicked(bindingAdapterPosition)
        }
        binding.shiftOfferSwipeActions.orangeContainer.setOnClickListener {
            close()
            callBack.onOrangeSwipeButtonClicked(bindingAdapterPosition)
        }
    }

    @ExperimentalStdlibApi
    open fun bind(data: MultiRoleShiftOffer) {
        with(data.offerMeta) {
            binding.offerMetaDataContainer.setBackgroundResource(metaDataContainerBackground)
            binding.offerTypeIconView.setImageResource(offerTypeIcon)
            binding.offerTypeLabelView.setText(offerTypeLabel)
            // INVISIBLE rather than GONE keeps the notes icon's space, so the layout does not
            // shift.
            binding.offerNotesIconView.visibility = if (isOfferNotesIconVisible) View.VISIBLE else View.INVISIBLE
            // The pay-now icon is always hidden on this row.
            binding.offerTypeIconViewPayNow.visibility = View.GONE
            binding.offerExpirationLabelView.text = offerExpirationLabel
            // A hidden button is removed from the layout, but its label is still set.
            binding.shiftOfferSwipeActions.blueContainer.visibility =
                if (swipeMenu.blueButton.isVisible) View.VISIBLE else View.GONE
            binding.shiftOfferSwipeActions.blueLabel.setText(swipeMenu.blueButton.label)
            binding.shiftOfferSwipeActions.orangeContainer.visibility =
                if (swipeMenu.orangeButton.isVisible) View.VISIBLE else View.GONE
            binding.shiftOfferSwipeActions.orangeLabel.setText(swipeMenu.orangeButton.label)
        }
    }

    fun close() {
        // Animated, and with notification on, so the swipe listener's onClose fires and the
        // adapter hears of it.
        binding.swipeLayout.close(true, true)
    }
}
