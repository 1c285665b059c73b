/*
 * Stores and reads a MarketRulesResponse as JSON in default-rules.json under the app's private
 * files directory, switching to the IO dispatcher for each call. Both calls share one Moshi
 * adapter, which is built on first use.
 */
package app.garvatix.local

import android.content.Context
import app.settings.DispatcherSet
import com.squareup.moshi.Moshi
import cz.garrimex.sazkabet.garvatix.remote.response.MarketRulesResponse
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Look for cached rules file
 */
class MarketRulesFileService(
    private val context: Context,
    private val moshi: Moshi,
    private val dispatchersProvider: DispatcherSet
) {

    private val adapterLazy = lazy {
        moshi.adapter(MarketRulesResponse::class.java)
    }

    private val adapter by adapterLazy

    private fun getRulesFile(): File = File(context.filesDir, "default-rules.json")

    suspend fun readFromFile() = withContext(dispatchersProvider.ioDispatcher) {
        val file = getRulesFile()
        if (file.exists()) {
            adapter.fromJson(file.readText())
        } else {
            // A missing file throws instead of returning null, so the result is null only when the
            // stored JSON is itself null.
            throw IllegalStateException("File not exists")
        }
    }

    suspend fun writeToFile(rules: MarketRulesResponse) = withContext(dispatchersProvider.ioDispatcher) {
        val jsonString = adapter.toJson(rules)
        val file = getRulesFile()
        // Each write replaces the whole file with the new rules.
        file.writeText(jsonString)
    }
}
