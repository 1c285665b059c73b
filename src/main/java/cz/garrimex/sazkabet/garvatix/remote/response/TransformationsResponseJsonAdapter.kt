/*
 * Converts TransformationsResponse to and from JSON with Moshi. At construction it builds one
 * nested adapter per value type from the given Moshi instance. fromJson walks the object's keys,
 * matches each against a fixed name table and hands the value to the matching nested adapter, then
 * builds the response from the collected values. toJson writes all ten properties back in a fixed
 * order through the same adapters.
 */
package cz.garrimex.sazkabet.garvatix.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ralrorel.LayoutTransform
import ralrorel.GridSplitType
import ralrorel.LayoutStep
import ralrorel.NamingMode
import ralrorel.SortKey

class TransformationsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransformationsResponse>() {
    /**
     * selectName returns the index of a name in this list, so entries must stay in the same order
     * as branches 0 to 9 in fromJson; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "numberOfColumns",
        "numberOfOutcomes",
        "showMoreButton",
        "pattern",
        "sortBy",
        "splitBy",
        "alignBy",
        "layoutTransform",
        "outcomeName",
        "type",
    )

    /**
     * Uses the boxed Integer type so a JSON null can come back as null. This one adapter decodes
     * and encodes both numberOfColumns and numberOfOutcomes.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "numberOfColumns",
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "showMoreButton",
    )

    /**
     * Built as a parameterized List<String> type because a raw List class would not carry the
     * element type.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "pattern",
    )

    private val sortByAdapter: JsonAdapter<SortKey?> = moshi.adapter(
        SortKey::class.java,
        emptySet(),
        "sortBy",
    )

    private val splitByAdapter: JsonAdapter<GridSplitType?> = moshi.adapter(
        GridSplitType::class.java,
        emptySet(),
        "splitBy",
    )

    private val alignByAdapter: JsonAdapter<NamingMode?> = moshi.adapter(
        NamingMode::class.java,
        emptySet(),
        "alignBy",
    )

    private val layoutTransformAdapter: JsonAdapter<LayoutTransform?> = moshi.adapter(
        LayoutTransform::class.java,
        emptySet(),
        "layoutTransform",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "outcomeName",
    )

    /**
     * Declared nullable even though the property is not, so fromJson has to check the result
     * itself and reject null.
     */
    private val typeAdapter: JsonAdapter<LayoutStep?> = moshi.adapter(
        LayoutStep::class.java,
        emptySet(),
        "type",
    )

    /**
     * Every property starts as null, so keys missing from the input leave the matching constructor
     * argument null. When a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TransformationsResponse {
        var numberOfColumns: Int? = null
        var numberOfOutcomes: Int? = null
        var showMoreButton: Boolean? = null
        var pattern: List<String>? = null
        var sortBy: SortKey? = null
        var splitBy: GridSplitType? = null
        var alignBy: NamingMode? = null
        var layoutTransform: LayoutTransform? = null
        var outcomeName: String? = null
        var type: LayoutStep? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // For example, with the keys numberOfColumns, extra and type in that order,
            // numberOfColumns maps to 0 and its number is stored. extra gives -1 and is skipped,
            // and type gives 9.
            when (reader.selectName(options)) {
                0 -> numberOfColumns = integerAdapter.fromJson(reader)
                1 -> numberOfOutcomes = integerAdapter.fromJson(reader)
                2 -> showMoreButton = booleanAdapter.fromJson(reader)
                3 -> pattern = stringListAdapter.fromJson(reader)
                4 -> sortBy = sortByAdapter.fromJson(reader)
                5 -> splitBy = splitByAdapter.fromJson(reader)
                6 -> alignBy = alignByAdapter.fromJson(reader)
                7 -> layoutTransform = layoutTransformAdapter.fromJson(reader)
                8 -> outcomeName = stringAdapter.fromJson(reader)
                // An explicit JSON null for type fails here straight away, naming the property and
                // the reader path, rather than when the constructor is reached.
                9 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )

                -1 -> {
                    // The unmatched name and its whole value, including nested objects, must both
                    // be consumed. Otherwise the next hasNext and selectName would read from
                    // inside that value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closes the object so the reader is positioned after it for the caller.
        reader.endObject()

        // A type key that never appeared is reported as a missing property, which is separate from
        // the explicit null case handled in the loop.
        return TransformationsResponse(
            numberOfColumns = numberOfColumns,
            numberOfOutcomes = numberOfOutcomes,
            showMoreButton = showMoreButton,
            pattern = pattern,
            sortBy = sortBy,
            splitBy = splitBy,
            alignBy = alignBy,
            layoutTransform = layoutTransform,
            outcomeName = outcomeName,
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader,
            ),
        )
    }

    /**
     * Writes the names in the same order as the option table. Null property values are handed to
     * the nested adapters unchanged.
     */
    override fun toJson(
        writer: JsonWriter,
        value: TransformationsResponse?,
    ) {
        // A null response cannot be written as an object, so callers that need a JSON null must
        // wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("numberOfColumns")
        integerAdapter.toJson(writer, value.numberOfColumns)

        writer.name("numberOfOutcomes")
        integerAdapter.toJson(writer, value.numberOfOutcomes)

        writer.name("showMoreButton")
        booleanAdapter.toJson(writer, value.showMoreButton)

        writer.name("pattern")
        stringListAdapter.toJson(writer, value.pattern)

        writer.name("sortBy")
        sortByAdapter.toJson(writer, value.sortBy)

        writer.name("splitBy")
        splitByAdapter.toJson(writer, value.splitBy)

        writer.name("alignBy")
        alignByAdapter.toJson(writer, value.alignBy)

        writer.name("layoutTransform")
        layoutTransformAdapter.toJson(writer, value.layoutTransform)

        writer.name("outcomeName")
        stringAdapter.toJson(writer, value.outcomeName)

        writer.name("type")
        typeAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(TransformationsResponse)"
}
