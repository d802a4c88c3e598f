/*
 * Binds one location subscription into a list row: its first photo, the distance in miles, the
 * name, two formatted address lines, and an icon shown only for enabled subscriptions. A click
 * reports the row's adapter position to the listener rather than the item, so the listener has to
 * map the position back to its data.
 */
package co.velrevel.client.preferences.locations

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.R
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.databinding.ItemLocationPreferencesBinding
import co.velrevel.client.models.LocationSubscription

import tabs.home.teammember.view.widgets.scheduled.shifts.view.ItemClickListener

import utils.RemoteImageUrlFixTool

class LocationViewHolder(
    private val binding: ItemLocationPreferencesBinding,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val itemClickListener: ItemClickListener
): RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The position is read at click time, so a recycled row reports the item it currently
            // shows.
            itemClickListener.onClicked(bindingAdapterPosition)
        }
    }

    fun bind(locationSubscription: LocationSubscription) {
        // A subscription without a location leaves every view in the row as it was.
        val location = locationSubscription.location ?: return
        RemoteImageUrlFixTool.cancel(binding.imageView)

        // Only the first photo is shown; with no photos the image is cleared, so a reused row
        // doesn't keep an earlier picture.
        val photoList = location.photoList
        if (photoList != null && photoList.isNotEmpty()) {
            RemoteImageUrlFixTool.setImage(binding.imageView, photoList[0], 0)
        } else {
            binding.imageView.setImageDrawable(null)
        }

        // Distance is taken as meters. Example: 5000 m gives about 3.11 mi and uses the decimal
        // template, while 20000 m gives about 12.43 mi and is shown as 12 by toInt.
        val distanceInMiles = location.distance.toDouble() * CONVERSION_COEFFICIENT
        // Zero or negative distances show the empty-distance text instead of a number.
        if (distanceInMiles <= 0) {
            binding.distanceView.setText(R.string.empty_distance)
        }
        else if(distanceInMiles < 10 && distanceInMiles.toFloat() != 0f) {
            val textWithFloatingPoint = stringResourcesResolver.getString(R.string.my_locations_mi_with_decimal)
            binding.distanceView.text = String.format(textWithFloatingPoint, distanceInMiles)
        }
        else  {
            val text = stringResourcesResolver.getString(R.string.my_locations_mi)
            binding.distanceView.text = String.format(text, distanceInMiles.toInt())
        }
        binding.nameView.text = location.displayName

        val addressLineOneTemplate = stringResourcesResolver.getString(R.string.locations_address_line_one)
        binding.addressLineOneView.text = String.format(addressLineOneTemplate, location.addressLine1, location.city)

        val addressLineTwoTemplate = stringResourcesResolver.getString(R.string.locations_address_line_two)
        binding.addressLineTwoView.text = String.format(addressLineTwoTemplate, location.state, location.zipCode)

        binding.root.alpha = 1F

        // A null or disabled subscription hides the icon, and GONE also removes the icon's space
        // from the layout.
        if (locationSubscription.subscription?.isEnable == true) {
            binding.locationTypeIconView.visibility = View.VISIBLE
        }
        else {
            binding.locationTypeIconView.visibility = View.GONE
        }
    }

    companion object {
        // Meters to miles
        private const val CONVERSION_COEFFICIENT = 0.000621371
    }
}
