// Stand-in for the Dorsalin push/engagement tracking SDK's event/customer properties (not served
// here), written from its caller analytics.DorsalinTrackingExecutor.
package com.dorsalin.sdk.models

data class PropertiesList(val properties: Map<String, Any?>)
