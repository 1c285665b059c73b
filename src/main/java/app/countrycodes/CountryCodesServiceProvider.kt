/*
 * Builds the country-codes API implementation from a supplied Retrofit instance.
 */
package app.countrycodes

import app.countrycodes2.CountryCodesApi
import retrofit2.Retrofit

object CountryCodesServiceProvider {

    fun provideService(retrofit: Retrofit): CountryCodesApi {
        return retrofit.create(CountryCodesApi::class.java)
    }
}
