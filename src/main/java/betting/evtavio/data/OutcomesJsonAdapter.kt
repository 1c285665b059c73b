/*
 * Converts Outcome lists to and from JSON text through one Moshi adapter, built once per instance
 * for List<Outcome>.
 */
package betting.evtavio.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.garrimex.sazkabet.betting.evtavio.shared.Outcome

/**
 * Moshi JSON adapter for [Outcome] lists.
 *
 * Serializes outcomes to/from JSON string.
 */
class OutcomesJsonAdapter(moshi: Moshi) {

    private val listType = Types.newParameterizedType(
        List::class.java,
        Outcome::class.java
    )

    private val adapter: JsonAdapter<List<Outcome>> = moshi.adapter(listType)

    fun parseOutcomes(outcomesJson: String?): List<Outcome>? {
        // Null input returns null without calling the adapter.
        return outcomesJson?.let { adapter.fromJson(it) }
    }

    fun serializeOutcomes(outcomes: List<Outcome>?): String? {
        // Null outcomes go straight to the adapter, unlike in parsing.
        return adapter.toJson(outcomes)
    }
}
