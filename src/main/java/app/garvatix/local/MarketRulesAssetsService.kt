/*
 * Reads the bundled default-rules.json asset and parses it into a MarketRulesResponse, running on
 * the IO dispatcher.
 */
package app.garvatix.local

import android.content.Context
import app.settings.DispatcherSet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import cz.garrimex.sazkabet.garvatix.remote.response.MarketRulesResponse
import kotlinx.coroutines.withContext

/**
 * Assets service is responsible for providing default bundled rules
 */
class MarketRulesAssetsService(
    private val context: Context,
    private val moshi: Moshi,
    private val dispatchersProvider: DispatcherSet
) {

    suspend fun loadRulesFromAssets(): MarketRulesResponse? = withContext(dispatchersProvider.ioDispatcher) {
        // The whole asset is read into memory and the reader is closed by use before parsing. If
        // the asset is missing, open throws IOException.
        val json = context.assets.open("default-rules.json")
            .bufferedReader()
            .use { reader -> reader.readText() }
        val adapter: JsonAdapter<MarketRulesResponse> = moshi.adapter()
        adapter.fromJson(json)
    }
}
