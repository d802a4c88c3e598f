/*
 * Renders a recommended open-shift offer by first running the shared recommended-row binding. It
 * then replaces the row's content area with a single week-day item, which bindData fills in.
 */
package tabs.schedule.view.multirole.recommended

import adapters.ShiftOffersAdapterCallback

import android.view.LayoutInflater
import android.view.View

import co.velrevel.client.databinding.ItemScheduleWeekDayBinding

import tabs.schedule.view.multirole.common.MultiRoleShiftOffer
import tabs.schedule.view.utils.multirole.adapters.bindData

public class RecommendedMultiRoleOpenShiftOfferViewHolder(
    view: View,
    listenerOnStart: RecommendedMultiRoleShiftOffersAdapter.OnStartOpenListener,
    listenerOnEnd: RecommendedMultiRoleShiftOffersAdapter.OnEndOpenListener,
    callBack: ShiftOffersAdapterCallback
) : RecommendedMultiRoleViewHolder(view, listenerOnStart, listenerOnEnd, callBack) {
    @ExperimentalStdlibApi
    override fun bind(data: MultiRoleShiftOffer) {
        super.bind(data)
        // Inflated without attaching it to the parent, so it is added only after the old content
        // has been cleared.
        val singleBinding = ItemScheduleWeekDayBinding.inflate(
            LayoutInflater.from(binding.offerContentContainer.context),
            binding.offerContentContainer,
            false
        )
        // A recycled holder still holds the previous row's child view, so clearing first stops
        // items from stacking up.
        binding.offerContentContainer.removeAllViews()
        binding.offerContentContainer.addView(singleBinding.root)
        val expirationLabel =
            if (data.offerMeta.isPayNowOpenShiftEnabled) data.offerMeta.offerExpirationLabel else null
        // Needs non-null openShiftOfferRenderData with at least one emptyDays entry and one
        // scheduledEvent entry, and only the first of each is shown. The expiration label is
        // passed only when pay-now is enabled.
        bindData(
            itemBinding = singleBinding,
            model = data.openShiftOfferRenderData!!.emptyDays[0],
            event = data.openShiftOfferRenderData.scheduledEvent[0],
            posOpenShiftPickUpEventIds = null,
            hasBottomLine = false,
            isOpenShiftOffer = true,
            showTimeCue = false,
            expirationLabel = expirationLabel
        )
    }
}
