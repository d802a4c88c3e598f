/*
 * Bundles two boolean flags and a LocalDate into one value compared field by field.
 */
package tabs.schedule.viewmodel.business

import org.threeten.bp.LocalDate

data class ShiftOffersMode(
        val isDefined: Boolean,
        val isRecommendedOffersMode: Boolean,
        val localDate: LocalDate,
)
