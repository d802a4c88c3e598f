/*
 * Flattens MiniShiftAdapterData into positions: an optional schedule meta row at 0, an optional
 * first item, the scheduled shifts, an optional delimiter, then the unscheduled workers when their
 * list is expanded. Each row inflates a swipeable root, and the content binding chosen by view
 * type is added into its mainContentContainer. getItemCount, getItemViewType,
 * computeDelimiterPosition and computeAdjustedPosition share the same offset arithmetic and must
 * stay consistent with one another. Opening a swipe menu closes the others, and any click closes
 * all of them. Clicks are resolved back to a DayItemModel through the same index mapping, and
 * failures are logged rather than thrown.
 */
package tabs.schedule.view.utils.multirole.adapters.mini

import adapters.ICustomSwipeListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.R
import co.velrevel.client.databinding.DelimiterItemBusinessDayCellBinding
import co.velrevel.client.databinding.FirstItemCellBinding
import co.velrevel.client.databinding.ItemBusinessDayMinifiedWithMetaBinding
import co.velrevel.client.databinding.ItemScheduleMetaBinding
import co.velrevel.client.databinding.SwipableItemBusinessDayBinding
import co.velrevel.client.usecases.IFastLogger

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.util.Attributes

import tabs.schedule.view.utils.multirole.models.mini.DayItemModel
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftAdapterData

