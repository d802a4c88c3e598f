package co.velrevel.client.account.repositories.model.availability

/** Colours the availability editor draws with. */
enum class AvailabilityColorTheme { LegionClassic, LegionModern }

/** Whether a worker marks only availability, or preferred hours too (three colours). */
enum class AvailabilityFrameworkMode { AvailabilityOnly, IncludePreference }

/** What an unmarked hour counts as. */
enum class EmployeeOnboardingDefault { Available, Unavailable }
