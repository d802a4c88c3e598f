package tabs.schedule.view.filter.common

import app.LegionApplication
import co.velrevel.client.repository.LegacyUserRepository

// True only when the saved "RealTimeOfferSCH" business switch is enabled and the recommendation config is on
fun isRecommendedShiftOffersFlow() = LegacyUserRepository.getSavedBusinessSwitch(
        LegionApplication.sGetDependenciesResolver().provideLegionPrefsManager(),
        LegionApplication.sGetDependenciesResolver().provideSerializer(),
        "RealTimeOfferSCH")?.isEnabled == true && isConfigEnabled()

/**
 * Reads the flag from the same prefs manager as the business switch; both must be true, so either
 * one being off disables the recommended flow.
 */
private fun isConfigEnabled(): Boolean =
        LegionApplication.sGetDependenciesResolver().provideLegionPrefsManager()
                .getBoolean("REAL_TIME_OPEN_SHIFT_RECOMMENDATION_ENABLED")
