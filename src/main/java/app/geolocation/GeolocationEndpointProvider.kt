/*
 * Supplies, from a suspending call, the URL used for the blocked-location check.
 */
package app.geolocation

interface GeolocationEndpointProvider {
    suspend fun fetchEndpoint() : String
}
