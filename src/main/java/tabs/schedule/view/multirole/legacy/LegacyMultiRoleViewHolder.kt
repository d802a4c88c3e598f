/*
 * Renders one swipeable shift-offer row and sends its taps to the adapter's callback. The
 * constructor makes the swipe layout's start-open event report this holder to the open listener.
 * Each tap on the content or on a swipe button closes the row and then reports the holder's
 * position. bind fills in the meta strip, the pay-now badge or expiration text, and the two swipe
 * buttons from one MultiRoleShiftOffer. As an Observer of holders, a row closes itself whenever a
 * different holder is reported as last opened, so one row stays open at a time.
 */
package tabs.schedule.view.multirole.legacy

import adapters.ICustomSwipeListener
import adapters.ShiftOffersAdapterCallback

import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.R
import co.velrevel.client.databinding.ItemMultiRoleShiftOfferBinding

import com.daimajia.swipe.SwipeLayout

import tabs.schedule.view.multirole.common.MultiRoleShiftOffer

public open class LegacyMultiRoleViewHolder(
    view: View,
    private val listener: LegacyMultiRoleShiftOffersAdapter.OnStartOpenListener,
    protected val callback: ShiftOffersAdapterCallback
) : RecyclerView.ViewHolder(view), Observer<LegacyMultiRoleViewHolder> {
    protected val binding = ItemMultiRoleShiftOfferBinding.bind(view)
    init {
        with(binding) {
            swipeLayout.addSwipeListener(object : ICustomSwipeListener {
                override fun onStartOpen(layout: SwipeLayout) {
                    // Passes the holder rather than the layout, so the listener can report which
                    // row is opening; onChanged uses that value to close the other rows.
                    listener.onStartOpen(this@LegacyMultiRoleViewHolder)
                }
            })
            offerContentClicksInterceptor.setOnClickListener {
                // The row slides shut before the callback runs, and bindingAdapterPosition is read
                // at click time, so it follows any moves made in the adapter since bind.
                close()
                callback.onShiftOfferClicked(bindingAdapterPosition)
            }
            shiftOfferSwipeActions.blueContainer.setOnClickListener {
                close()
                callback.onBlueSwipeButtonClicked(bindingAdapterPosition)
            }
            shiftOfferSwipeActions.orangeContainer.setOnClickListener {
                close()
                callback.onOrangeSwipeButtonClicked(bindingAdapterPosition)
            }
        }
    }

    @ExperimentalStdlibApi
    open fun bind(data: MultiRoleShiftOffer) {
        with(data.offerMeta) {
            binding.offerMetaDataContainer.setBackgroundResource(metaDataContainerBackground)
            binding.offerTypeIconView.setImageResource(offerTypeIcon)
            binding.offerTypeLabelView.setText(offerTypeLabel)
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the offer has
            // no notes.
            binding.offerNotesIconView.visibility =
                if (isOfferNotesIconVisible) View.VISIBLE else View.INVISIBLE

            // With pay-now enabled, the expiration label turns into a get-paid-instantly badge
            // only when the offer has a payNowOpenShift; otherwise the label and the pay-now icon
            // are both hidden. With pay-now disabled, the label shows offerExpirationLabel.
            if (isPayNowOpenShiftEnabled) {
                when (shiftOfferRestObject.payNowOpenShift) {
                    null -> {
                        binding.offerExpirationLabelView.visibility = View.GONE
                        binding.offerTypeIconViewPayNow.visibility = View.GONE
                    }
                    else -> {
                        binding.offerTypeIconViewPayNow.visibility = View.VISIBLE
                        binding.offerExpirationLabelView.apply {
                            visibility = View.VISIBLE
                            val font = ResourcesCompat.getFont(itemView.context, R.font.mallory_book)
                            setText(R.string.get_paid_instantly)
                            typeface = font
                            setText(R.string.get_paid_instantly)
                            setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_pay_now_free,0, 0, 0)
                        }
                    }
                }
            } else {
                binding.offerTypeIconViewPayNow.visibility = View.GONE
                binding.offerExpirationLabelView.text = offerExpirationLabel
            }

            swipeMenu.let {
                with(binding) {
                    shiftOfferSwipeActions.blueContainer.visibility =
                        if (it.blueButton.isVisible) View.VISIBLE else View.GONE
                    shiftOfferSwipeActions.blueLabel.setText(it.blueButton.label)

                    shiftOfferSwipeActions.orangeContainer.visibility =
                        if (it.orangeButton.isVisible) View.VISIBLE else View.GONE
                    // When the orange button is the only one shown, it gets the
                    // orange_shape_radius background instead of its layout default.
                    if (!it.blueButton.isVisible && it.orangeButton.isVisible) {
                        shiftOfferSwipeActions.orangeContainer.setBackgroundResource(R.drawable.orange_shape_radius)
                    }
                    shiftOfferSwipeActions.orangeLabel.setText(it.orangeButton.label)
                }
            }
        }
    }

    fun open() {
        // Both flags are true, so the swipe is animated and the swipe listeners are notified.
        binding.swipeLayout.open(true, true)
    }

    fun close() {
        binding.swipeLayout.close(true, true)
    }

    // Closes this holder unless it is the one that was just opened
    override fun onChanged(lastOpened: LegacyMultiRoleViewHolder) {
        if (lastOpened == this) return
        close()
    }
}
