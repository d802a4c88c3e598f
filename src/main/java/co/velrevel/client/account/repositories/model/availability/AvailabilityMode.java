/*
 * Holds the three availability settings of a business as an unchangeable value. One question is
 * derived from them: whether preferred hours are marked alongside available ones.
 */
package co.velrevel.client.account.repositories.model.availability;

/** How the worker's business lets availability be marked. */
public class AvailabilityMode {
    private final AvailabilityFrameworkMode availabilityFrameworkMode;
    private final EmployeeOnboardingDefault employeeOnboardingDefault;
    private final AvailabilityColorTheme availabilityColorTheme;

    public AvailabilityMode(AvailabilityFrameworkMode availabilityFrameworkMode,
                            EmployeeOnboardingDefault employeeOnboardingDefault,
                            AvailabilityColorTheme availabilityColorTheme) {
        this.availabilityFrameworkMode = availabilityFrameworkMode;
        this.employeeOnboardingDefault = employeeOnboardingDefault;
        this.availabilityColorTheme = availabilityColorTheme;
    }

    public AvailabilityFrameworkMode getAvailabilityFrameworkMode() {
        return availabilityFrameworkMode;
    }

    public EmployeeOnboardingDefault getEmployeeOnboardingDefault() {
        return employeeOnboardingDefault;
    }

    public AvailabilityColorTheme getAvailabilityColorTheme() {
        return availabilityColorTheme;
    }

    /** Available, preferred and unavailable hours, rather than two colours. */
    public boolean isThreeColorsMode() {
        // True only for IncludePreference; AvailabilityOnly or a null mode both give false.
        return availabilityFrameworkMode == AvailabilityFrameworkMode.IncludePreference;
    }

    @Override
    public String toString() {
        // Joins the three values with slashes, for example
        // IncludePreference/Available/LegionModern; a missing one prints as null.
        return availabilityFrameworkMode + "/" + employeeOnboardingDefault + "/" + availabilityColorTheme;
    }
}
