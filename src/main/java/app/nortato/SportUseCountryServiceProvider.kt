package app.nortato

import app.jalnerex.SportUseCountryApi
import retrofit2.Retrofit

object SportUseCountryServiceProvider {
  /**
   * Returns what retrofit.b yields for the SportUseCountryApi interface class.
   */
  fun createService(retrofit: Retrofit): SportUseCountryApi = retrofit.create(SportUseCountryApi::class.java)
}
