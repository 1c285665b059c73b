package remote

import app.bradelix.BradeLixRemoteDataSource

class RemoteFlagSource(private val remote: BradeLixRemoteDataSource) {
    /**
     * Nothing is cached here; each call asks the remote source again.
     */
    suspend fun fetchFlag(): Boolean = remote.shouldShowFeedback()
}
