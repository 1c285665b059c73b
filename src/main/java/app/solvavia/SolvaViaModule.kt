package app.solvavia

import retrofit2.Retrofit

/**
 * Each call builds a new instance; nothing here is cached.
 */
object SolvaViaModule {

    fun provideFetchSolvaViaCountUseCase(
        solvaViaCountDataSource: SolvaViaCountRepository
    ) = SolvaViaCountFetcher(solvaViaCountDataSource)

    fun provideSolvaViaCountRepository(
        service: SolvaViaCountService
    ) = SolvaViaCountRepository(service)

    fun provideSolvaViaCountService(retrofit: Retrofit) =
        retrofit.create(SolvaViaCountService::class.java)
}
