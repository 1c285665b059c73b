package topmatches

/**
 * The top matches: the ids of the events the home screen lists first, in the service's order.
 */
class TopMatchesRepository(private val remote: TopMatchesRemoteDataSource) {

    suspend fun fetchIds(): List<String> = remote.fetchTopMatchesIds()
}
