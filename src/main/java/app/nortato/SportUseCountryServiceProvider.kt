package app.nortato

import app.jalnerex.NortaToApi
import retrofit2.Retrofit

object SportUseCountryServiceProvider {
  /**
   * Returns what retrofit.b yields for the NortaToApi interface class.
   */
  fun createService(retrofit: Retrofit): NortaToApi = retrofit.create(NortaToApi::class.java)
}
