package co.velrevel.client.features.coverage.model

/**
 * The break coverage of a shift as the server sends it (a JSON object read as a map): each break
 * entry, such as "[720-750]M", with the id of the shift that covers it. Null when it is not a map.
 */
fun Any?.castToMap(): Map<String, String>? =
    (this as? Map<*, *>)
        ?.filter { (key, value) -> key != null && value != null }
        ?.map { (key, value) -> key.toString() to value.toString() }
        ?.toMap()
