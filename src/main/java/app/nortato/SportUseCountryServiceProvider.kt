package app.nortato

import app.jalnerex.NortaToApi
import yn.K_2

object SportUseCountryServiceProvider {
  /**
   * Returns what retrofit.b yields for the NortaToApi interface class.
   */
  fun createService(retrofit: K_2): NortaToApi = retrofit.b(NortaToApi::class.java)
}
