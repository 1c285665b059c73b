/*
 * Declares storage for unsettled bets, where reads, paging, deletion and observation are each
 * scoped to one BetSource, while insert and cashout update take no source.
 */
package betting.evtavio.data

import androidx.paging.PagingSource
import app.bet2.BetSource
import app.bet2.UnsettledBet
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * Store contract for [UnsettledBet] entities.
 */
interface BetDao {
    suspend fun insertBets(repos: List<UnsettledBet>)
    /**
     * A null cashoutValue is accepted here.
     */
    suspend fun updateCashoutValue(id: String, cashoutValue: BigDecimal?)
    suspend fun getBets(betSource: BetSource): List<UnsettledBet>
    fun pagingSource(betSource: BetSource): PagingSource<Int, UnsettledBet>
    suspend fun deleteBets(betSource: BetSource)
    fun observeBets(betSource: BetSource): Flow<List<UnsettledBet>>
}
