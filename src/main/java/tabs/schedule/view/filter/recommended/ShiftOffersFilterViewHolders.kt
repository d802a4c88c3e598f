/*
 * Holds the rows of the recommended offers filter list: the offer types row, the location search
 * row and one row per location. Each holder forwards user input to its callback and redraws from
 * model values without echoing them back. The diff callback compares two filter models by the same
 * layout: two leading rows, then the locations.
 */
package tabs.schedule.view.filter.recommended

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.velrevel.client.databinding.ShiftOffersFilterLocationItemBinding
import co.velrevel.client.databinding.ShiftOffersFilterSearchItemBinding
import co.velrevel.client.databinding.ShiftOffersFilterTypesItemBinding
import tabs.schedule.view.filter.common.ShiftOffersFilterCallback
import ui.AfterTextChangedListener

/** Told a location row's adapter position and its new check state. */
fun interface CheckedCallback {
    fun onChecked(position: Int, isChecked: Boolean)
}

/** The offer types row: open shifts, covers and swaps; the chosen one in bold. */
class ShiftOffersFilterTypesViewHolder(view: View, callback: ShiftOffersFilterCallback) : RecyclerView.ViewHolder(view) {
    private val binding = ShiftOffersFilterTypesItemBinding.bind(view)

    init {
        binding.openShifts.setOnClickListener { callback.onOpenShiftsSelected() }
        binding.coversAndSwaps.setOnClickListener { callback.onCoversAndSwapsSelected() }
    }

    fun bind(model: TypesModel) {
        select(binding.openShifts, model.isOpenShiftsSelected)
        select(binding.coversAndSwaps, model.isCoversAndSwapsSelected)
    }

    /**
     * isSelected drives the view's selected state, and bold also marks the chosen type.
     */
    private fun select(view: TextView, selected: Boolean) {
        view.isSelected = selected
        view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}

/** The location search row. */
class ShiftOffersFilterSearchViewHolder(view: View, listener: AfterTextChangedListener) : RecyclerView.ViewHolder(view) {
    private val binding = ShiftOffersFilterSearchItemBinding.bind(view)

    init {
        binding.locationFilterView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // A null editable is reported as an empty string.
            override fun afterTextChanged(s: Editable?) = listener.afterTextChanged(s?.toString().orEmpty())
        })
    }

    fun bind(model: TextFilterModel) {
        // setText fires the watcher above, so writing the same text back would loop through the
        // listener and reset the cursor while typing.
        if (binding.locationFilterView.text?.toString() != model.text) {
            binding.locationFilterView.setText(model.text)
        }
    }
}

/** A location row: its name with a check box. */
class ShiftOffersFilterLocationViewHolder(view: View, private val callback: CheckedCallback) : RecyclerView.ViewHolder(view) {
    private val binding = ShiftOffersFilterLocationItemBinding.bind(view)

    fun bind(location: ShiftOffersLocation) {
        // Cleared first so that setting isChecked on a recycled row does not report a change
        // through the previous binding's listener.
        binding.locationLabel.setOnCheckedChangeListener(null)
        binding.locationLabel.text = location.name
        binding.locationLabel.isChecked = location.isSelected
        // The position is read at tap time, so it reflects moves made since binding; it can be
        // NO_POSITION if the row is being removed.
        binding.locationLabel.setOnCheckedChangeListener { _, checked -> callback.onChecked(bindingAdapterPosition, checked) }
    }
}

/** The rows of two filter models: types at 0, search at 1, the locations after. */
class FilterModelDiffUtilCallback(
    private val old: RecommendedShiftOffersFilterModel,
    private val new: RecommendedShiftOffersFilterModel
) : DiffUtil.Callback() {
    /**
     * Two fixed rows come before the locations: three locations make five rows.
     */
    override fun getOldListSize() = old.locations.size + 2

    override fun getNewListSize() = new.locations.size + 2

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = when {
        // A fixed row matches only its own position and never a location row; location rows match
        // by id, shifted past the two fixed rows.
        oldItemPosition < 2 || newItemPosition < 2 -> oldItemPosition == newItemPosition
        else -> old.locations[oldItemPosition - 2].locationId == new.locations[newItemPosition - 2].locationId
    }

    /**
     * DiffUtil asks only about pairs that areItemsTheSame accepted, so positions 0 and 1 pair with
     * themselves and any other pair is two location rows.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = when (oldItemPosition) {
        0 -> old.typesModel == new.typesModel
        1 -> old.textFilterModel == new.textFilterModel
        else -> old.locations[oldItemPosition - 2] == new.locations[newItemPosition - 2]
    }
}
