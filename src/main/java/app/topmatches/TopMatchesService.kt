/*
 * Retrofit API with one suspending GET of prelive-mobileapp.json, resolved against the base URL.
 */
package app.topmatches

import cz.garrimex.sazkabet.topmatchesapi.remote.response.TopMatchesResponse
import retrofit2.Response
import retrofit2.http.GET

public interface TopMatchesService {
  @GET(value = "prelive-mobileapp.json")
  public suspend fun fetchTopMatches(): Response<TopMatchesResponse>
}
