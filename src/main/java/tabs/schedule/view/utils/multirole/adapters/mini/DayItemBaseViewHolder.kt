/*
 * Subclasses bind their own model type T. They may also call the protected helper, which passes
 * their content binding, model and four click listeners unchanged to the bind extension of the
 * root binding.
 */
package tabs.schedule.view.utils.multirole.adapters.mini

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.databinding.ItemBusinessDayMinifiedWithMetaBinding
import co.velrevel.client.databinding.SwipableItemBusinessDayBinding

import tabs.schedule.view.utils.multirole.models.mini.DayItemModel

/**
 * A row of the mini shift list. Every row sits in a swipe layout; rows that are not shifts or
 * workers keep their swipe turned off.
 */
abstract class DayItemBaseViewHolder<T>(
    rootBinding: SwipableItemBusinessDayBinding
) : RecyclerView.ViewHolder(rootBinding.root) {

    /**
     * The model type differs per subclass; the delimiter row, for one, takes a DelimiterModel.
     */
    abstract fun bind(data: T)

    protected fun bind(
        rootBinding: SwipableItemBusinessDayBinding,
        miniBinding: ItemBusinessDayMinifiedWithMetaBinding,
        model: DayItemModel,
        leftSideClickListener: View.OnClickListener,
        rightSideClickListener: View.OnClickListener,
        leftSwipeOptionClickListener: View.OnClickListener,
        rightSwipeOptionClickListener: View.OnClickListener
    ) = rootBinding.bind(
        miniBinding, model, leftSideClickListener, rightSideClickListener,
        leftSwipeOptionClickListener, rightSwipeOptionClickListener
    )
}
