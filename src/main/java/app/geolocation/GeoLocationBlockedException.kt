package app.geolocation

/**
 * Login refused because the device's location is blocked for betting.
 */
class GeoLocationBlockedException : IllegalStateException("Location blocked")
