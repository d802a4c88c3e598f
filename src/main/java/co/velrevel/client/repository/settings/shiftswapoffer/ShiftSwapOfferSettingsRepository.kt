/*
 * Loads shift swap offer settings from the service, caches them in preferences and hands them out
 * as SwapOfferSettings. A fetched response is saved only when every field is present. Both after a
 * response and after a failed request, the value returned is read back from the cache. Cached data
 * is stored as the serialized rest object and mapped on read, and missing or incomplete data
 * yields a default object. Both public methods force hideTMNames to false when the user has a
 * manager role.
 */
package co.velrevel.client.repository.settings.shiftswapoffer

import co.velrevel.client.repository.shift.IUserRoleResolver
import co.velrevel.client.services.LegionService
import co.velrevel.client.usecases.IFastLogger

import helpers.LegionPrefsManager

import io.reactivex.Single

import javax.inject.Inject

import utils.wrappers.ISerializer

class ShiftSwapOfferSettingsRepository @Inject constructor(
    private val legionService: LegionService,
    private val legionPrefsManager: LegionPrefsManager,
    private val serializer: ISerializer,
    private val userRoleResolver: IUserRoleResolver,
    fastLogger: IFastLogger
) : IShiftSwapOfferSettingsRepository {

    companion object {
        /**
         * Key under which cache() writes and getCached() reads the serialized settings.
         */
        private const val PREF_NAME = "SwapOfferSettings_CACHED"
    }

    private val fastLogger: IFastLogger = fastLogger.with(this)

    override fun getSwapOfferSettings(): Single<SwapOfferSettings> {
        fastLogger.log("getSwapOfferSettings...")
        // The response itself is not returned, so an incomplete response yields the previously
        // cached value or the defaults.
        return legionService.getShiftSwapOfferPreference("Location").map {
            fastLogger.log("getSwapOfferSettings: there is a response $it")
            it.cache()
            getCached()
        }.onErrorReturn {
            fastLogger.log("getSwapOfferSettings: there is an error ${it.toString()}")
            getCached()
        }.map { settings ->
            return@map if (userRoleResolver.isManagerRole()) settings.copy(
                hideTMNames = false
            ) else settings
        }
    }

    override fun getCachedSettings(): SwapOfferSettings {
        // Managers always see names, matching the override in getSwapOfferSettings.
        val isManager = userRoleResolver.isManagerRole()

        return if (isManager) {
            val settings = getCached()

            settings.copy(
                hideTMNames = false
            )
        } else {
            getCached()
        }
    }

    private fun getCached(): SwapOfferSettings {
        fastLogger.log("getCached")
        val objectString = legionPrefsManager.get(PREF_NAME)

        val rest = serializer.deserialize(ShiftSwapOfferSettingsRest::class.java, objectString)

        // A null deserialization result or any missing field both fall back to the defaults.
        return rest?.map() ?: getDefault()
    }

    private fun getDefault(): SwapOfferSettings {
        fastLogger.log("getDefault")

        // Defaults have empty ids, require no approval, use 0 hours and show names.
        return SwapOfferSettings(
            businessId = "",
            enterpriseId = "",
            approvalRequiredForHomeLocation = false,
            approvalRequiredForNearbyLocation = false,
            numHoursShiftSwapDisabled = 0,
            hideTMNames = false
        )
    }

    private fun GetShiftSwapOfferSettingsRest.cache() {
        val resp = this.getShiftSwapOfferPreference()

        // A response without a preference is ignored, leaving any earlier cache in place.
        resp?.let {
            if (it.validate()) {
                legionPrefsManager.save(
                    PREF_NAME,
                    serializer.serialize(ShiftSwapOfferSettingsRest::class.java, resp)
                )
                fastLogger.log("cache: OK")
            } else {
                fastLogger.log("cache: failed due invalid object.")
            }
        }
    }

    // Only settings with every field present are considered valid for caching.
    private fun ShiftSwapOfferSettingsRest.validate(): Boolean {
        if (this.getBusinessId() == null) return false
        if (this.getEnterpriseId() == null) return false
        if (this.getApprovalRequiredForHomeLocation() == null) return false
        if (this.getApprovalRequiredForNearbyLocation() == null) return false
        if (this.getNumHoursShiftSwapDisabled() == null) return false
        if (this.getHideTMNames() == null) return false

        return true
    }

    private fun ShiftSwapOfferSettingsRest.map(): SwapOfferSettings {
        // One null field discards the whole object rather than filling that field with a default.
        val businessId = this.getBusinessId() ?: return getDefault()
        val enterpriseId = this.getEnterpriseId() ?: return getDefault()
        val approvalRequiredForHomeLocation =
            this.getApprovalRequiredForHomeLocation() ?: return getDefault()
        val approvalRequiredForNearbyLocation =
            this.getApprovalRequiredForNearbyLocation() ?: return getDefault()
        val numHoursShiftSwapDisabled =
            this.getNumHoursShiftSwapDisabled() ?: return getDefault()
        val hideTMNames = this.getHideTMNames() ?: return getDefault()

        return SwapOfferSettings(
            businessId,
            enterpriseId,
            approvalRequiredForHomeLocation,
            approvalRequiredForNearbyLocation,
            numHoursShiftSwapDisabled,
            hideTMNames
        )
    }


}
