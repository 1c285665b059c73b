/*
 * Bundles an optional ConsentResponse, its ConsentStatus and a local-change timestamp.
 */
package cz.garrimex.bravovel.model

data class SyncWebMarketingData(
    val webMarketing: ConsentResponse?,
    val consentStatus: ConsentStatus,
    val lastLocalChangeTimestamp: Long
)
