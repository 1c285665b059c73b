/*
 * Converts TwoFactorConfigResponse to and from a JSON object with one boolean under "display",
 * matching names through the options table and handing each value to a Moshi Boolean adapter.
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * // GENERATED CODE
 * ```
 */
class TwoFactorConfigResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TwoFactorConfigResponse>() {
	public override fun fromJson(reader: JsonReader): TwoFactorConfigResponse {
		var display: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null throws here instead of leaving the field unset, so an explicit null
				// and a missing key give different errors.
				0 -> display = displayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// If the key never appeared, display is still null and missingProperty throws.
		return TwoFactorConfigResponse(
				display = display ?: throw Util.missingProperty("display", "display", reader)
				)
	}

	public override fun toJson(writer: JsonWriter, value_: TwoFactorConfigResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("display")
		displayAdapter.toJson(writer, value_.display)
		writer.endObject()
	}

	public override fun toString(): String = buildString(45) {
			append("GeneratedJsonAdapter(").append("TwoFactorConfigResponse").append(')')
			}

	/**
	 * Index 0 here matches the 0 branch in fromJson, and a name not in the table gives -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("display")

	private val displayAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "display")
}
