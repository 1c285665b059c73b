/*
 * Calls the CASHOUT subscription endpoint and reduces its response to the first listed stream
 * entry.
 */
package brivinia

import app.response.requireBody
import cz.garrimex.sazkabet.mivorio.brivinia.model.response.StreamResponse

class CashoutStreamClient(private val services: CashoutStreamApi) {

    suspend fun fetchCashoutToken(): StreamResponse {
        val apiResponse = services.fetchCashoutStream()
        val cashoutStreamResponse = apiResponse.requireBody()

        // first() throws NoSuchElementException if the response lists no streams.
        return cashoutStreamResponse.data.streams.first()
    }
}
