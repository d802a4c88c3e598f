/*
 * Enumerates the two device-side causes that stop a clocking.
 */
package tabs.home.teammember.view.widgets.clocking.confirmation

/**
 * Why a clocking could not be done on the device: the app may not use the location, or the
 * device's location service is off.
 */
enum class ClockingFail {
    LocationPermissionDenied,
    LocationServiceDisabled
}
