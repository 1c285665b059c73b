/*
 * Declares a Retrofit GET call to appconfig/popup that returns the popup banner, with a defaulted
 * name query.
 */
package banner

import retrofit2.http.GET
import retrofit2.http.Query
import cz.garrimex.sazkabet.banner.models.Banner
import retrofit2.Response

interface BannersApi {

    @GET("appconfig/popup")
    suspend fun fetchPopupBanner(@Query("name") name: String = "sazkabet"): Response<Banner>
}
