/*
 * Lets callers obtain TrackingData without knowing where it comes from.
 */
package tracking2

import app.tracking.TrackingData

interface TrackingProvider {

    fun getTracking(): TrackingData
}
