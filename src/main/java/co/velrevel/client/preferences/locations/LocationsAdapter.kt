/*
 * Draws location subscriptions as rows and reports taps. Each holder gets a position callback, and
 * the adapter looks up the item in its current list. A tap therefore resolves against the list
 * most recently shown.
 */
package co.velrevel.client.preferences.locations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.databinding.ItemLocationPreferencesBinding
import co.velrevel.client.models.LocationSubscription

/** Rows of locations (LocationViewHolder); a tapped row goes to the listener. */
class LocationsAdapter(
    private val stringResourcesResolver: IStringResourcesResolver,
    private val listener: LocationSubscriptionClickListener
) : RecyclerView.Adapter<LocationViewHolder>() {

    private var items: List<LocationSubscription> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LocationViewHolder(
        ItemLocationPreferencesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        stringResourcesResolver
    ) { position -> if (position != RecyclerView.NO_POSITION) listener.onLocationSubscriptionClicked(items[position]) }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    /** Shows the model's list, or its empty message when it has none. */
    fun show(model: BrandNewLocationsModel, emptyState: View, emptyStateText: TextView) {
        items = model.list
        // Every model redraws the whole list, because the new list is never compared with the old
        // one.
        notifyDataSetChanged()
        emptyStateText.text = model.emptyListMessage
        // The empty state shows only when the list is empty. Its text is set on every call,
        // whether or not the empty state is visible.
        emptyState.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
