/*
 * Drives a locations screen: it loads the user's schedule preferences, tracks the device position,
 * fetches enterprise locations for that position and lets the user toggle an other-locations
 * preference. Construction starts a preference sync. onResumed then reuses the last position,
 * starts watching the device position, or asks for location permission, and every one of these
 * paths ends in fetchLocations, with a null position when none is available. Results are observed
 * on the UI scheduler and merged into one model through modelHolder, while search text, the
 * other-locations flag and the fetched locations are exposed as separate LiveData. Two progress
 * flags keep the page spinner on until both the preference sync and the locations fetch have
 * finished.
 */
package co.velrevel.client.activities.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import base.BaseViewModel
import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.account.repositories.ISchedulePreferencesSynchronizer
import co.velrevel.client.activities.location.repository.EnterpriseLocations
import co.velrevel.client.activities.location.repository.ILocationsRemoteRepository
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.base.ErrorCode
import co.velrevel.client.base.features.permissions.IPermissionsConsumer
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.models.Location
import co.velrevel.client.models.LocationSubscription
import co.velrevel.client.models.local.schedule.SchedulePreferences
import co.velrevel.client.preferences.locations.LocationSubscriptionFeature
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.rx.NextDisposableObserver
import co.velrevel.client.schedulepreferences.IUpdateSchedulePreferencesUseCase
import co.velrevel.client.schedulepreferences.toPostSchedulePreferences
import co.velrevel.client.usecases.IFastLogger

import helpers.LegionPrefsManager

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import org.threeten.bp.ZonedDateTime

import tabs.home.teammember.view.widgets.clocking.confirmation.GeoData
import tabs.home.teammember.view.widgets.clocking.confirmation.IGeoDataProvider
import tabs.home.teammember.view.widgets.clocking.confirmation.IRuntimePermissionResolver

import utils.wrappers.ISerializer

/**
 * Implements IPermissionsConsumer so the permission callbacks below feed the same location flow
 * that onResumed starts.
 */
