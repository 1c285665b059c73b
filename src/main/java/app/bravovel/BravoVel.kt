/*
 * Manages a player's consent to data-use purposes by keeping a local database copy in step with
 * the remote consent API and exposing it as single reads, observable flows and consent-bar
 * decisions. Public calls first sync from the server when a player id is given, then prune stored
 * consents via the DAO, and then read from the database. Changes go to the server first when a
 * player id exists and are written locally only on success. The device auth key serves default
 * purposes and the configured app key the rest; checkConsentBar and refreshConsent run one at a
 * time under a shared mutex.
 */
package app.bravovel

import consent.auth.ConsentFactory
import consent.auth.ConsentRequestFactory
import consent.auth.fromClock
import consent.auth.toSystemZone
import cz.garrimex.bravovel.db.BravoVelDatabase
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.ConsentBar
import cz.garrimex.bravovel.model.ConsentChangeResult
import cz.garrimex.bravovel.model.ConsentsState
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import cz.garrimex.bravovel.model.getDependantPurpose
import cz.garrimex.bravovel.model.entity.ConsentEntity
import io.ktor.http.encodeURLParameter
import app.keys.AuthKeyStorage
import app.keys.DataStoreWrapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import bravovel.api.BravoVelClient

public class BravoVel(
    private val api: BravoVelClient,
    private val database: BravoVelDatabase,
    private val configuration: BravoVelConfiguration,
    private val dataStore: DataStoreWrapper,
    private val appKeysStore: AuthKeyStorage,
    private val argumentsComposer: ConsentRequestFactory,
    private val consentFactory: ConsentFactory,
    private val clock: Clock = Clock.System
) {
    /**
     * Serialises checkConsentBar and refreshConsent so two player syncs, or a sync and a bar
     * check, cannot interleave; the other public calls do not take it.
     */
    private val mutex = Mutex()

    /**
     * Purposes in defaultPurposes are signed with the device key; every other purpose uses the key
     * type of the configured app.
     */
    private fun authKeyTypeFor(purpose: Purpose) = when {
        (purpose in defaultPurposes) -> AuthKeyType.DEVICE
        else -> configuration.app.type
    }

    /**
     * Without a player id only the local prune runs, so anonymous callers see whatever is already
     * stored.
     */
    private suspend fun syncAndRemoveInvalidConsents(playerId: String?, purposes: List<Purpose>) {
        if (playerId != null) {
            syncPlayerConsents(playerId, purposes)
        }
        removeInvalidConsents()
    }

    private suspend fun removeInvalidConsents() {
        database.consentDao.removeInvalidConsents(
            configuration.consentBarPurposes,
            configuration.validStatementExpiration
        )
    }

    /**
     * Failures are captured by runCatching and never rethrown, so a failed sync leaves the bar
     * check working on local data.
     */
    private suspend fun syncPlayer(playerId: String) = runCatching {
        val authKey = appKeysStore.getStoredAuthKey(AuthKeyType.DEVICE)
        val request = argumentsComposer.createManagedAuthKeysArguments(playerId, authKey)
        val managedKeys = api.getManagedAuthKeys(request)
        // Both lookups come from the one managed-keys response: the configured app's key and the
        // device key.
        val localConfiguredAuthKey = managedKeys.find { it.key == configuration.app.key }
        val localDeviceAuthKey = managedKeys.find { it.key == AuthKeyType.DEVICE.key }
        mapOf(
            localConfiguredAuthKey to localConfiguredAuthKey?.type,
            localDeviceAuthKey to localDeviceAuthKey?.type
        ).forEach { (localAuthKey, keyType) ->
            if (localAuthKey == null || keyType == null) {
                registerAppKey(keyType!!, playerId)
            } else {
                // A found key with a known type has its value, when present, saved locally; the
                // other branch uploads a key via registerAppKey.
                localAuthKey.value?.let { keyValue ->
                    appKeysStore.saveAuthKey(keyType, keyValue)
                }
            }
        }
        syncPlayerConsents(playerId, configuration.consentBarPurposes)
    }

    /**
     * Failures are swallowed by runCatching, and replaceConsents then does not run, so stored
     * consents stay as they were.
     */
    private suspend fun syncPlayerConsents(playerId: String, purposes: List<Purpose>) = runCatching {
        val authKeyType = when {
            // One key signs the whole request, so a single non-default purpose in the list
            // switches it from the device key to the app key.
            purposes.any { it !in defaultPurposes } -> configuration.app.type
            else -> AuthKeyType.DEVICE
        }
        val authKey = appKeysStore.getAuthKey(authKeyType)
        val request = argumentsComposer.createGetConsentsArguments(playerId, authKey, purposes)
        val consentStatuses = api.getCurrentConsents(request)
        // Every requested purpose gets an entity, including ones the server omitted; those get a
        // status built from null and no change time.
        val consents = purposes.map { purpose ->
            val status = consentStatuses.find { it.purpose == purpose }

            ConsentEntity(
                purpose = purpose,
                status = LocalConsentStatus.fromRemote(status?.status),
                statusChangedAt = status?.statusChangedAt
            )
        }
        database.consentDao.replaceConsents(consents)
    }

    private suspend fun updateRemoteConsent(
        playerId: String,
        purpose: Purpose,
        isConsented: Boolean
    ): ConsentChangeResult {
        val consentDao = database.consentDao
        // Marks the purpose as SYNCING before the network call so observers can show a pending
        // state.
        consentDao.updateConsentStatus(purpose, LocalConsentStatus.SYNCING)
        val authKey = appKeysStore.getAuthKey(authKeyTypeFor(purpose))
        val request = argumentsComposer.createPutConsentArguments(
            playerId,
            authKey,
            purpose,
            if (isConsented) RemoteConsentStatus.CONSENTED else RemoteConsentStatus.REVOKED,
        )
        return runCatching {
            val result = api.putConsent(request)
            // first throws when the response lacks this purpose; runCatching turns that into the
            // Error branch.
            val remoteConsent = result.first { it.purpose == purpose }
            ConsentChangeResult.Success(
                purpose = remoteConsent.purpose ?: purpose,
                isConsented = remoteConsent.status.booleanValue,
                statusChangedAt = remoteConsent.statusChangedAt
            )
        }.getOrElse { e ->
            consentDao.updateConsentStatus(purpose, LocalConsentStatus.fromBoolean(!isConsented))
            ConsentChangeResult.Error(purpose, e)
        }
    }

    private suspend fun changeConsent(
        playerId: String?,
        purpose: Purpose,
        isConsented: Boolean
    ): ConsentChangeResult {
        val consentDao = database.consentDao
        val status = consentDao.findConsent(purpose)?.status
        // Any stored status other than CONSENTED counts as not consented, so e.g. a SYNCING row
        // with isConsented false returns NoOp; a missing row always proceeds.
        if (status != null && (status == LocalConsentStatus.CONSENTED) == isConsented) {
            return ConsentChangeResult.NoOp
        }
        val result = if (playerId == null) {
            // Without a player id the change is only local and is stamped with the current local
            // time.
            ConsentChangeResult.Success(purpose, isConsented, currentInstant())
        } else {
            updateRemoteConsent(playerId, purpose, isConsented)
        }
        if (result is ConsentChangeResult.Success) {
            // Writes the requested state with the server's change time, so later bar checks can
            // measure recency from it.
            val entity = ConsentEntity(
                purpose = result.purpose,
                status = LocalConsentStatus.fromBoolean(isConsented),
                statusChangedAt = result.statusChangedAt
            )
            consentDao.insertConsent(entity)
        }
        return result
    }

    private suspend fun changeConsentBarConsents(
        playerId: String?,
        isConsented: Boolean
    ) = coroutineScope {
        // Each bar purpose goes through onConsentChanged in turn, so dependent purposes are
        // handled and one result per purpose is returned.
        configuration.consentBarPurposes.map { onConsentChanged(playerId, it, isConsented) }
    }

    public suspend fun acceptConsentBarConsents(playerId: String?) =
        changeConsentBarConsents(playerId, true)

    public suspend fun rejectConsentBarConsents(playerId: String?) =
        changeConsentBarConsents(playerId, false)

    public suspend fun checkConsentBar(
        playerId: String? = null,
        ignoreRedisplay: Boolean = false,
    ): ConsentBar = mutex.withLock {
        if (playerId != null) {
            syncPlayer(playerId)
        }
        removeInvalidConsents()
        val consentDao = database.consentDao
        val purposes = configuration.consentBarPurposes
        val purposeConsents = consentDao.findConsents(purposes)
        // Consents are all accepted only when a row exists for every bar purpose and each is
        // CONSENTED.
        val allConsented = purposeConsents.run {
            size == purposes.size && all { it.status == LocalConsentStatus.CONSENTED }
        }
        // A consent status changed after this point keeps the bar hidden
        val statusChangeThreshold = when {
            // With any consent granted the quiet period is repeatedDisplayExpiration, otherwise
            // recheckExpiration; e.g. a 30-day recheck and a rejection 10 days ago gives a change
            // time after the threshold, so the bar stays hidden.
            purposeConsents.any { it.status == LocalConsentStatus.CONSENTED } -> configuration.repeatedDisplayExpiration
            else -> configuration.recheckExpiration
        }.let { clock.now().minus(it) }
        val notYetStoredConsents = purposeConsents
            .mapNotNull { it.statusChangedAt }
            .any { it.toSystemZone() > statusChangeThreshold }
        val repeatedDisplayInstant = clock.now()
            .minus(configuration.repeatedDisplayExpiration)
        val lastRedisplayTimestamp = dataStore.getLastRedisplayTimestamp()
        // A missing redisplay timestamp counts as not recent.
        val isRedisplayRecent = lastRedisplayTimestamp?.let { it.toSystemZone() >= repeatedDisplayInstant } == true
        // Order matters: no stored rows always shows the bar without recording a redisplay, full
        // consent always hides it, and only the final branch saves the redisplay time before
        // showing it.
        when {
            purposeConsents.isEmpty() -> ConsentBar.Display(playerId)
            allConsented -> ConsentBar.DoNotDisplay
            // ignoreRedisplay overrides only the recent-redisplay check, not the recent-change
            // one.
            notYetStoredConsents || (isRedisplayRecent && !ignoreRedisplay) -> ConsentBar.DoNotDisplay
            else -> {
                dataStore.saveRedisplayTimestamp(fromClock(clock))
                ConsentBar.Display(playerId)
            }
        }
    }

    public suspend fun onConsentChanged(
        playerId: String?,
        purpose: Purpose,
        isConsented: Boolean
    ): ConsentChangeResult {
        // When the dependent purpose is currently consented it is set to the inverse of the
        // request: granting this purpose revokes it, while revoking this purpose asks for
        // CONSENTED and so is a NoOp.
        val dependentPurpose = purpose.getDependantPurpose()
        if (dependentPurpose != null) {
            val consent = database.consentDao.findConsent(dependentPurpose)
            if (consent?.status == LocalConsentStatus.CONSENTED) {
                val result = changeConsent(playerId, dependentPurpose, !isConsented)
                // A failure on the dependent purpose stops the main change, so the two are not
                // left half applied.
                if (result is ConsentChangeResult.Error) {
                    return result
                }
            }
        }
        return changeConsent(playerId, purpose, isConsented)
    }

    /**
     * Yields the key type's key and the stored key value joined by a colon.
     */
    public suspend fun getAppKey(type: AuthKeyType): String =
        "${type.key}:${appKeysStore.getAuthKey(type)}"

    public suspend fun getConsent(playerId: String?, purpose: Purpose): Consent {
        syncAndRemoveInvalidConsents(playerId, listOf(purpose))
        val consent = database.consentDao.findConsent(purpose)
        // A missing row is passed on as null, leaving the provider to build the default consent.
        return consentFactory.createProvider(purpose, consent).getConsent()
    }

    public fun getAuthKeys(playerId: String?): String? {
        return argumentsComposer.findAuthKeyData(playerId)
    }

    /**
     * The one-shot flow finishes syncing before it emits, so flatMapLatest starts watching the
     * database only after the sync.
     */
    public fun observeConsent(playerId: String?, purpose: Purpose): Flow<Consent> =
        flow {
            syncAndRemoveInvalidConsents(playerId, listOf(purpose))
            emit(Unit)
        }.flatMapLatest {
            database.consentDao.observeConsents(listOf(purpose))
        }.map { consents ->
            val consent = consents.find { it.purpose == purpose }
            consentFactory.createProvider(purpose, consent).getConsent()
        }.distinctUntilChanged()

    public fun observeConsentState(playerId: String?, purposes: List<Purpose>): Flow<ConsentsState> =
        flow {
            syncAndRemoveInvalidConsents(playerId, purposes)
            emit(Unit)
        }.flatMapLatest {
            database.consentDao.observeConsents(purposes)
        }.map { consents ->
            val purposeAssets = purposes.map { purpose ->
                val consent = consents.find { it.purpose == purpose }
                consentFactory.createProvider(purpose, consent).getConsent()
            }
            ConsentsState(
                consents = purposeAssets,
                accountConsentsLink = buildConsentUrl(playerId),
                moreInfoLink = configuration.webLinksConfiguration.statementUrl,
                appAuthKey = getAppKey(configuration.app.type),
                deviceAuthKey = getAppKey(AuthKeyType.DEVICE),
            )
        }.distinctUntilChanged()

    private fun buildConsentUrl(playerId: String?): String {
        val baseUrl = configuration.webLinksConfiguration.baseUrl
        val divisionSystemCode = configuration.app.divisionSystemCode
        // The auth key data is URL-encoded so it can sit inside the query string.
        val authKeys = argumentsComposer.findAuthKeyData(playerId)?.encodeURLParameter()
        return "${baseUrl}?locale=cs-CZ&key=$divisionSystemCode&authKeys=$authKeys"
    }

    private fun currentInstant() = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

    private suspend fun registerAppKey(type: AuthKeyType, playerId: String) {
        val authKey = appKeysStore.getAuthKey(type)
        val request = argumentsComposer.createUploadAppKeyArguments(playerId, authKey)
        api.uploadAppKey(request)
    }

    /**
     * Syncs the signed-in player's app keys and consent-bar consents after a login; failures are
     * dropped like the other syncs.
     */
    public suspend fun refreshConsent(playerId: String?) {
        // With a null player id nothing runs and the mutex is not taken.
        if (playerId != null) mutex.withLock { syncPlayer(playerId) }
    }
}
