/*
 * Consent status kept locally, mapped from a nullable boolean or a remote status.
 */
package cz.garrimex.bravovel.model

enum class LocalConsentStatus {
    /**
     * Neither mapper below ever yields SYNCING.
     */
    CONSENTED, REVOKED, UNKNOWN, SYNCING;

    companion object {
        fun fromBoolean(isConsented: Boolean?): LocalConsentStatus = when (isConsented) {
            true -> CONSENTED
            false -> REVOKED
            null -> UNKNOWN
        }

        fun fromRemote(status: RemoteConsentStatus?): LocalConsentStatus = when (status) {
            RemoteConsentStatus.CONSENTED -> CONSENTED
            RemoteConsentStatus.REVOKED -> REVOKED
            RemoteConsentStatus.UNKNOWN -> UNKNOWN
            // A missing remote status becomes UNKNOWN, just as a null boolean does in fromBoolean.
            null -> UNKNOWN
        }
    }
}
