/*
 * Fetches the popup banner through BannersApi and unwraps the Retrofit response with requireBody.
 */
package banner

import app.response.requireBody
import cz.garrimex.sazkabet.banner.models.Banner

class BannersDataSource(private val bannersService: BannersApi) {

    suspend fun fetchPopupBanner(): Banner = bannersService.fetchPopupBanner().requireBody()
}
