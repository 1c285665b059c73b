package brivinia

import app.response.requireBody
import cz.garrimex.sazkabet.mivorio.brivinia.model.response.StreamResponse

class BriviNiaClient(private val services: BriviNiaApi) {

    suspend fun fetchCashoutToken(): StreamResponse {
        val apiResponse = services.fetchBriviNia()
        val briviNiaResponse = apiResponse.requireBody()

        // Throws NoSuchElementException if the response has no streams; any streams after the
        // first are ignored.
        return briviNiaResponse.data.streams.first()
    }
}
