/*
 * Binds one AvatarModel into a worker cell of the break coverage list.
 */
package co.velrevel.client.features.coverage.screens.first.view

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.databinding.BreakCoverageWorkerBinding

import tabs.schedule.view.utils.multirole.models.mini.AvatarModel

import utils.RemoteImageUrlFixTool

/**
 * One worker of the break coverage: the photo where there is one, the initials otherwise.
 */
class BreakCoverageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = BreakCoverageWorkerBinding.bind(itemView)

    fun bind(model: AvatarModel) {
        // Runs before anything is set, since a recycled holder may still have the previous
        // worker's image on its way.
        RemoteImageUrlFixTool.cancel(binding.imageContainer)
        binding.root.isVisible = model.isVisible

        binding.imageContainer.isVisible = model.isImageViewVisible
        if (model.isImageViewVisible) {
            if (model.isImageUrlApplicable) {
                RemoteImageUrlFixTool.setImage(binding.imageContainer, model.imageUrl)
            } else {
                // The placeholder shows when the image view is visible but the URL is not
                // applicable; the avatars built by CoverageDataProvider never have that mix.
                binding.imageContainer.setImageResource(model.placeHolderResId)
            }
        }

        binding.workerInitials.isVisible = model.isInitialsViewVisible
        binding.workerInitials.text = model.initials
    }
}
