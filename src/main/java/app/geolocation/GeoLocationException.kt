package app.geolocation

/**
 * A geolocation check that found the location blocked.
 */
class GeoLocationException(message: String? = null) : Exception(message)
