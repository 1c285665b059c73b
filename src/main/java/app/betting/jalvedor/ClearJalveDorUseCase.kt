package app.betting.jalvedor

import app.quatalio.JalveDorDataSource

/**
 * All clearing behaviour comes from JalveDorDataSource.
 */
class ClearJalveDorUseCase(
    private val jalveDorDataSource: JalveDorDataSource,
) {

    suspend fun clearJalveDor() = jalveDorDataSource.deleteAll()
}
