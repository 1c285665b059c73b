// Stand-in for the Dorsalin push/engagement tracking SDK (not served here), written from the app's
// callers (tracking.TrackingModule, analytics.DorsalinTrackingExecutor): init, customer
// identification and custom events. Nothing leaves the device: the configuration, the identified
// customer and the tracked events are kept in memory and logged.
package com.dorsalin.sdk

import android.content.Context
import android.util.Log
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.PropertiesList

object Dorsalin {
    private const val TAG = "Dorsalin"

    var configuration: DorsalinConfiguration? = null
        private set

    val isInitialized: Boolean
        get() = configuration != null

    var customerIds: CustomerIds? = null
        private set

    val customerProperties = HashMap<String, Any?>()

    /** Every tracked event: its type and its properties with the configuration's defaults. */
    val trackedEvents = ArrayList<Pair<String, Map<String, Any?>>>()

    fun init(context: Context, configuration: DorsalinConfiguration) {
        this.configuration = configuration
        Log.i(TAG, "initialized for project ${configuration.projectToken}")
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        this.customerIds = customerIds
        customerProperties.putAll(properties.properties)
        Log.i(TAG, "customer ${customerIds.ids}")
    }

    fun trackEvent(properties: PropertiesList, eventType: String) {
        val all = HashMap<String, Any?>(configuration?.defaultProperties ?: emptyMap())
        all.putAll(properties.properties)
        trackedEvents.add(eventType to all)
        Log.i(TAG, "event $eventType $all")
    }
}
