/*
 * Converts between an SsoResponse and a JSON object keyed ErrorCode, ErrorMessage and
 * ErrorAdditionalInfo, in both directions. The three property adapters are fetched from the Moshi
 * instance once, at construction, and both fromJson and toJson reuse them. While reading, the
 * options table matches keys to properties. Every property is optional, so an empty object still
 * gives an SsoResponse with all fields null.
 */
package cz.garrimex.lansaro.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

/**
 * JsonAdapter for [SsoResponse].
 */
internal class SsoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SsoResponse>() {
  /**
   * Key order sets the indexes selectName returns: ErrorCode is 0, ErrorMessage 1 and
   * ErrorAdditionalInfo 2. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ErrorCode", "ErrorMessage",
      "ErrorAdditionalInfo")

  /**
   * The boxed Integer type lets this adapter return null. The third argument only names the
   * property in lookup errors.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> =
      moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

  /**
   * The capacity of 33 is the exact result length: 21 characters of prefix, 11 of name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SsoResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SsoResponse {
    var errorCode: Int? = null
    var errorMessage: String? = null
    var errorAdditionalInfo: ErrorAdditionalInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorCode = nullableIntAdapter.fromJson(reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        2 -> errorAdditionalInfo = nullableErrorAdditionalInfoAdapter.fromJson(reader)
        -1 -> {
          // An unknown key gives -1. Both its name and its value must be consumed so the loop
          // stays aligned. A repeated known key overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SsoResponse(
        errorCode = errorCode,
        errorMessage = errorMessage,
        errorAdditionalInfo = errorAdditionalInfo
    )
  }

  /**
   * A null value throws instead of writing JSON null. Whether null fields keep their keys depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SsoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ErrorCode")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.name("ErrorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("ErrorAdditionalInfo")
    nullableErrorAdditionalInfoAdapter.toJson(writer, value_.errorAdditionalInfo)
    writer.endObject()
  }
}
