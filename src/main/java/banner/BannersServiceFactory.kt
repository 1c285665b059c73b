/*
 * Builds the BannersApi implementation from a supplied Retrofit instance using Retrofit.create.
 */
package banner

import retrofit2.Retrofit

object BannersServiceFactory {

    fun createService(retrofit: Retrofit): BannersApi = retrofit.create(BannersApi::class.java)
}
