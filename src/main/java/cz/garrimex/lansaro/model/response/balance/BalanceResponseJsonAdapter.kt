/*
 * Reads and writes a BalanceResponse as a JSON object with ErrorCode, ErrorMessage, Balance,
 * CurrencyCode and ErrorAdditionalInfo keys. The adapters for each property type are resolved from
 * Moshi once, in the constructor, and both directions share them. A single String adapter serves
 * both ErrorMessage and CurrencyCode. Balance is the only required property: fromJson fails if it
 * is absent or explicitly null. Any other key may be missing and then comes back as null.
 */
package cz.garrimex.lansaro.model.response.balance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

/**
 * JsonAdapter for [BalanceResponse].
 */
internal class BalanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceResponse>() {
  /**
   * Indexes run from ErrorCode at 0 to ErrorAdditionalInfo at 4, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ErrorCode", "ErrorMessage",
      "Balance", "CurrencyCode", "ErrorAdditionalInfo")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorMessage")

  /**
   * Uses the primitive double type because balance is non-null in BalanceResponse.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "balance")

  private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> =
      moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BalanceResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): BalanceResponse {
    var errorCode: Int? = null
    var errorMessage: String? = null
    // Stays nullable so that null can mean the key has not been seen yet. It is checked once the
    // object ends.
    var balance: Double? = null
    var currencyCode: String? = null
    var errorAdditionalInfo: ErrorAdditionalInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorCode = nullableIntAdapter.fromJson(reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        // A null result fails here with unexpectedNull, which names both the Kotlin property and
        // the JSON key.
        2 -> balance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
            "Balance", reader)
        3 -> currencyCode = nullableStringAdapter.fromJson(reader)
        4 -> errorAdditionalInfo = nullableErrorAdditionalInfoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          // Unrecognised keys are dropped together with their values, however deeply nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If Balance never appeared, construction fails with missingProperty. For example, an object
    // holding only ErrorCode throws, even though every other field may be null.
    return BalanceResponse(
        errorCode = errorCode,
        errorMessage = errorMessage,
        balance = balance ?: throw Util.missingProperty("balance", "Balance", reader),
        currencyCode = currencyCode,
        errorAdditionalInfo = errorAdditionalInfo
    )
  }

  /**
   * A null value throws rather than writing JSON null. All five keys are written in the same order
   * as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: BalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ErrorCode")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.name("ErrorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("Balance")
    doubleAdapter.toJson(writer, value_.balance)
    writer.name("CurrencyCode")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.name("ErrorAdditionalInfo")
    nullableErrorAdditionalInfoAdapter.toJson(writer, value_.errorAdditionalInfo)
    writer.endObject()
  }
}