class MyLocationViewModel @Inject constructor(
    private val ultimateBusinessWeekResolver: IUltimateBusinessWeekResolver,
    private val stringResourcesResolver: IStringResourcesResolver,
    private val legionPrefsManager: LegionPrefsManager,
    private val serializer: ISerializer,
    private val schedulePreferencesSynchronizer: ISchedulePreferencesSynchronizer,
    @Named("REAL") private val geoDataProvider: IGeoDataProvider,
    private val runtimePermissionResolver: IRuntimePermissionResolver,
    private val locationsRemoteRepository: ILocationsRemoteRepository,
    private val updateSchedulePreferencesUseCase: IUpdateSchedulePreferencesUseCase,
    private val schedulersProvider: ISchedulersProvider,
    private val legionErrorGenerator: ILegionErrorGenerator,
    fastLogger: IFastLogger
) : BaseViewModel(stringResourcesResolver, legionPrefsManager), IPermissionsConsumer {

    /**
     * Handles to in-flight Rx work; each starter disposes the previous handle before replacing it,
     * so at most one request of each kind is live.
     */
    private var schedulePreferencesSyncDisposable: Disposable? = null
    private var updateSchedulePreferencesDisposable: Disposable? = null
    private var locationsSyncDisposable: Disposable? = null
    private var geoLocationDisposable: Disposable? = null

    private val fastLogger = fastLogger.with(this)
    private val searchMutableLiveData = MutableLiveData("")
    private val otherLocationsEnabledMutableLiveData = MutableLiveData(false)
    private val enterpriseLocationsLiveData = MutableLiveData<EnterpriseLocations>()

    /**
     * Week whose preferences are read and written; set to the construction time and never
     * reassigned in this class.
     */
    private var selectedWeekDateTime = ZonedDateTime.now()
    /**
     * Accuracy of the last reading; 0 means no reading yet, so the first reading skips the
     * improvement check.
     */
    private var recentAccuracy = 0F
    private var accuracyImprovement: Float = 0F
    /**
     * Position given to the last fetchLocations call; it becomes null after a failed or
     * unavailable position, which sends the next onResumed back through the permission branch.
     */
    private var recentGeoData: GeoData? = null

    /**
     * Set once the permission request event is published, so a later resume without the grant
     * fetches without a position instead of asking again.
     */
    private var isPermissionRequested: Boolean = false
    /**
     * One flag per request: each completion sets the spinner to the other request's flag, so the
     * spinner stays on until both are done.
     */
    private var enterpriseLocationsSyncProgress: Boolean = false
    private var schedulePreferencesSyncProgress: Boolean = false

    private var schedulePreferences: SchedulePreferences? = null

    /**
     * Initial model, built from the home location cached in preferences so the header can show it
     * before the remote fetch returns; the switcher stays disabled until preferences sync.
     */
    private val modelHolder = ModelHolder {

        val homeLocation = getHomeLocation()

        MyLocationModel(
            isPageProgressAnimationActive = false,
            allLocationsLabel = stringResourcesResolver.getString(R.string.my_locations_all_locations),
            myLocationsLabel = stringResourcesResolver.getString(R.string.my_locations_my_locations),
            isOtherLocationsSwitcherEnabled = false,
            otherLocationsSwitcherChecked = false,
            requestPermissionEvent = null,
            isOtherLocationsSwitcherChecked = false,
            homeLocationDisplayAddress = getDisplayAddress(homeLocation),
            homeLocationName = getDisplayName(homeLocation),
            homeLocationPhotoPath = getPhoto(homeLocation),
            isHomeLocationAvailable = homeLocation != null
        )
    }

    /**
     * onResumed checks this same array with isGranted, so both fine and coarse location must be
     * granted.
     */
    override fun getRequiredRuntimePermissions(): Array<out String> {
        return arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    }

    /**
     * A permanent denial, like a plain denial, still loads locations, just without a position.
     */
    override fun onPermissionPermanentlyDenied(permissions: Array<out String>) {
        fastLogger.log("onPermissionPermanentlyDenied")
        onNoLocationServiceAvailable()
    }

    override fun onPermissionsGranted() {
        fastLogger.log("onPermissionsGranted")
        getDeviceGeoData()
    }

    override fun onPermissionsDenied() {
        fastLogger.log("onPermissionsDenied")
        onNoLocationServiceAvailable()
    }

    fun getModelLiveData() = modelHolder.getModelLiveData()
    fun getSearchLiveData() = searchMutableLiveData as LiveData<String>
    fun getOtherLocationsEnabledLiveData() = otherLocationsEnabledMutableLiveData as LiveData<Boolean>
    fun getEnterpriseLocationsLiveData() = enterpriseLocationsLiveData as LiveData<EnterpriseLocations>

    /**
     * Kotlin runs initializers in declaration order, so modelHolder and the other fields above
     * exist before syncSchedulePreferences uses them.
     */
    init {
        syncSchedulePreferences()
    }

    /**
     * Disposing the pending preference sync, locations fetch and preference update keeps their
     * callbacks from touching a cleared model.
     */
    override fun onCleared() {
        super.onCleared()

        schedulePreferencesSyncDisposable?.dispose()
        locationsSyncDisposable?.dispose()
        updateSchedulePreferencesDisposable?.dispose()

        fastLogger.log("onCleared")
    }

    fun onResumed() {
        fastLogger.log("onResumed")

        // A position from an earlier fetch is replayed as a forced update, which refetches
        // locations even when accuracy is unchanged, and the permission check is skipped.
        recentGeoData?.let {
            onGeoDataUpdate(it, true)
            return
        }

        when {
            runtimePermissionResolver.isGranted(getRequiredRuntimePermissions()) -> {
                getDeviceGeoData()
            }
            // Permission was requested before and is still not granted: load locations without a
            // position rather than asking again.
            isPermissionRequested -> onNoLocationServiceAvailable()
            else -> requestLocationServicePermissions()
        }
    }

    fun onPaused() {
        fastLogger.log("onPaused")

        // Only the position watch stops; recentGeoData is kept so the next resume can reuse it.
        cancelWatchingGeoData()
    }

    fun onOtherLocationSwitchChanged(isChecked: Boolean) {
        fastLogger.log("onOtherLocationSwitchChanged $isChecked")

        updateLocationEnable(isChecked)
    }

    fun onSearchTextChanged(search: String?) {
        fastLogger.log("onSearchTextChanged $search")

        searchMutableLiveData.value = search.orEmpty()
    }

    fun onHomeLocationClicked() {
        fastLogger.log("onHomeLocationClicked")

        // Does nothing until locations have loaded; then publishes a one-shot event wrapping the
        // fetched home location subscription.
        enterpriseLocationsLiveData.value?.let { enterpriseLocations ->
            modelHolder.updateAndPublish { it.copy(locationSubscription = SingleEvent(LocationSubscriptionFeature(enterpriseLocations.myHomeLocation))) }
        }
    }

    private fun getDeviceGeoData() {
        fastLogger.log("getDeviceGeoData")

        // Cancelling first keeps a second call from leaving an older position stream running.
        cancelWatchingGeoData()

        // Each emitted position goes to onGeoDataUpdate as a non-forced reading; an error falls
        // back to fetching without a position.
        geoLocationDisposable = geoDataProvider
                .getGeoData()
                .subscribeOn(schedulersProvider.ui())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(NextDisposableObserver({ onGeoDataUpdate(it, false) }, ::onGeoDataFail))
    }

    private fun onGeoDataUpdate(geoData: GeoData, forced: Boolean) {
        fastLogger.log("onGeoDataUpdate $geoData")

        // Example: readings of 20.0, then 12.0, then 11.5. The first only records 20.0 and
        // fetches. The second improves by 8, so it fetches again. The third improves by 0.5, below
        // 1, so watching stops and, unless forced, no fetch happens.
        if (recentAccuracy == 0F) {
            recentAccuracy = geoData.accuracy
        } else {
            accuracyImprovement = recentAccuracy - geoData.accuracy
            recentAccuracy = geoData.accuracy

            // Accuracy no longer improves noticeably: stop watching
            if (Math.abs(accuracyImprovement) < 1) {
                cancelWatchingGeoData()
                if (!forced)
                    return
            }
        }

        // Reached on the first reading, on an improvement of at least 1 in either direction, or on
        // a forced replay.
        fetchLocations(geoData)
    }

    private fun onGeoDataFail(throwable: Throwable) {
        fastLogger.log("onGeoDataFail $throwable")
        fetchLocations(null)
    }

    private fun onNoLocationServiceAvailable() {
        fastLogger.log("onNoLocationServiceAvailable")
        fetchLocations(null)
    }

    private fun requestLocationServicePermissions() {
        fastLogger.log("requestLocationServicePermissions")

        modelHolder.updateAndPublish {
            it.copy(requestPermissionEvent = SingleEvent.unit())
        }

        isPermissionRequested = true
    }

    private fun cancelWatchingGeoData() {
        fastLogger.log("cancelWatchingGeoData")

        geoLocationDisposable?.dispose()
    }

    private fun getHomeLocation(): Location? {
        // A stored string that is missing or blank yields null; otherwise the serialized
        // LocationSubscription is parsed and its location is returned.
        return legionPrefsManager.get("home location subscription")?.also {
            fastLogger.log("getHomeLocation $it")
        }?.let {
            if (it.trim().isEmpty()) {
                null
            } else {
                serializer.deserialize(LocationSubscription::class.java, it)?.location
            }
        }
    }

    private fun getDisplayAddress(location: Location?): String {
        if (location == null) return ""
        // The four address fields are formatted, trimmed and cut at the last comma, so text like
        // "A, B, C, D" becomes "A, B, C"; a null location gives "".
        return String.format(stringResourcesResolver.getString(R.string.my_locations_addres), location.addressLine1, location.city, location.state, location.zipCode).trim().let {
            val commaIndex = it.lastIndexOf(",")
            if (commaIndex != -1)
                it.substring(0, commaIndex)
            else
                it
        }
    }

    private fun getDisplayName(location: Location?) = location?.displayName.orEmpty()

    private fun getPhoto(location: Location?): String? {
        fastLogger.log("getPhoto ${location?.photoList} -> ${location?.photoList?.firstOrNull()}")
        // The first photo is used, or null when the location or its list is missing or the list is
        // empty.
        return location?.photoList?.firstOrNull()
    }

    private fun syncSchedulePreferences() {

        schedulePreferencesSyncDisposable?.dispose()

        fastLogger.log("syncSchedulePreferences...")

        // The spinner turns on and the flag is set before subscribing, so a fast completion can
        // clear them.
        modelHolder.updateAndPublish {
            it.copy(isPageProgressAnimationActive = true)
        }

        schedulePreferencesSyncProgress = true

        schedulePreferencesSyncDisposable = schedulePreferencesSynchronizer
                .getSchedulePreferences(selectedWeekDateTime)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(CustomSingleDisposableObserver(::onSchedulePreferencesSynchronizeSuccess, ::onSchedulePreferencesSynchronizeFailure))
    }

    private fun onSchedulePreferencesSynchronizeSuccess(schedulePreferences: SchedulePreferences) {
        fastLogger.log("onSchedulePreferencesSynchronizeSuccess")

        // Kept because updateLocationEnable needs the synced preferences and ignores toggles until
        // they arrive.
        this.schedulePreferences = schedulePreferences

        schedulePreferencesSyncProgress = false

        modelHolder.updateAndPublish {
            // The spinner stays on only while the locations fetch is still running, and the
            // switcher is enabled and set from the synced preference.
            it.copy(
                isPageProgressAnimationActive = enterpriseLocationsSyncProgress,
                otherLocationsSwitcherChecked = schedulePreferences.otherLocationsPreference,
                isOtherLocationsSwitcherEnabled = true,
                isOtherLocationsSwitcherChecked = schedulePreferences.otherLocationsPreference
            )
        }

        otherLocationsEnabledMutableLiveData.value = schedulePreferences.otherLocationsPreference
    }

    private fun onSchedulePreferencesSynchronizeFailure(result: Throwable) {
        fastLogger.log("onSchedulePreferencesSynchronizeFailure $result")

        schedulePreferencesSyncProgress = false

        modelHolder.updateAndPublish {
            it.copy(isPageProgressAnimationActive = enterpriseLocationsSyncProgress)
        }

        // The throwable is mapped to the app's error type and passed to the base class handler.
        handleLegionError(legionErrorGenerator.generate(result))
    }

    private fun fetchLocations(geoData: GeoData?) {
        fastLogger.log("fetchLocations $geoData")

        // Stored before the request, so even a failed fetch is retried with this position on the
        // next resume.
        recentGeoData = geoData

        // Like the preference sync, the fetch sets its flag and shows the spinner before
        // subscribing.
        enterpriseLocationsSyncProgress = true

        modelHolder.updateAndPublish {
            it.copy(isPageProgressAnimationActive = true)
        }

        locationsSyncDisposable?.dispose()

        locationsSyncDisposable = locationsRemoteRepository
                .getLocations(geoData)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(CustomSingleDisposableObserver(::onEnterpriseLocationsFetchSuccess, ::onEnterpriseLocationsFetchFailure))
    }

    private fun onEnterpriseLocationsFetchSuccess(enterpriseLocations: EnterpriseLocations) {
        fastLogger.log("onEnterpriseLocationsFetchSuccess ${enterpriseLocations.allLocations.size}")

        enterpriseLocationsSyncProgress = false

        val myHomeLocation = enterpriseLocations.myHomeLocation.location

        // The header switches from the cached home location to the fetched one and is marked
        // available on every success.
        modelHolder.updateAndPublish {
            it.copy(
                isPageProgressAnimationActive = schedulePreferencesSyncProgress,
                allLocationsLabel = getAllLocationsLabel(enterpriseLocations),
                myLocationsLabel = getMyLocationsLabel(enterpriseLocations),
                isHomeLocationAvailable = true,
                homeLocationDisplayAddress = getDisplayAddress(enterpriseLocations.myHomeLocation.location),
                homeLocationName = myHomeLocation.displayName,
                homeLocationPhotoPath = getPhoto(myHomeLocation)
            )
        }

        // Published after the model, so onHomeLocationClicked can act once observers see the
        // locations.
        enterpriseLocationsLiveData.value = enterpriseLocations
    }

    private fun onEnterpriseLocationsFetchFailure(throwable: Throwable) {
        fastLogger.log("onEnterpriseLocationsFetchFailure $throwable")

        enterpriseLocationsSyncProgress = false

        // Only this request's flag clears; the spinner stays on if the preference sync is still
        // running.
        modelHolder.updateAndPublish {
            it.copy(isPageProgressAnimationActive = schedulePreferencesSyncProgress)
        }

        handleLegionError(legionErrorGenerator.generate(throwable))
    }

    /**
     * An empty list gives the bare label; otherwise the count is appended, so label L with 3
     * locations becomes "L (3)".
     */
    private fun getAllLocationsLabel(enterpriseLocations: EnterpriseLocations): String {
        return if (enterpriseLocations.allLocations.isEmpty())
            stringResourcesResolver.getString(R.string.my_locations_all_locations)
        else
            "${stringResourcesResolver.getString(R.string.my_locations_all_locations)} (${enterpriseLocations.allLocations.size})"
    }

    private fun getMyLocationsLabel(enterpriseLocations: EnterpriseLocations): String {
        return if (enterpriseLocations.myLocations.isEmpty())
            stringResourcesResolver.getString(R.string.my_locations_my_locations)
        else
            "${stringResourcesResolver.getString(R.string.my_locations_my_locations)} (${enterpriseLocations.myLocations.size})"
    }

    private fun updateLocationEnable(otherLocationPreferences: Boolean) {
        fastLogger.log("updateLocationEnable $otherLocationPreferences")

        // Toggles made before preferences have synced are logged and dropped, with no UI change
        // and no request.
        val schedulePreferences = this.schedulePreferences
        if (schedulePreferences == null) {
            fastLogger.log("updateLocationEnable required data are missing")
            return
        }

        // The start day of the selected week supplies the year and day-of-year sent with the
        // update.
        val weekStartDayOfTheYear = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(selectedWeekDateTime)

        val preferences = schedulePreferences.copy(otherLocationsPreference = otherLocationPreferences).toPostSchedulePreferences(
                weekStartDayOfTheYear.year,
                weekStartDayOfTheYear.dayOfYear,
                true,
                ""
        )

        // The switch, flag and spinner update at once, before the server answers; a failure below
        // reverts them.
        modelHolder.updateAndPublish {
            it.copy(
                isPageProgressAnimationActive = true,
                otherLocationsSwitcherChecked = otherLocationPreferences,
                isOtherLocationsSwitcherChecked = otherLocationPreferences
            )
        }

        otherLocationsEnabledMutableLiveData.value = otherLocationPreferences

        // A quick second toggle disposes the earlier update, so only the latest state is sent.
        updateSchedulePreferencesDisposable?.dispose()

        updateSchedulePreferencesDisposable = updateSchedulePreferencesUseCase.updateSchedulePreferences(preferences)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(CustomSingleDisposableObserver(::onUpdateSchedulePreferencesSuccess, ::onUpdateSchedulePreferencesFailure))
    }

    /**
     * After a successful update the preferences are synced again, so the model reflects what the
     * server now holds.
     */
    private fun onUpdateSchedulePreferencesSuccess(result: Boolean) {
        fastLogger.log("onUpdateSchedulePreferencesSuccess $result")

        modelHolder.updateAndPublish {
            it.copy(isPageProgressAnimationActive = false)
        }

        syncSchedulePreferences()
    }

    private fun onUpdateSchedulePreferencesFailure(throwable: Throwable) {
        fastLogger.log("onUpdateSchedulePreferencesFailure $throwable")

        legionErrorGenerator.generate(throwable).let {
            // A Code5xx error is handled the same as a successful update: the spinner clears and
            // preferences re-sync.
            if (it.errorCode == ErrorCode.Code5xx)
                onUpdateSchedulePreferencesSuccess(true)
            else {

                // The current switch state is negated, undoing the optimistic change made in
                // updateLocationEnable.
                val switchChecked = !modelHolder.getCurrentModel().otherLocationsSwitcherChecked

                modelHolder.updateAndPublish {
                    it.copy(
                        isPageProgressAnimationActive = false,
                        otherLocationsSwitcherChecked = switchChecked,
                        isOtherLocationsSwitcherChecked = switchChecked
                    )
                }

                // The LiveData flag is reverted together with the model, so both show the same
                // state before the error is reported.
                otherLocationsEnabledMutableLiveData.value = switchChecked

                handleLegionError(it)
            }
        }

    }
}
