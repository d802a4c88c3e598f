/*
 * Keeps the location subscriptions for one screen, narrows them by a text filter and an on/off
 * toggle, and publishes the result as a model that the view observes. An enterprise locations
 * update replaces the stored full list. The filter and toggle changes rerun the same filtering
 * step. Each run cancels the one before it, waits 300 ms on the io scheduler, then updates the
 * model on the ui scheduler. Clicking an item publishes a one-shot event that opens the location
 * details.
 */
package co.velrevel.client.preferences.locations

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.activities.location.repository.EnterpriseLocations
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.models.Location
import co.velrevel.client.models.LocationSubscription
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.usecases.IFastLogger

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Created through the assisted Factory below, which supplies args at creation while the other
 * dependencies are injected.
 */
class BrandNewLocationsViewModel @AssistedInject constructor(
    @Assisted
    private val args: BrandNewLocationsArgs,
    private val schedulersProvider: ISchedulersProvider,
    private val stringResourcesResolver: IStringResourcesResolver,
    fastLogger: IFastLogger
): ViewModel(), LocationSubscriptionClickListener {
    private val fastLogger = fastLogger.with(this)
    /**
     * The pending filter run, disposed before each new run and when the view model is cleared.
     */
    private var disposable: Disposable? = null
    private var filter = ""
    /**
     * While this is false, every run publishes an empty list, whatever the filter.
     */
    private var otherLocationsEnabled = false
    /**
     * The unfiltered source list, replaced wholesale on each enterprise update.
     */
    private val completeList = mutableListOf<LocationSubscription>()
    /**
     * The initial model has an empty list, the toggle flags set to off, and an empty-state message
     * chosen by args.
     */
    private val modelHolder = ModelHolder { BrandNewLocationsModel(emptyList(), getEmptyListMessage(args), otherLocationsEnabled = false, otherLocationsDisabled = true) }

    override fun onLocationSubscriptionClicked(item: LocationSubscription) {
        fastLogger.log("onLocationSubscriptionClicked $item")
        // Only the event changes; the list and flags stay as they are in the current model.
        modelHolder.updateAndPublish { it.copy(singleEvent = SingleEvent(LocationSubscriptionFeature(item))) }
    }

    override fun onCleared() {
        fastLogger.log("onCleared $args")
        super.onCleared()
        disposable?.dispose()
    }

    val brandNewLocationsModelLiveData: LiveData<BrandNewLocationsModel>
        get() = modelHolder.modelLiveData

    fun onOtherLocationsEnabledChanged(value: Boolean?) {
        fastLogger.log("onOtherLocationsEnabledChanged $value")
        // A null value leaves the toggle and the published list unchanged.
        if (value == null)
            return
        otherLocationsEnabled = value
        applyFilter()
    }

    fun onEnterpriseLocationsChanged(enterpriseLocations: EnterpriseLocations?) {
        fastLogger.log("onListChanged ${enterpriseLocations?.allLocations?.size ?: "null"}")
        disposable?.dispose()
        val effectiveList = getEffectiveList(enterpriseLocations)

        completeList.clear()
        completeList.addAll(effectiveList)

        applyFilter()
    }

    fun onFilterChanged(filter: String?) {
        fastLogger.log("onFilterChanged $filter")
        // Null becomes empty, which shows the full list while the toggle is on.
        this.filter = filter ?: ""
        applyFilter()
    }

    private fun getEffectiveList(enterpriseLocations: EnterpriseLocations?): List<LocationSubscription> {
        // The subscriptions screen uses the user's own locations, and any other screen uses all
        // locations; a null input gives an empty list.
        return if (args.isSubscriptionsList) {
            enterpriseLocations?.myLocations ?: emptyList()
        }
        else  {
            enterpriseLocations?.allLocations ?: emptyList()
        }
    }

    private fun applyFilter() {
        disposable?.dispose()
        // Defer reads filter and toggle when the subscription runs on the io scheduler, not when
        // this method is called; the list is copied here when this method is called.
        val snapshot = completeList.toList()
        disposable = Single.defer {
            // Example: with the toggle off, 5 items and the filter "ma", this still publishes an
            // empty list with enabled=false and disabled=true.
            if (!otherLocationsEnabled) {
                return@defer Single.just(listOf<LocationSubscription>())
            }

            if (snapshot.isEmpty())
                return@defer Single.just(snapshot)

            // A filter of only whitespace counts as no filter, but a non-blank filter is matched
            // as typed, spaces included.
            if (filter.trim().isEmpty()) {
                return@defer Single.just(snapshot)
            }

            val filteredList = snapshot.filter {
                matches(filter, it.location)
            }

            Single.just(filteredList)
        }
            .delay(300, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(CustomSingleDisposableObserver.onlySuccess { list ->
                fastLogger.log("on filter $filter applied(${list.size})")
                // Replaces the list and the two toggle flags, which are always opposite. The
                // toggle is read again here on delivery.
                modelHolder.updateAndPublish {
                    it.copy(list, otherLocationsEnabled = otherLocationsEnabled, otherLocationsDisabled = !otherLocationsEnabled)
                }
            })
    }

    /**
     * This is a case-insensitive substring match against nine name and address fields, skipping
     * null fields. Example: the filter "Main" matches the addressLine1 "12 main st". A null
     * location never matches.
     */
    private fun matches(filter: String, location: Location?): Boolean {
        if (location == null) {
            return false
        }
        val lowerCaseFilter = filter.lowercase(Locale.ROOT)
        return listOf(
            location.name,
            location.displayName,
            location.zipCode,
            location.address,
            location.addressLine1,
            location.addressLine2,
            location.city,
            location.state,
            location.country
        ).any { it?.lowercase(Locale.ROOT)?.contains(lowerCaseFilter) == true }
    }

    private fun getEmptyListMessage(args: BrandNewLocationsArgs): String {
        return if (args.isSubscriptionsList) {
            stringResourcesResolver.getString(R.string.my_locations_empty_state)
        } else {
            stringResourcesResolver.getString(R.string.my_locations_other_locations_off)
        }
    }

    @AssistedFactory
    interface Factory : CustomViewModelFactory<BrandNewLocationsViewModel, BrandNewLocationsArgs> {
        override fun create(arguments: BrandNewLocationsArgs): BrandNewLocationsViewModel
    }
}
