package app.config

/**
 * The operator's brand on the platform (the environment's brandId); the log-in and jurisdiction
 * requests name it.
 */
data class BrandInfo(val brandId: Int) {
    /** The log-in requests' name for the same brand id. */
    val appUniqueCode: Int get() = brandId
}
