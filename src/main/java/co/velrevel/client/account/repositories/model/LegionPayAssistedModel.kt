package co.velrevel.client.account.repositories.model

/**
 * What the pay screen is opened with (LegionPayFeature's extras): the partner, the worker's
 * instant pay data, whether it is part of onboarding and where the user came from.
 */
data class LegionPayAssistedModel(
    val partnerApp: PartnerApp,
    val workerInstantPayData: WorkerInstantPayData?,
    val isOnboarding: Boolean,
    val referralSource: ReferralSource?
)
