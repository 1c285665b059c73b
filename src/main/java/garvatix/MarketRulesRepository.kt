/*
 * Resolves ordered transformation lists for a sport code and raw group code from a set of market
 * rules that is loaded lazily. The first lookup loads the rules under a mutex and caches them in
 * memory, and later lookups reuse that list. Each public finder takes one kind of transformations
 * from the first matching rule, or falls back to a default list.
 */
package garvatix

import app.garvatix.local.MarketRulesAssetsService
import app.garvatix.local.MarketRulesFileService
import app.response.requireBody
import ralrorel.MarketRule
import ralrorel.Transformation
import garvatix.remote.MarketRulesApi
import cz.garrimex.sazkabet.garvatix.remote.response.MarketRulesResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class MarketRulesRepository(
    private val remoteService: MarketRulesApi,
    private val fileService: MarketRulesFileService,
    private val assetsService: MarketRulesAssetsService,
    private val converter: MarketRuleMapper
) {
    /**
     * Null means not loaded yet. It stays null if every source fails or yields no rules, so the
     * next lookup tries loading again.
     */
    private var configurations: List<MarketRule>? = null
    private val mutex = Mutex()

    private fun selectDetailTransformations(configuration: MarketRule?) =
        configuration?.detailTransformations

    private fun selectListTransformations(configuration: MarketRule?) =
        configuration?.listTransformations

    private fun selectOutrightsTransformations(configuration: MarketRule?) =
        configuration?.outrightsTransformations

    private suspend fun findTransformations(
        sportCode: String,
        rawGroupCode: String?,
        configurationSelector: (MarketRule?) -> List<Transformation>?
    ) : List<Transformation>? {
        // The lock makes concurrent first lookups wait for a single load instead of each fetching
        // the rules.
        mutex.withLock {
            if (configurations == null) {
                loadConfigurations()
            }
        }
        // The first matching rule wins, so rule order matters. A null group code is matched as an
        // empty string, so a rule whose group regex is ".*" still matches it.
        return (configurations ?: emptyList())
            .firstOrNull { it.sportCodeRegex.matches(sportCode) && it.groupCodeRegex.matches(rawGroupCode ?: "") }
            .let(configurationSelector)
    }

    // Remote rules are cached to a file; on failure the cached file is used, then the bundled assets.
    private suspend fun loadConfigurations() {
        val response = runCatching {
            val body = remoteService.getMarketRules().requireBody()
            // If the fetch, mapping or file write throws, the file fallback below takes over.
            body?.rules?.map { converter.toMarketRule(it) }.also { fileService.writeToFile(body) }
        }.onFailure { Timber.e(it) }.recoverCatching {
            // Only the remote failure is logged. A failed file read falls through to the assets
            // without logging.
            fileService.readFromFile()?.rules?.map { converter.toMarketRule(it) }
        }.recover {
            // If the assets also throw, getOrNull leaves the result null.
            assetsService.loadRulesFromAssets()?.rules?.map { converter.toMarketRule(it) }
        }.getOrNull()
        configurations = response
    }

    /**
     * With no matching rule, or none of this kind, the type-specific default list is returned.
     */
    suspend fun findDetailTransformationFor(sportCode: String, rawGroupCode: String?) : List<Transformation> =
        findTransformations(sportCode, rawGroupCode, ::selectDetailTransformations) ?: Transformation.defaultOrderings

    suspend fun findListTransformationsFor(sportCode: String, rawGroupCode: String?) : List<Transformation> =
        findTransformations(sportCode, rawGroupCode, ::selectListTransformations) ?: Transformation.defaultListTransformations

    suspend fun findOutrightsTransformationFor(sportCode: String, rawGroupCode: String?): List<Transformation> =
        findTransformations(sportCode, rawGroupCode, ::selectOutrightsTransformations) ?: Transformation.defaultOutrightsTransformations
}
