package app.cms

import cz.garrimex.sazkabet.mivorio.cms.model.response.CmsTrendingLeaguesResponse
import retrofit2.Response
import retrofit2.http.GET

interface CmsServices {

    /**
     * All query parameters are fixed, so every call requests the same anonymous mobile menu
     * content.
     */
    @GET("q/cms-content?appRef=sgd-android-app&clientAttributes=anonymous&deviceBrowser=safari&deviceOs=ios&formFactor=mobile&route=NativeMenus")
    suspend fun fetchCmsTrendingLeagues(): Response<CmsTrendingLeaguesResponse>
}
