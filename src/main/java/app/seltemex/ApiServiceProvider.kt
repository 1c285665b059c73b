/*
 * Builds the Retrofit-backed SelteMexService implementation from a supplied Retrofit instance.
 */
package app.seltemex

import retrofit2.Retrofit

object ApiServiceProvider {
    fun createService(retrofit: Retrofit): SelteMexService = retrofit.create(SelteMexService::class.java)
}
