/*
 * Shows the recommended shift-offer filter as one list: a types row at position 0, a search row at
 * 1, then one row per location. All content comes from a single immutable model that setModel
 * replaces. It diffs the old model against the new one so that only changed rows are updated. When
 * a location row's check changes, its position is mapped back to a location id and sent to the
 * view callback. The types and search rows get that same callback object, cast to other
 * interfaces.
 */
package tabs.schedule.view.filter.recommended

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.LegionApplication

import co.velrevel.client.databinding.ShiftOffersFilterLocationItemBinding
import co.velrevel.client.databinding.ShiftOffersFilterSearchItemBinding
import co.velrevel.client.databinding.ShiftOffersFilterTypesItemBinding

import tabs.schedule.view.filter.common.ShiftOffersFilterCallback
import tabs.schedule.view.filter.common.ShiftOffersFilterViewCallback

import ui.AfterTextChangedListener

/**
 * The callback must also implement ShiftOffersFilterCallback and AfterTextChangedListener, or
 * creating the types or search row throws ClassCastException.
 */
class ShiftOffersFilterAdapter(
    private val shiftOffersFilterViewCallback: ShiftOffersFilterViewCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        const val TYPES = 0
        const val SEARCH = 1
        const val LOCATION = 2
    }

    /**
     * Starts with no locations, so only the types and search rows show until setModel is called.
     */
    private var model = RecommendedShiftOffersFilterModel()
    /**
     * Position 2 is locations[0], hence pos - 2. A position outside the list is logged instead of
     * thrown.
     */
    private val callback = CheckedCallback { pos, checked ->
        try {
            model.locations[pos - 2].let {
                shiftOffersFilterViewCallback.onLocationSelectionChanged(it.locationId, checked)
            }
        } catch (ex: Exception) {
            LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "CheckedCallback: $pos", ex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPES -> {
                val root = ShiftOffersFilterTypesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ShiftOffersFilterTypesViewHolder(root, shiftOffersFilterViewCallback as ShiftOffersFilterCallback)
            }
            SEARCH -> {
                val root = ShiftOffersFilterSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ShiftOffersFilterSearchViewHolder(root, shiftOffersFilterViewCallback as AfterTextChangedListener)
            }
            LOCATION -> {
                val root = ShiftOffersFilterLocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ShiftOffersFilterLocationViewHolder(root, callback)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of the wrong class for its view type is logged and left unbound instead of
        // crashing.
        when (getItemViewType(position)) {
            TYPES -> {
                val xHolder = holder as? ShiftOffersFilterTypesViewHolder
                if (xHolder == null) {
                    noHolder(holder, position)
                    return
                }
                xHolder.bind(model.typesModel)
            }
            LOCATION -> {
                val xHolder = holder as? ShiftOffersFilterLocationViewHolder
                if (xHolder == null) {
                    noHolder(holder, position)
                    return
                }
                // Uses the same offset as the checked callback, so position 4 binds locations[2];
                // an out-of-range index is logged and the row is left unbound.
                val location = try {
                    model.locations[position - 2]
                } catch (ex: Exception) {
                    LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "onBindViewHolder $holder $position", ex)
                    return
                }
                xHolder.bind(location)
            }
            SEARCH -> {
                val xHolder = holder as? ShiftOffersFilterSearchViewHolder
                if (xHolder == null) {
                    noHolder(holder, position)
                    return
                }
                xHolder.bind(model.textFilterModel)
            }
        }
    }

    // The types row and the search row come before the location rows
    override fun getItemCount() = model.locations.size + 2

    /**
     * Every position from 2 on is a location row, which matches the count of locations + 2.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> TYPES
        1 -> SEARCH
        else -> LOCATION
    }

    private fun noHolder(holder: RecyclerView.ViewHolder, position: Int) =
        LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "onBindViewHolder: NO HOLDER $holder $position")

    /**
     * The model is swapped in before dispatch so that counts and binds triggered by the
     * notifications read the new model.
     */
    fun setModel(model: RecommendedShiftOffersFilterModel) {
        val diff = DiffUtil.calculateDiff(FilterModelDiffUtilCallback(this.model, model))
        this.model = model
        diff.dispatchUpdatesTo(this)
    }
}
