/*
 * Keeps the bet slip's selected outcomes, their combinator groups, combinator stakes and cached
 * build responses in a Room database and syncs them with PlayerClient. Toggling a selection runs a
 * limit check and then a transaction that adds or removes the outcome row and its group. It then
 * waits on buildJalveDorFlow, which sends the current selection to the server and writes each
 * response and its odds back into the database. If any step fails, the outcome is removed again.
 * Group rows get consecutive indexes from insertNewCombinatorGroup and are tidied by
 * normalizeCombinatorGroups, and stakes are cleared when groups change. placeBet combines the
 * cached or freshly built response with the stake and the price change setting into one request.
 */
package app.quatalio

import converter.OutcomeEntityMapper
import androidx.room.withTransaction
import app.analytics.SportGameCode
import app.analytics.Vertical
import app.analytics.screen.ProductBetScreen
import app.analytics3.ProductEvent
import app.jalvedor.data.JalveDorPreferencesDataSource
import app.cart.ProductData
import app.mivorio.network.PlayerClient
import app.settings.DispatcherSet
import app.tracking3.ScreenTracker
import jalvedor.JalveDorEntity
import jalvedor.CombinatorGroupEntity
import jalvedor.CombinatorStakeEntity
import jalvedor.OutcomeEntity
import alleto.JalveDorException
import alleto.JalveDorOutcome
import alleto.Selection
import cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase
import cz.garrimex.sazkabet.betting.placebet.PlaceBetRequestFactory
import cz.garrimex.sazkabet.betting.placebet.PlaceBetStake
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlaceBetResponse
import java.math.BigDecimal
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class JalveDorDataSource(
    private val database: JalveDorDatabase,
    private val dbConverter: OutcomeEntityMapper,
    private val playerClient: PlayerClient,
    private val placeBetConverter: PlaceBetRequestFactory,
    private val jalveDorPreferencesDataSource: JalveDorPreferencesDataSource,
    private val dispatchersProvider: DispatcherSet,
    private val manualTracker: ScreenTracker,
) {
    /**
     * Holds the selected OutcomeEntity rows, each carrying a combinatorGroupId. Every read, write
     * and count of selections in this class goes through this field.
     */
    private val outcomeDao2 = database.groupDao
    /**
     * Holds the combinator group rows. getOutcomeById resolves an outcome's combinatorGroupId to
     * its group row, and insertOutcome stores a CombinatorGroupEntity and returns the Long used as
     * that id.
     */
    private val outcomeDao = database.outcomeDao
    /**
     * Combinator stakes are wiped here whenever insertNewCombinatorGroup creates a group or
     * normalizeCombinatorGroups changes the group count.
     */
    private val stakeDao = database.combinatorDao
    /**
     * Caches one build response per BetType. insertBuildJalveDor writes it, and placeBet and the
     * observe flows read it.
     */
    private val jalveDorDao = database.jalveDorDao

    /**
     * Emits the last cached BuildJalveDor response, or null when nothing is cached.
     */
    fun buildJalveDorCachedFlow(): Flow<BuildJalveDorResponse?> {
        // Only the AKO_OR_SINGLE row is watched, and a missing row maps to null instead of being
        // skipped.
        return jalveDorDao.observeById(BetType.AKO_OR_SINGLE)
            .map { cached: JalveDorEntity? -> cached?.jalveDor }
    }

    /**
     * Maps the selected outcome entities into [JalveDorOutcome]'s together with
     * the contract of their combinator group.
     */
    fun getAllSelectedOutcomes(): Flow<List<JalveDorOutcome>> = observeSelectedOutcomes()

    /**
     * After clearOutcomes, the groups are normalized so the group table and stakes follow the
     * outcomes that remain.
     */
    suspend fun deleteSuspendedOutcomes() {
        withContext(dispatchersProvider.ioDispatcher) {
            outcomeDao2.clearOutcomes()
            normalizeCombinatorGroups()
        }
    }

    // Highest combinator index first
    suspend fun getAllGroups() = outcomeDao.getAllOutcomes()
        .sortedByDescending { it.combinatorGroup?.index }

    /**
     * For each emitted list, every outcome's group row is looked up by combinatorGroupId before
     * mapping. distinctUntilChanged drops equal lists, so the flatMapLatest in the build flows
     * does not restart a server build for an unchanged selection.
     */
    fun observeSelectedOutcomes(): Flow<List<JalveDorOutcome>> {
        val outcomeEntities = outcomeDao2.observeOutcomes()
        return outcomeEntities.map { outcomes -> outcomes
            .mapNotNull {
                // An outcome whose group row is missing is left out of the list instead of getting
                // a default group.
                val group = outcomeDao.getOutcomeById(it.combinatorGroupId)
                    ?: return@mapNotNull null

                dbConverter.toOutcome(
                    outcome = it,
                    group = group.combinatorGroup,
                )
            }
        }.distinctUntilChanged()
    }

    /**
     * Passes the stake table through unchanged, so collectors see rows disappear whenever groups
     * are created or the group count changes.
     */
    fun observeCombinatorStakes(): Flow<List<CombinatorStakeEntity>> {
        return stakeDao.observeStakes()
    }

    /**
     * Falls back in two steps. An unknown outcome id gives a null groupId, so the lookup uses 0L.
     * If that lookup finds no row either, CombinatorGroup.firstGroup is returned.
     */
    suspend fun getGroupForOutcome(id: String): CombinatorGroup {
        return withContext(dispatchersProvider.ioDispatcher) {
            val groupId = outcomeDao2.findById(id)
                ?.combinatorGroupId
            outcomeDao.getOutcomeById(groupId ?: 0L)
                ?.combinatorGroup
                ?: CombinatorGroup.firstGroup
        }
    }

    /**
     * Prefers the cached response for betType. Only without one does it wait for the first
     * response of buildJalveDorFlow, which has already been cached by the time it returns.
     */
    suspend fun placeBet(betType: BetType, stake: PlaceBetStake): PlaceBetResponse {
        return withContext(dispatchersProvider.ioDispatcher) {
            val jalveDor = jalveDorDao.findById(betType)?.jalveDor
                ?: getBuildJalveDor(betType)
            // The price change setting is read once with first(), as a snapshot taken at placement
            // time.
            val visibilityScope = jalveDorPreferencesDataSource.getCurrentPriceChangeBehaviour().first()
            val request = placeBetConverter.buildRequest(
                betType = betType,
                payload = stake,
                buildBetResponse = jalveDor,
                priceChangeBehaviour = visibilityScope,
            )
            playerClient.placeBet(request)
        }
    }


    /**
     * Deletes the row returned by getFirstOutcome through toggleInternal, which removes it because
     * it already exists. It does nothing when no outcome is stored and tracks nothing, since no
     * Selection is passed.
     */
    suspend fun removeLast() {
        withContext(dispatchersProvider.defaultDispatcher) {
            val outcome = outcomeDao2.getFirstOutcome() ?: return@withContext
            toggleInternal(outcome)
        }
    }

    /**
     * Fetches a placed bet by id on the io dispatcher. Nothing is cached by this call.
     */
    suspend fun retrieveJalveDor(id: String): PlaceBetResponse {
        return withContext(dispatchersProvider.ioDispatcher) {
            playerClient.retrieveJalveDor(id)
        }
    }

    /**
     * first() cancels the flow after one response. Because onEach runs before emitting,
     * insertBuildJalveDor has already stored that response and its odds when this returns.
     */
    private suspend fun getBuildJalveDor(betType: BetType) = buildJalveDorFlow(
        betType = betType,
    ).first()

    /**
     * Below MAX_SIZE anything passes. At 30 or more selections only an outcome already in the slip
     * passes, so it can still be removed, while adding a new one throws JalveDorException.
     */
    private suspend fun checkOutcomesLimit(outcome: OutcomeEntity) {
        val outcomeCount = outcomeDao2.countOutcomes()

        if (outcomeCount < MAX_SIZE) {
            return
        }

        if (outcomeDao2.findById(outcome.id) == null) {
            throw JalveDorException()
        }
    }

    /**
     * Passes the Selection along as well, so that, unlike removeLast, a successful toggle is
     * tracked.
     */
    suspend fun toggle(outcome: Selection) = withContext(dispatchersProvider.defaultDispatcher) {
        val entity = dbConverter.toEntity(outcome)
        toggleInternal(entity, outcome)
    }

    /**
     * Steps run in this order: limit check, add-or-remove transaction, server rebuild, tracking.
     * An exception from any step reaches the catch. For example, adding a 31st outcome throws
     * JalveDorException, the catch deletes the absent id as a no-op, normalizes, and rethrows.
     */
    private suspend fun toggleInternal(outcome: OutcomeEntity, toggledOutcome: Selection? = null) {
        try {
            checkOutcomesLimit(outcome)

            // true when the outcome was added, false when it was removed
            val added = database.withTransaction {
                // An outcome that is already stored is removed, and its group is normalized inside
                // the same transaction.
                if (outcomeDao2.findById(outcome.id) != null) {
                    outcomeDao2.deleteById(outcome.id)
                    normalizeCombinatorGroups()
                    false
                } else {
                    // copy replaces whatever combinatorGroupId toEntity produced with the group
                    // chosen or created by insertNewCombinatorGroup.
                    val group = insertNewCombinatorGroup()
                    outcomeDao2.upsert(outcome.copy(combinatorGroupId = group))
                    true
                }
            }

            // Waits for a rebuilt slip for the new selection; buildJalveDorFlow also stores it and
            // refreshes odds.
            if (outcomeDao2.countOutcomes() > 0) {
                // A server or parsing error here goes to the catch, which deletes the outcome even
                // though the transaction already committed.
                getBuildJalveDor(betType = BetType.AKO_OR_SINGLE)
            }

            toggledOutcome?.let {
                val action = when (added) {
                    true -> ProductEvent.CartAction.ADD
                    false -> ProductEvent.CartAction.REMOVE
                }
                trackOutcomeAction(action, it)
            }
        } catch (e: Exception) {
            // Runs whether the toggle was an add or a remove, so after a failure the outcome is
            // always absent. The exception is then rethrown to the caller.
            outcomeDao2.deleteById(outcome.id)
            normalizeCombinatorGroups()
            throw e
        }
    }

    /**
     * Maps the Selection and its group into a ProductData and a ProductEvent for ScreenTracker.
     * The price is always BigDecimal.ONE.
     */
    private suspend fun trackOutcomeAction(action: ProductEvent.CartAction, outcome: Selection) {
        val product = ProductData(
            id = outcome.id,
            verticalCode = Vertical.BETS,
            gameCode = SportGameCode(outcome.group.name),
            name = outcome.name,
            eventName = outcome.group.description,
            price = BigDecimal.ONE,
            leagueName = outcome.group.label,
            marketName = outcome.group.code,
        )

        manualTracker.trackScreen(
            screen = ProductBetScreen(product),
            event = ProductEvent(
                action = action,
                eventId = outcome.code,
                eventName = outcome.group.description,
                leagueName = outcome.group.label,
                sportName = outcome.group.name,
                isLive = outcome.group.isCombinable,
            ),
        )
    }

    /**
     * The returned id is whatever insertOutcome gives back, and callers store it as an outcome's
     * combinatorGroupId.
     */
    private suspend fun insertCombinatorGroup(combinatorGroup: CombinatorGroup): Long {
        val group = CombinatorGroupEntity(
            combinatorGroup = combinatorGroup,
        )
        return outcomeDao.insertOutcome(group)
    }

    /**
     * Writes new odds and the active flag onto one selection row. insertBuildJalveDor calls it for
     * every outcome in a response.
     */
    suspend fun updateOutcome(id: String, numerator: Int, denominator: Int, isActive: Boolean) {
        withContext(dispatchersProvider.ioDispatcher) {
            outcomeDao2.updateOdds(
                id = id,
                numerator = numerator,
                denominator = denominator,
                active = isActive,
            )
        }
    }

    /**
     * Reuses an existing row for combinatorGroup or inserts one, points the outcome at it, then
     * normalizes so groups left empty are dealt with and stakes are cleared if the count changed.
     */
    suspend fun updateOutcomeGroupType(id: String, combinatorGroup: CombinatorGroup) {
                withContext(dispatchersProvider.ioDispatcher){
            val group = outcomeDao.findOutcomeForGroup(combinatorGroup)

            val newGroup = group?.id
                ?: insertCombinatorGroup(combinatorGroup)

            outcomeDao2.updateGroupId(id, newGroup)
            normalizeCombinatorGroups()
        }
    }

    /**
     * Reads only the cache and never calls the server. Null rows are skipped, so nothing is
     * emitted until a response has been stored for betType.
     */
    fun observeBuildJalveDor(
        betType: BetType = BetType.AKO_OR_SINGLE
    ): Flow<BuildJalveDorResponse> {
        return jalveDorDao.observeById(betType)
            .mapNotNull { it?.jalveDor }
            .flowOn(dispatchersProvider.ioDispatcher)
    }

    /**
     * Each distinct selection list starts a new server build and cancels the previous one. An
     * empty list emits nothing, so the cached response stays as it is. onEach writes odds back
     * into the same rows this flow watches, and flowOn moves the reads, requests and writes to the
     * io dispatcher.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun buildJalveDorFlow(
        betType: BetType = BetType.AKO_OR_SINGLE,
        includePotentialPriceBreakdown: Boolean? = null
    ): Flow<BuildJalveDorResponse> {
        return observeSelectedOutcomes()
            .flatMapLatest {
                if (it.isEmpty()) {
                    flowOf()
                }
                else {
                    flow {
                        emitAll(
                            playerClient.buildJalveDor(
                                outcomes = it,
                                betType = betType,
                                includePotentialPriceBreakdown = includePotentialPriceBreakdown,
                            )
                        )
                    }
                }
            }
            .onEach { insertBuildJalveDor(it, betType) }
            .flowOn(dispatchersProvider.ioDispatcher)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun buildJalveDorFlowImmediate(
        betType: BetType = BetType.AKO_OR_SINGLE,
        includePotentialPriceBreakdown: Boolean? = null
    ): Flow<BuildJalveDorResponse> {
        // Same as buildJalveDorFlow without flowOn, so requests and writes run on the collector's
        // dispatcher.
        return observeSelectedOutcomes()
            .flatMapLatest {
                if (it.isEmpty())
                {
                    flowOf()
                }
                else
                {
                    flow {
                        emitAll(
                            playerClient.buildJalveDor(
                                outcomes = it,
                                betType = betType,
                                includePotentialPriceBreakdown = includePotentialPriceBreakdown,
                            )
                        )
                    }
                }
            }
            .onEach { insertBuildJalveDor(it, betType) }
    }

    /**
     * Upserts the response for its betType, then copies each returned outcome's first price into
     * its row. An outcome with an empty price list makes first() throw, which reaches the
     * collector, and inside toggleInternal that leads to the rollback.
     */
    private suspend fun insertBuildJalveDor(response: BuildJalveDorResponse?, betType: BetType) {
        if (response == null) return
        jalveDorDao.upsert(JalveDorEntity(response, betType))
        response.data.outcomes.forEach {
            updateOutcome(
                id = it.id,
                numerator = it.prices.first().numerator,
                denominator = it.prices.first().denominator,
                isActive = it.isActive,
            )
        }
    }

    /**
     * Removes a single selection and normalizes groups, without the limit check, rebuild or
     * tracking that toggle performs.
     */
    suspend fun delete(id: String) {
        withContext(dispatchersProvider.ioDispatcher) {
            outcomeDao2.deleteById(id)
            normalizeCombinatorGroups()
        }
    }

    /**
     * Clears selections, cached responses for every BetType, groups and stakes in that order,
     * outside any transaction.
     */
    suspend fun deleteAll() {
        return withContext(dispatchersProvider.ioDispatcher) {
            outcomeDao2.deleteAllOutcomes()
            jalveDorDao.deleteAll()
            outcomeDao.deleteAllOutcomes()
            stakeDao.deleteAll()
        }
    }

    /**
     * The first element of getAllGroups has the highest index. For example, with groups 1 to 3 it
     * creates IndexedGroup(4). With no groups, or a top group that is not an IndexedGroup, it
     * creates firstGroup.
     */
    private suspend fun insertNewCombinatorGroup(): Long {
        val maxGroup = getAllGroups()
            .firstOrNull()

        // Once the top index reaches 9, later outcomes share that group instead of creating a new
        // one. A null maxGroup gives a null index here and falls through.
        if (maxGroup?.combinatorGroup?.index == COMBINATION_INDEX_LIMIT) {
            return maxGroup.id
        }

        val newCombinatorGroup = (maxGroup?.combinatorGroup as? CombinatorGroup.IndexedGroup)
            ?.let { CombinatorGroup.IndexedGroup(it.index + 1) }
            ?: CombinatorGroup.firstGroup

        // Stakes are cleared only when a group is really created, not when group 9 is reused.
        stakeDao.deleteAll()
        return insertCombinatorGroup(newCombinatorGroup)
    }

    /**
     * Compares the group count before and after deleteEmptyCombinators and reassignOutcomes. For
     * example, 3 groups becoming 2 wipes all stakes, while an unchanged count keeps them.
     */
    private suspend fun normalizeCombinatorGroups() {
        val countBefore = outcomeDao.countOutcomes()
        outcomeDao.deleteEmptyCombinators()
        outcomeDao.reassignOutcomes()
        val countAfter = outcomeDao.countOutcomes()

        if (countBefore != countAfter) {
            stakeDao.deleteAll()
        }
    }

    private companion object {
        /**
         * Checked by checkOutcomesLimit against the number of stored selections.
         */
        private const val MAX_SIZE = 30
        /**
         * The highest group index insertNewCombinatorGroup compares against before it stops adding
         * groups.
         */
        private const val COMBINATION_INDEX_LIMIT = 9
    }
}
