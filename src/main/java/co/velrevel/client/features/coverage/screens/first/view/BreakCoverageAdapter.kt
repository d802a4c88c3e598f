/*
 * RecyclerView adapter that shows a list of AvatarModel entries. Each row is inflated from
 * BreakCoverageWorkerBinding and filled by the holder's bind. setData replaces the whole list and
 * redraws every row.
 */
package co.velrevel.client.features.coverage.screens.first.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.LegionApplication

import co.velrevel.client.databinding.BreakCoverageWorkerBinding

import tabs.schedule.view.utils.multirole.models.mini.AvatarModel

class BreakCoverageAdapter: RecyclerView.Adapter<BreakCoverageViewHolder>() {

    private val items: MutableList<AvatarModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakCoverageViewHolder {
        val itemBinding = BreakCoverageWorkerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only the root view is passed, so the holder must look up its own child views.
        return BreakCoverageViewHolder(itemBinding.root)
    }

    override fun onBindViewHolder(holder: BreakCoverageViewHolder, position: Int) {
        val model = try {
            // A position outside the list is logged and the holder is left unbound, so the list
            // does not crash.
            items[position]
        } catch (e: Exception) {
            LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "onBindViewHolder $position", e)
            return
        }
        holder.bind(model)
    }

    override fun getItemCount(): Int = items.size

    fun setData(list: List<AvatarModel>) {
        items.clear()
        items.addAll(list)
        // The full-list notification rebinds every visible row; no diffing is done.
        notifyDataSetChanged()
    }

}
