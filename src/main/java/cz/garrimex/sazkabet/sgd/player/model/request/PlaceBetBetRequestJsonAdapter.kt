/*
 * Reads and writes PlaceBetBetRequest as a JSON object with eight named members, using
 * sub-adapters that Moshi supplies when this adapter is built. fromJson collects each member into
 * a nullable local and tracks in a bit mask which of the two defaulted properties appeared. After
 * the object closes, it either calls the primary constructor or, when a default is needed, calls a
 * defaults constructor that is found by reflection and cached in constructorRef. toJson writes all
 * eight members in declaration order.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceBetBetRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceBetBetRequest>() {

    /**
     * The order of names fixes the indices that selectName returns, so the branches in fromJson
     * must use the same positions; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "betTypeRef",
        "documentId",
        "legRefs",
        "lines",
        "options",
        "stake",
        "stakeType",
        "systemBets",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "betTypeRef")

    private val legRefsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "legRefs",
    )

    private val linesAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "lines")

    private val optionsAdapter: JsonAdapter<PlaceBetOptionsRequest> =
        moshi.adapter(PlaceBetOptionsRequest::class.java, emptySet(), "options")

    /**
     * Kept apart from stringAdapter so that stakeType can carry null, while the three required
     * strings share the non-null one.
     */
    private val stakeTypeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "stakeType")

    private val systemBetsAdapter: JsonAdapter<List<PlaceBetSystemBetRequest>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PlaceBetSystemBetRequest::class.java),
        emptySet(),
        "systemBets",
    )

    /**
     * Caches the defaults constructor after its first lookup; volatile makes the stored reference
     * visible to other threads, and a race only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<PlaceBetBetRequest>? = null

    override fun fromJson(reader: JsonReader): PlaceBetBetRequest {
        var betTypeRef: String? = null
        var documentId: String? = null
        var legRefs: List<String>? = null
        var lines: Int? = null
        var options: PlaceBetOptionsRequest? = null
        var stake: String? = null
        var stakeType: String? = null
        var systemBets: List<PlaceBetSystemBetRequest>? = null
        // Starts with all 32 bits set; bit 6 (0x40) stands for stakeType and bit 7 (0x80) for
        // systemBets, and a bit is cleared when that member is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> betTypeRef = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("betTypeRef", "betTypeRef", reader)
                1 -> documentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentId", "documentId", reader)
                2 -> legRefs = legRefsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("legRefs", "legRefs", reader)
                3 -> lines = linesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lines", "lines", reader)
                4 -> options = optionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("options_", "options", reader)
                5 -> stake = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stake", "stake", reader)
                // Unlike the required members, an explicit null is accepted here and still clears
                // the bit, so the null is passed on instead of the default.
                6 -> { stakeType = stakeTypeAdapter.fromJson(reader); mask = mask and 0x40.inv() }
                7 -> { systemBets = systemBetsAdapter.fromJson(reader); mask = mask and 0x80.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> Unit
            }
        }
        reader.endObject()

        // Both optional properties were read, so the primary constructor can be used without defaults.
        if (mask == -193) {
            // -193 is -1 minus 0x40 (64) and 0x80 (128).
            return PlaceBetBetRequest(
                betTypeRef = betTypeRef ?: throw Util.missingProperty("betTypeRef", "betTypeRef", reader),
                documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
                legRefs = legRefs ?: throw Util.missingProperty("legRefs", "legRefs", reader),
                lines = lines ?: throw Util.missingProperty("lines", "lines", reader),
                options = options ?: throw Util.missingProperty("options_", "options", reader),
                stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
                stakeType = stakeType,
                systemBets = systemBets,
            )
        }

        // Reached when at least one defaulted member was missing. Kotlin's synthetic constructor
        // takes the eight properties, then the mask, then a marker, and a set bit selects the
        // declared default for a parameter that has one. Example: only stakeType present gives
        // mask -65, so bit 7 is still set and systemBets falls back to null.
        val ctor = constructorRef ?: PlaceBetBetRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            PlaceBetOptionsRequest::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Required members are checked in declaration order, so the first missing one is the one
        // reported; the trailing null fills the marker slot.
        return ctor.newInstance(
            betTypeRef ?: throw Util.missingProperty("betTypeRef", "betTypeRef", reader),
            documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
            legRefs ?: throw Util.missingProperty("legRefs", "legRefs", reader),
            lines ?: throw Util.missingProperty("lines", "lines", reader),
            options ?: throw Util.missingProperty("options_", "options", reader),
            stake ?: throw Util.missingProperty("stake", "stake", reader),
            stakeType,
            systemBets,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, request: PlaceBetBetRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betTypeRef"); stringAdapter.toJson(writer, request.betTypeRef)
        writer.name("documentId"); stringAdapter.toJson(writer, request.documentId)
        writer.name("legRefs"); legRefsAdapter.toJson(writer, request.legRefs)
        writer.name("lines"); linesAdapter.toJson(writer, request.lines)
        writer.name("options"); optionsAdapter.toJson(writer, request.options)
        writer.name("stake"); stringAdapter.toJson(writer, request.stake)
        // When stakeType or systemBets is null, the writer's serializeNulls setting decides
        // whether the member is written as null or left out.
        writer.name("stakeType"); stakeTypeAdapter.toJson(writer, request.stakeType)
        writer.name("systemBets"); systemBetsAdapter.toJson(writer, request.systemBets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceBetBetRequest)"
}
