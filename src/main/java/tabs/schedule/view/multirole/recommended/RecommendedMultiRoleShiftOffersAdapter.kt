/*
 * Binds recommended offers into open-shift rows and tracks which row's swipe menu is open, closing
 * that menu when another row starts to open.
 */
package tabs.schedule.view.multirole.recommended

import adapters.ShiftOffersAdapterCallback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.databinding.ItemMultiRoleShiftOfferBinding

import tabs.schedule.view.multirole.common.MultiRoleShiftOffer

/**
 * The recommended offers list: open shift offers, each in its row; at most one row's swipe menu is
 * open.
 */
class RecommendedMultiRoleShiftOffersAdapter(
    private val callback: ShiftOffersAdapterCallback
) : RecyclerView.Adapter<RecommendedMultiRoleViewHolder>() {

    fun interface OnStartOpenListener {
        fun onStartOpen(holder: RecommendedMultiRoleViewHolder)
    }

    fun interface OnEndOpenListener {
        fun onEndOpen(holder: RecommendedMultiRoleViewHolder)
    }

    private var data: List<MultiRoleShiftOffer> = emptyList()
    /**
     * The row whose menu is open or opening; null when there is none.
     */
    private var opened: RecommendedMultiRoleViewHolder? = null
    private val onStartOpenListener = OnStartOpenListener { holder ->
        opened?.takeIf { it != holder }?.close()
        opened = holder
    }
    /**
     * Cleared only by the tracked row's own close, so a stale close cannot drop a newer row.
     */
    private val onEndOpenListener = OnEndOpenListener { holder -> if (opened == holder) opened = null }

    fun setData(data: List<MultiRoleShiftOffer>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedMultiRoleViewHolder {
        val binding = ItemMultiRoleShiftOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every row is built as the open-shift holder, whatever the view type.
        return RecommendedMultiRoleOpenShiftOfferViewHolder(binding.root, onStartOpenListener, onEndOpenListener, callback)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: RecommendedMultiRoleViewHolder, position: Int) = holder.bind(data[position])
}
