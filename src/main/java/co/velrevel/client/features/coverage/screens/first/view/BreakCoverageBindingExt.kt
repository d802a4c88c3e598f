/*
 * Binds the short coverage block of a shift from a BreakCoverageModel, reusing the list's adapter
 * across binds.
 */
package co.velrevel.client.features.coverage.screens.first.view

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import co.velrevel.client.databinding.BreakCoverageMinifiedLayoutBinding
import co.velrevel.client.features.coverage.screens.first.model.BreakCoverageModel

/**
 * The short break coverage block of a shift: a row of the workers involved, or the empty message.
 * A null model hides the block.
 */
fun BreakCoverageMinifiedLayoutBinding.bind(model: BreakCoverageModel?) {
    root.isVisible = model?.isVisible == true
    // Returns after hiding, so a null model leaves the list as it was.
    model ?: return

    // The adapter and the horizontal layout manager are set only on the first bind.
    val adapter = breakCoverRecyclerView.adapter as? BreakCoverageAdapter
        ?: BreakCoverageAdapter().also {
            breakCoverRecyclerView.layoutManager =
                LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            breakCoverRecyclerView.adapter = it
        }
    adapter.setData(model.workers)

    // Exactly one of the list and the message shows.
    breakCoverRecyclerView.isVisible = model.workers.isNotEmpty()
    emptyListMessage.isVisible = model.workers.isEmpty()
    emptyListMessage.text = model.emptyListMessage
}
