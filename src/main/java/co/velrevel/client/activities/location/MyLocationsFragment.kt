/*
 * Hosts the my-locations screen. On a fresh start it places the home-location and new-locations
 * child fragments, binds the injected LocationsList to the recycler and its empty state, and
 * forwards taps on the home container, switch changes and search edits to MyLocationViewModel.
 * Everything shown comes back through one model LiveData, which sets the progress bar, labels and
 * switch, and whose one-shot events lead to feature navigation. Resume and pause are passed on to
 * the view model.
 */
package co.velrevel.client.activities.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider

import base.BaseViewModelFragment

import co.velrevel.client.R
import co.velrevel.client.base.features.IFeatureNavigation
import co.velrevel.client.databinding.FragmentLocationsBinding
import co.velrevel.client.fragments.MyHomeLocationFragment
import co.velrevel.client.preferences.locations.BrandNewLocationsArgs
import co.velrevel.client.preferences.locations.BrandNewLocationsFragment
import co.velrevel.client.preferences.locations.LocationsList

import javax.inject.Inject

/**
 * My locations: the home location (MyHomeLocationFragment; a tap opens it), the locations the
 * worker follows, the other locations switch and search, and the locations the worker may
 * subscribe to (BrandNewLocationsFragment).
 */
class MyLocationsFragment : BaseViewModelFragment<MyLocationViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var locationsList: LocationsList
    @Inject
    lateinit var featureNavigation: IFeatureNavigation

    /**
     * The view model comes from getRootViewModel with the injected factory, so injection must be
     * done before createViewModel runs, or the lateinit field throws.
     */
    override fun createViewModel(context: Context): MyLocationViewModel =
        getRootViewModel(context, viewModelFactory, MyLocationViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLocationsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLocationsBinding.bind(view)
        // Only on a fresh start: after a restore, the child fragment manager already holds the
        // restored fragments, and replacing them would throw away their restored state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.homeLocationContainer, MyHomeLocationFragment())
                .replace(R.id.newLocationsContainer, BrandNewLocationsFragment())
                .commit()
        }
        view.findViewById<View>(R.id.homeLocationContainer).setOnClickListener { viewModel.onHomeLocationClicked() }
        val otherLocationsSwitch = view.findViewById<CompoundButton>(R.id.otherLocationsSwitch)
        // This is a click listener, not a checked-change listener. The model observer below also
        // sets isChecked, and only a user's click should reach the view model.
        otherLocationsSwitch.setOnClickListener { viewModel.onOtherLocationSwitchChanged(otherLocationsSwitch.isChecked) }
        // A null Editable reaches the view model as null, not as an empty string.
        view.findViewById<EditText>(R.id.searchView).doAfterTextChanged { viewModel.onSearchTextChanged(it?.toString()) }
        // The list gets this fragment as its owner, together with the recycler and the empty-state
        // views it works with.
        locationsList.bind(this, BrandNewLocationsArgs(true), binding.locationRecycler, binding.emptyState,
            binding.emptyStateText)

        subscribe(viewModel.getModelLiveData()) { model ->
            binding.progressBar.visibility = if (model.isPageProgressAnimationActive) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.myLocationsLabel).text = model.myLocationsLabel
            view.findViewById<TextView>(R.id.allLocationsLabel).text = model.allLocationsLabel
            otherLocationsSwitch.isEnabled = model.isOtherLocationsSwitcherEnabled
            otherLocationsSwitch.isChecked = model.isOtherLocationsSwitcherChecked
            // Only an event that still carries a value triggers navigation. The permission request
            // is handed the view model and the context, not the activity.
            model.requestPermissionEvent?.value?.let { featureNavigation.navigate(viewModel, requireContext()) }
            model.locationSubscription?.value?.let { featureNavigation.navigate(requireActivity(), it) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
    }
}