class MiniShiftAdapter(
    private val clickListener: MiniShiftAdapterClickListener,
    fastLogger: IFastLogger,
) : RecyclerSwipeAdapter<DayItemBaseViewHolder<*>>(), ICustomSwipeListener {

    /**
     * Set in onAttachedToRecyclerView so that closeOthers can walk the attached rows.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Every log call in this adapter goes through the logger returned by with(this), not the one
     * passed in.
     */
    private val fastLogger: IFastLogger = fastLogger.with(this)

    /**
     * View type ids are used only inside this adapter; getItemViewType returns only these four,
     * and onCreateViewHolder throws for any other value.
     */
    private val typeFirstItem = 1
    private val typeRegularItem = 2
    private val typeDelimiter = 3
    private val typeScheduleMeta = 4

    /**
     * Holds default data until setData replaces it.
     */
    private var data: MiniShiftAdapterData = MiniShiftAdapterData()

    init {
        // Tells the swipe library to keep at most one row open at a time.
        mode = Attributes.Mode.Single
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayItemBaseViewHolder<*> {
        val rootSwipableBinding = SwipableItemBusinessDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        // Registers the adapter on every row so that onOpen fires for every row.
        rootSwipableBinding.root.addSwipeListener(this)

        // Each content binding is inflated without being attached and then added by hand, so every
        // view type shares the same swipeable shell.
        val viewHolder =
            when (viewType) {
                typeFirstItem -> {
                    val firstItemCellBinding = FirstItemCellBinding.inflate(
                        LayoutInflater.from(parent.context),
                        rootSwipableBinding.mainContentContainer, false
                    )

                    rootSwipableBinding.mainContentContainer.addView(firstItemCellBinding.root)
                    DayItemFirstItemViewHolder(rootSwipableBinding, firstItemCellBinding)
                }
                typeRegularItem -> {
                    val cellBinding = ItemBusinessDayMinifiedWithMetaBinding.inflate(
                        LayoutInflater.from(parent.context),
                        rootSwipableBinding.mainContentContainer, false
                    )

                    rootSwipableBinding.mainContentContainer.addView(cellBinding.root)
                    // Each lambda routes back to a private handler that turns the reported
                    // position into a DayItemModel.
                    DayItemViewHolder(rootSwipableBinding, cellBinding,
                        OnItemClicked { onLeftSideClicked(it) },
                        OnItemClicked { onRightSideClicked(it) },
                        OnItemClicked { onLeftSwipeOptionClicked(it) },
                        OnItemClicked { onRightSwipeOptionClicked(it) }
                    )
                }
                typeDelimiter -> {
                    val delimiterCellBinding = DelimiterItemBusinessDayCellBinding.inflate(
                        LayoutInflater.from(parent.context),
                        rootSwipableBinding.mainContentContainer, false
                    )

                    rootSwipableBinding.mainContentContainer.addView(delimiterCellBinding.root)
                    DayItemDelimiterViewHolder(rootSwipableBinding, delimiterCellBinding, this::onDelimiterClicked)
                }
                typeScheduleMeta -> {
                    val scheduleMetaBinding = ItemScheduleMetaBinding.inflate(
                        LayoutInflater.from(parent.context),
                        rootSwipableBinding.mainContentContainer, false
                    )

                    rootSwipableBinding.mainContentContainer.addView(scheduleMetaBinding.root)
                    DayItemScheduleMetaItemViewHolder(
                        rootSwipableBinding,
                        scheduleMetaBinding,
                        this::onScheduleMetaClicked
                    )
                }
                else -> throw IllegalArgumentException()
            }

        return viewHolder
    }

    override fun getItemCount(): Int {
        // Example: 5 scheduled shifts, with meta, first item and delimiter all visible and 3
        // unscheduled workers expanded, gives 5 + 1 + 1 + 1 + 3 = 11; when the list is collapsed
        // the delimiter still counts, giving 8.
        var amount = data.scheduledShiftsAmount
        if (data.scheduleMeta.universalNotesModel.isVisible) amount++
        if (data.isFirstItemVisible) amount++
        if (data.isDelimiterVisible) amount++
        if (data.isUnscheduledWorkersListExpanded) amount += data.unscheduledWorkersAmount
        return amount
    }

    override fun onBindViewHolder(viewHolder: DayItemBaseViewHolder<*>, position: Int) {
        // No else branch is needed because getItemViewType only returns these four types.
        when (getItemViewType(position)) {
            typeFirstItem -> {
                (viewHolder as DayItemFirstItemViewHolder).bind(data.firstItemModel)
            }
            typeDelimiter -> (viewHolder as DayItemDelimiterViewHolder).bind(data.delimiterModel)
            typeRegularItem -> {
                (viewHolder as DayItemViewHolder).bind(data.get(position))
            }
            typeScheduleMeta -> {
                (viewHolder as DayItemScheduleMetaItemViewHolder).bind(data.scheduleMeta)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val isScheduleMetaPresented = if (data.scheduleMeta.universalNotesModel.isVisible) 1 else 0
        // Example: with meta, first item, 5 shifts and delimiter, 0 is meta, 1 is first, 2–6 are
        // shifts, 7 is the delimiter and 8 onward are unscheduled workers; without meta every
        // position shifts down by one.
        if (isScheduleMetaPresented == 1 && position == 0) return typeScheduleMeta
        if (data.isFirstItemVisible && position == isScheduleMetaPresented) return typeFirstItem
        // When the delimiter is hidden, computeDelimiterPosition returns -1, which no position
        // equals.
        if (position == computeDelimiterPosition(data)) return typeDelimiter
        return typeRegularItem
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    private fun onDelimiterClicked(view: View) {
        fastLogger.log("onDelimiterClicked")
        clickListener.onDelimiterClicked()
    }

    private fun onScheduleMetaClicked(view: View) {
        fastLogger.log("onScheduleMetaClicked")
        clickListener.onScheduleMetaClicked(data.scheduleMeta)
    }

    // The delimiter follows the schedule meta row, the first item and all scheduled shifts; -1 when hidden.
    private fun computeDelimiterPosition(adapterData: MiniShiftAdapterData): Int {
        if (!adapterData.isDelimiterVisible) return -1

        val isScheduleMetaPresented = if (data.scheduleMeta.universalNotesModel.isVisible) 1 else 0
        return adapterData.scheduledShiftsAmount +
                (if (adapterData.isFirstItemVisible) 1 else 0) +
                isScheduleMetaPresented
    }

    /**
     * Guards the first item and delimiter positions; onBindViewHolder calls it only for regular
     * rows.
     */
    private fun MiniShiftAdapterData.get(position: Int): DayItemModel {
        val isScheduleMetaPresented = if (data.scheduleMeta.universalNotesModel.isVisible) 1 else 0

        if (this.isFirstItemVisible && position == isScheduleMetaPresented) throw IllegalArgumentException()
        if (position == computeDelimiterPosition(this)) throw IllegalArgumentException()
        val index = computeAdjustedPosition(this, position)

        return this.items[index] as DayItemModel
    }

    // Maps an adapter position to an index in items by skipping the non-item rows before it.
    private fun computeAdjustedPosition(data: MiniShiftAdapterData, position: Int): Int {
        val isScheduleMetaPresented = if (this.data.scheduleMeta.universalNotesModel.isVisible) 1 else 0
        val firstItemIncrement = if (data.isFirstItemVisible) 1 else 0
        val delimiterIncrement = if (data.isDelimiterVisible) 1 else 0
        // With the earlier example, position 4 maps to 4 − 1 − 1 = 2 and position 8 to 8 − 3 = 5,
        // so unscheduled entries follow the scheduled ones in items. A hidden delimiter gives -1,
        // which sends every position to the else branch with no delimiter offset.
        return if (position < computeDelimiterPosition(data)) {
            position - firstItemIncrement - isScheduleMetaPresented
        } else {
            position - firstItemIncrement - delimiterIncrement - isScheduleMetaPresented
        }
    }

    /**
     * The swipe library looks up each row's SwipeLayout by this id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.custom_swipe_layout

    override fun onOpen(layout: SwipeLayout) {
        closeOthers(layout)
    }

    /**
     * Visits only the rows currently attached; recycled rows are not touched. Passing null closes
     * every open menu, and true is passed to close.
     */
    private fun closeOthers(layout: SwipeLayout?) {
        recyclerView?.let { rv ->
            for (i in 0 until rv.childCount) {
                val v = rv.getChildAt(i) ?: continue
                val lay = v.findViewById<SwipeLayout>(R.id.custom_swipe_layout) ?: continue
                if (lay != layout) lay.close(true)
            }
        }
    }

    /**
     * Any exception from resolving the position or from the listener is logged and swallowed,
     * including a negative index from NO_POSITION. The other three click handlers behave the same
     * way.
     */
    private fun onLeftSideClicked(position: Int) {
        closeOthers(null)
        try {
            clickListener.onLeftSideClicked(data.getDayItemModel(position))
        }catch (e: Exception) {
            fastLogger.log("onLeftSideClicked $e")
        }
    }

    private fun onRightSideClicked(position: Int) {
        closeOthers(null)
        try {
            clickListener.onRightSideClicked(data.getDayItemModel(position))
        }catch (e: Exception) {
            fastLogger.log("onRightSideClicked $e")
        }
    }

    private fun onLeftSwipeOptionClicked(position: Int) {
        closeOthers(null)
        try {
            clickListener.onLeftSwipeOptionClicked(data.getDayItemModel(position))
        }catch (e: Exception) {
            fastLogger.log("onLeftSwipeOptionClicked $e")
        }
    }

    private fun onRightSwipeOptionClicked(position: Int) {
        closeOthers(null)
        try {
            clickListener.onRightSwipeOptionClicked(data.getDayItemModel(position))
        }catch (e: Exception) {
            fastLogger.log("onRightSwipeOptionClicked $e")
        }
    }

    /**
     * Unlike get, this does no guard against the first item or delimiter positions; only
     * DayItemViewHolder's callbacks reach it.
     */
    private fun MiniShiftAdapterData.getDayItemModel(position: Int): DayItemModel {
        val index = computeAdjustedPosition(this, position)
        return this.items[index] as DayItemModel
    }

    /**
     * Swaps in the new data and triggers a full refresh, so every row rebinds and recomputes its
     * swipe menu width.
     */
    fun setData(data: MiniShiftAdapterData) {
        this.data = data
        notifyDataSetChanged()
    }
}
