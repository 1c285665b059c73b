/*
 * Creates a new TrackingData from the configuration's appId and versionName on every getTracking
 * call.
 */
package tracking2

import app.tracking.TrackingData
import app.tracking.config.TrackingConfiguration

class TrackingConfigProvider(private val trackingConfiguration: TrackingConfiguration) : TrackingProvider {

    override fun getTracking(): TrackingData {
        return TrackingData(
            trackingConfiguration.appId,
            trackingConfiguration.versionName
        )
    }
}
