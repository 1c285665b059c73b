// Stand-in for the Dorsalin push/engagement tracking SDK's customer identifiers (not served here),
// written from its caller analytics.DorsalinTrackingExecutor.
package com.dorsalin.sdk.models

data class CustomerIds(val ids: Map<String, Any?>)
