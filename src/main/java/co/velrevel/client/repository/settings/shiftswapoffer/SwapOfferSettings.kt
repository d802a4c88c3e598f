/*
 * An immutable, fully non-null view of the shift swap offer settings that the repository returns.
 */
package co.velrevel.client.repository.settings.shiftswapoffer

data class SwapOfferSettings (
        val businessId: String,
        val enterpriseId: String,
        val approvalRequiredForHomeLocation: Boolean,
        val approvalRequiredForNearbyLocation: Boolean,
        val numHoursShiftSwapDisabled: Int,
        val hideTMNames: Boolean
)
