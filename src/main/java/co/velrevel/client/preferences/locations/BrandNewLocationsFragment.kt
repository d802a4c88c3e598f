/*
 * Shows one list of locations by handing all the wiring to the injected LocationsList, which is
 * bound once the view exists. LocationsList links a list view model scoped to the fragment, the
 * shared MyLocationViewModel, and an adapter. The shared view model's locations, search text and
 * other-locations switch flow into the list view model. Each model it publishes redraws the
 * adapter, and taps go back to the list view model. A navigation event in a model is sent to the
 * feature navigation along with the fragment's activity.
 */
package co.velrevel.client.preferences.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.velrevel.client.activities.location.MyLocationViewModel
import co.velrevel.client.base.AssistedViewModelProviderFactory
import co.velrevel.client.base.features.IFeatureNavigation
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment
import co.velrevel.client.databinding.BrandNewLocationsFragmentBinding

import javax.inject.Inject

/** The locations the worker may subscribe to: all the enterprise's other locations. */
class BrandNewLocationsFragment : AbstractDaggerFragment() {

    @Inject
    lateinit var locationsList: LocationsList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BrandNewLocationsFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BrandNewLocationsFragmentBinding.bind(view)
        // Passing false makes this fragment the other-locations list. The args reach the list view
        // model through its assisted factory.
        locationsList.bind(this, BrandNewLocationsArgs(false), binding.locationRecycler, binding.emptyState,
            binding.emptyStateText)
    }
}

/**
 * A list of locations of the my locations screen: its BrandNewLocationsViewModel takes the
 * locations, the search and the other locations switch of the screen's MyLocationViewModel, the
 * list shows its model, and a tapped location opens through the feature navigation.
 */
class LocationsList @Inject constructor(
    private val factory: BrandNewLocationsViewModel.Factory,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val featureNavigation: IFeatureNavigation
) {
    fun bind(fragment: Fragment, args: BrandNewLocationsArgs, recycler: RecyclerView, emptyState: View, emptyStateText: TextView) {
        // Scoped to the fragment, so each list keeps its own view model. ViewModelProvider calls
        // the assisted factory, with these args, only when no instance is stored yet.
        val viewModel = ViewModelProvider(fragment, AssistedViewModelProviderFactory(factory::create, args))
            .get(BrandNewLocationsViewModel::class.java)
        // Scoped to the activity, so every list fragment on the screen shares one
        // MyLocationViewModel, with one search and one switch.
        val myLocationViewModel = ViewModelProvider(fragment.requireActivity(), viewModelFactory)
            .get(MyLocationViewModel::class.java)
        // The list view model is also the adapter's tap listener, so taps reach it directly.
        val adapter = LocationsAdapter(stringResourcesResolver, viewModel)
        recycler.layoutManager = LinearLayoutManager(fragment.requireContext())
        recycler.adapter = adapter
        // The observers follow the view's lifecycle, so they stop with the view, and a recreated
        // view does not stack duplicate observers.
        val owner = fragment.viewLifecycleOwner
        myLocationViewModel.getEnterpriseLocationsLiveData().observe(owner, viewModel::onEnterpriseLocationsChanged)
        myLocationViewModel.getSearchLiveData().observe(owner, viewModel::onFilterChanged)
        myLocationViewModel.getOtherLocationsEnabledLiveData().observe(owner, viewModel::onOtherLocationsEnabledChanged)
        viewModel.brandNewLocationsModelLiveData.observe(owner) { model ->
            adapter.show(model, emptyState, emptyStateText)
            // A model with no event, or whose event gives null, only redraws the list.
            model.singleEvent?.value?.let { featureNavigation.navigate(fragment.requireActivity(), it) }
        }
    }
}
