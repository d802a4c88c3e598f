package co.velrevel.client.preferences.locations

/** Which list: the locations the worker follows, or all the enterprise's other locations. */
data class BrandNewLocationsArgs(val isSubscriptionsList: Boolean)
