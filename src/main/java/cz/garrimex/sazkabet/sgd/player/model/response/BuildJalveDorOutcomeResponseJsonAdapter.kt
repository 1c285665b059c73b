/*
 * Converts BuildJalveDorOutcomeResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object key by key and matches each name against a fixed options table. It
 * sends each value to one of four child adapters built once in the constructor. Values wait in
 * nullable locals until the object closes, and are then checked and passed to the constructor.
 * toJson writes the same keys in the same order through the same child adapters. The options list,
 * the when branches and the constructor argument order must stay aligned, because a key's index
 * alone picks its branch.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * Reads and writes BuildJalveDorOutcomeResponse. All sixteen keys are required on read and always
 * written.
 */
class BuildJalveDorOutcomeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorOutcomeResponse>() {

    /**
     * selectName returns a key's position in this list, so index 0 is categoryName and 15 is
     * typeRef, and an unknown key gives -1; adding or reordering a name shifts every branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryName", "categoryRef", "className", "classRef", "eventName", "eventRef", "id",
        "isActive", "marketName", "marketRef", "maxAccumulator", "minAccumulator", "name",
        "prices", "typeName", "typeRef"
    )

    /**
     * One String adapter is shared by all twelve string properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "categoryName")

    /**
     * javaPrimitiveType is declared nullable but is set for Boolean, so the !! does not throw
     * here; this adapter serves only isActive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isActive")

    /**
     * Shared by maxAccumulator and minAccumulator, both read from JSON numbers into Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "maxAccumulator")

    /**
     * Types.newParameterizedType keeps the element type, so each list element decodes as
     * BuildJalveDorOutcomePriceResponse rather than as an untyped map.
     */
    private val listOfPriceResponseAdapter: JsonAdapter<List<BuildJalveDorOutcomePriceResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BuildJalveDorOutcomePriceResponse::class.java
            ), emptySet(), "prices"
        )

    /**
     * Builds one response from the next JSON object and ignores unknown keys; when a key repeats,
     * the later value replaces the earlier one because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): BuildJalveDorOutcomeResponse {
        // A null local means the key has not been seen yet, so a non-null value after the loop
        // shows the key was present.
        var categoryName: String? = null
        var categoryRef: String? = null
        var className: String? = null
        var classRef: String? = null
        var eventName: String? = null
        var eventRef: String? = null
        var id: String? = null
        var isActive: Boolean? = null
        var marketName: String? = null
        var marketRef: String? = null
        var maxAccumulator: Int? = null
        var minAccumulator: Int? = null
        var name: String? = null
        var prices: List<BuildJalveDorOutcomePriceResponse>? = null
        var typeName: String? = null
        var typeRef: String? = null

        // Consumes the opening brace; if the reader is not positioned at an object, reading fails
        // before any field is set.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName consumes the key only when it matches an option; on -1 the name is left
            // unread, which is why the -1 branch still has to skip it.
            when (reader.selectName(options)) {
                0 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here at once with unexpectedNull, an
                    // error distinct from the missingProperty raised after the loop for an absent
                    // key; for example, {"categoryName": null} stops here before any later key is
                    // read.
                    if (categoryName == null) throw Util.unexpectedNull(
                        "categoryName",
                        "categoryName",
                        reader
                    )
                }

                1 -> {
                    categoryRef = stringAdapter.fromJson(reader)
                    if (categoryRef == null) throw Util.unexpectedNull(
                        "categoryRef",
                        "categoryRef",
                        reader
                    )
                }

                2 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) throw Util.unexpectedNull("className", "className", reader)
                }

                3 -> {
                    classRef = stringAdapter.fromJson(reader)
                    if (classRef == null) throw Util.unexpectedNull("classRef", "classRef", reader)
                }

                4 -> {
                    eventName = stringAdapter.fromJson(reader)
                    if (eventName == null) throw Util.unexpectedNull("eventName", "eventName", reader)
                }

                5 -> {
                    eventRef = stringAdapter.fromJson(reader)
                    if (eventRef == null) throw Util.unexpectedNull("eventRef", "eventRef", reader)
                }

                6 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                7 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    if (isActive == null) throw Util.unexpectedNull("isActive", "isActive", reader)
                }

                8 -> {
                    marketName = stringAdapter.fromJson(reader)
                    if (marketName == null) throw Util.unexpectedNull("marketName", "marketName", reader)
                }

                9 -> {
                    marketRef = stringAdapter.fromJson(reader)
                    if (marketRef == null) throw Util.unexpectedNull("marketRef", "marketRef", reader)
                }

                // The two accumulator bounds are read independently, with no comparison between
                // them.
                10 -> {
                    maxAccumulator = intAdapter.fromJson(reader)
                    if (maxAccumulator == null) throw Util.unexpectedNull(
                        "maxAccumulator",
                        "maxAccumulator",
                        reader
                    )
                }

                11 -> {
                    minAccumulator = intAdapter.fromJson(reader)
                    if (minAccumulator == null) throw Util.unexpectedNull(
                        "minAccumulator",
                        "minAccumulator",
                        reader
                    )
                }

                12 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }

                13 -> {
                    // The list adapter decodes each element through the parameterized element
                    // type; an empty array gives an empty list, which passes the null check.
                    prices = listOfPriceResponseAdapter.fromJson(reader)
                    if (prices == null) throw Util.unexpectedNull("prices", "prices", reader)
                }

                14 -> {
                    typeName = stringAdapter.fromJson(reader)
                    if (typeName == null) throw Util.unexpectedNull("typeName", "typeName", reader)
                }

                15 -> {
                    typeRef = stringAdapter.fromJson(reader)
                    if (typeRef == null) throw Util.unexpectedNull("typeRef", "typeRef", reader)
                }

                -1 -> {
                    // Both calls are needed: skipName discards the unmatched key, and skipValue
                    // discards its whole value, including nested objects or arrays, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Runs only after hasNext reports no further keys, and consumes the closing brace.
        reader.endObject()

        // The checks run in constructor order, so the first absent key is the one reported, and
        // for {} the error names categoryName; each check also smart-casts its local to non-null
        // for the constructor call below.
        if (categoryName == null) throw Util.missingProperty("categoryName", "categoryName", reader)
        if (categoryRef == null) throw Util.missingProperty("categoryRef", "categoryRef", reader)
        if (className == null) throw Util.missingProperty("className", "className", reader)
        if (classRef == null) throw Util.missingProperty("classRef", "classRef", reader)
        if (eventName == null) throw Util.missingProperty("eventName", "eventName", reader)
        if (eventRef == null) throw Util.missingProperty("eventRef", "eventRef", reader)
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (isActive == null) throw Util.missingProperty("isActive", "isActive", reader)
        if (marketName == null) throw Util.missingProperty("marketName", "marketName", reader)
        if (marketRef == null) throw Util.missingProperty("marketRef", "marketRef", reader)
        if (maxAccumulator == null) throw Util.missingProperty(
            "maxAccumulator",
            "maxAccumulator",
            reader
        )
        if (minAccumulator == null) throw Util.missingProperty(
            "minAccumulator",
            "minAccumulator",
            reader
        )
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (prices == null) throw Util.missingProperty("prices", "prices", reader)
        if (typeName == null) throw Util.missingProperty("typeName", "typeName", reader)
        if (typeRef == null) throw Util.missingProperty("typeRef", "typeRef", reader)

        // The arguments are positional and follow the data class's parameter order, which is also
        // the order of the option indices.
        return BuildJalveDorOutcomeResponse(
            categoryName, categoryRef, className, classRef,
            eventName, eventRef, id, isActive,
            marketName, marketRef, maxAccumulator, minAccumulator,
            name, prices, typeName, typeRef
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorOutcomeResponse?) {
        // Only a non-null value can be written; a caller that needs to emit JSON null must wrap
        // this adapter with nullSafe(), as the message says.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Each name call below is followed by exactly one value write, which keeps the writer's
        // name and value pairs intact; the key order mirrors options.
        writer.beginObject()

        writer.name("categoryName"); stringAdapter.toJson(writer, value.categoryName)
        writer.name("categoryRef"); stringAdapter.toJson(writer, value.categoryRef)
        writer.name("className"); stringAdapter.toJson(writer, value.className)
        writer.name("classRef"); stringAdapter.toJson(writer, value.classRef)
        writer.name("eventName"); stringAdapter.toJson(writer, value.eventName)
        writer.name("eventRef"); stringAdapter.toJson(writer, value.eventRef)
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("isActive"); booleanAdapter.toJson(writer, value.isActive)
        writer.name("marketName"); stringAdapter.toJson(writer, value.marketName)
        writer.name("marketRef"); stringAdapter.toJson(writer, value.marketRef)
        writer.name("maxAccumulator"); intAdapter.toJson(writer, value.maxAccumulator)
        writer.name("minAccumulator"); intAdapter.toJson(writer, value.minAccumulator)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        // prices is written as an array through the same parameterized adapter that reads it.
        writer.name("prices"); listOfPriceResponseAdapter.toJson(writer, value.prices)
        writer.name("typeName"); stringAdapter.toJson(writer, value.typeName)
        writer.name("typeRef"); stringAdapter.toJson(writer, value.typeRef)

        // Closes the object after the sixteenth pair; no key is ever left out, not even for an
        // empty prices list.
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(BuildJalveDorOutcomeResponse); the 49 is only the builder's
     * starting capacity.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("BuildJalveDorOutcomeResponse")
        append(')')
    }
}
