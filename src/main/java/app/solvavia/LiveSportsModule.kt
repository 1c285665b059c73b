/*
 * Wires the live sports count chain: Retrofit creates the service, the repository polls it, and
 * the fetcher wraps the repository.
 */
package app.solvavia

import retrofit2.Retrofit

/**
 * Each call builds a new instance; nothing here is cached.
 */
object LiveSportsModule {

    fun provideFetchLiveSportsCountUseCase(
        liveSportsCountDataSource: LiveSportsCountRepository
    ) = LiveSportsCountFetcher(liveSportsCountDataSource)

    fun provideLiveSportsCountRepository(
        service: LiveSportsCountService
    ) = LiveSportsCountRepository(service)

    /**
     * Retrofit generates the implementation from the interface's annotations.
     */
    fun provideLiveSportsCountService(retrofit: Retrofit) =
        retrofit.create(LiveSportsCountService::class.java)
}
