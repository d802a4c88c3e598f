package tabs.home.teammember.view.widgets.clocking.confirmation

/** A position of the device: degrees, and its accuracy in metres. */
data class GeoData(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float
)
