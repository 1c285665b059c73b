/*
 * Assembles argument objects for consent requests, and each one carries auth keys from
 * buildAuthKeys. A player id becomes a uid entry through UidComposer. The app key is filed under a
 * name that resolveAuthKeyType picks from the purposes. AuthKeyFactory drops either entry when its
 * value is null and signs the rest. Every call stamps fresh timestamps, so repeated calls give
 * different keys.
 */
package consent.auth

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import cz.garrimex.bravovel.model.arguments.GetCurrentConsentsArguments
import cz.garrimex.bravovel.model.arguments.ManagedAuthKeysArguments
import cz.garrimex.bravovel.model.arguments.PutConsentArguments
import cz.garrimex.bravovel.model.arguments.UploadAppKeyArguments
import cz.garrimex.bravovel.model.dto.AuthKey
import app.bravovel.BravoVelConfiguration

class ConsentRequestFactory(
    private val authKeyGenerator: AuthKeyFactory,
    private val uidComposer: UidComposer,
    private val configuration: BravoVelConfiguration,
) {

    private fun buildAuthKeys(
        playerId: String?,
        appKey: String?,
        purposes: List<Purpose> = listOf(),
    ): List<AuthKey> {
        val uid = playerId?.let(uidComposer::composeUid)
        // mapOf keeps insertion order, so the uid entry comes first and is the first key whenever
        // a player id is given. With no purposes, the configured app key name is used.
        return authKeyGenerator.generateAuthKeys(
            mapOf(
                "uid" to uid,
                resolveAuthKeyType(purposes, configuration.app.key) to appKey
            )
        )
    }

    internal fun createGetConsentsArguments(
        playerId: String,
        appKey: String,
        purposes: List<Purpose>
    ): GetCurrentConsentsArguments {
        return GetCurrentConsentsArguments(
            authKeys = buildAuthKeys(playerId, appKey, purposes),
            purposes = purposes
        )
    }

    internal fun createManagedAuthKeysArguments(
        playerId: String?,
        appKey: String?,
    ): ManagedAuthKeysArguments {
        return ManagedAuthKeysArguments(uid = playerId?.let(uidComposer::composeUid), authKeys = buildAuthKeys(playerId, appKey))
    }

    internal fun findAuthKeyData(
        playerId: String?
    ): String? {
        // With no app key only the uid entry can survive, so this is the uid key's data, or null
        // when playerId is null.
        return buildAuthKeys(playerId, null).firstOrNull()?.dataAndVerification
    }

    internal fun createPutConsentArguments(
        playerId: String?,
        appKey: String,
        purpose: Purpose,
        status: RemoteConsentStatus
    ): PutConsentArguments {
        return PutConsentArguments(
            purpose = purpose,
            appKey = appKey,
            status = status,
            authKeys = buildAuthKeys(playerId, appKey, listOf(purpose))
        )
    }

    internal fun createUploadAppKeyArguments(
        playerId: String,
        appKey: String
    ): UploadAppKeyArguments {
        return UploadAppKeyArguments(
            uid = uidComposer.composeUid(playerId),
            authKeys = buildAuthKeys(playerId, appKey),
            appValue = appKey
        )
    }
}
