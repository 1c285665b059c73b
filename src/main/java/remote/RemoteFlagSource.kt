/*
 * Exposes the remote data source's shouldShowFeedback result as a suspending boolean fetch.
 */
package remote

import app.bradelix.ConfigRemoteDataSource

class RemoteFlagSource(private val remote: ConfigRemoteDataSource) {
    suspend fun fetchFlag(): Boolean = remote.shouldShowFeedback()
}
