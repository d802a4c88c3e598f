/*
 * Immutable flags and label text for a setup phase, controlling placeholder versus main widget
 * visibility.
 */
package tabs.schedule.view.filter.recommended

data class LoadLocationsProcessModel(
    val isInitialSetupInProgress: Boolean = false,
    val isInitialSetupComplete: Boolean = false,
    val isPlaceholderVisible: Boolean = false,
    val isMainWidgetVisible: Boolean = true,
    val placeholderLabel: String = ""
)
