package banner

import An.f_2
import An.t_2
import cz.garrimex.sazkabet.banner.models.Banner
import retrofit2.Response

interface BannersApi {

    /**
     * Non-success HTTP statuses come back inside Response instead of being thrown.
     */
    @f_2("appconfig/popup")
    suspend fun fetchPopupBanner(@t_2("name") name: String = "sazkabet"): Response<Banner>
}
