/*
 * Builds a Moshi adapter from a Kotlin type and picks its null handling from the type's
 * nullability.
 */
package app.json

import com.squareup.moshi.internal.NonNullJsonAdapter
import com.squareup.moshi.internal.NullSafeJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.reflect.KType
import kotlin.reflect.javaType

@OptIn(ExperimentalStdlibApi::class)
public inline fun <T: Any> Moshi.adapter(ktype: KType): JsonAdapter<T> {
  val jsonAdapter = adapter<T>(ktype.javaType)
  // Adapters that already decide their own null handling are returned unchanged
  if (jsonAdapter is NullSafeJsonAdapter<*> || jsonAdapter is NonNullJsonAdapter<*>) {
    return jsonAdapter
  }
  // For String? a JSON null reads as null; for String, nonNull makes a null value throw instead.
  return if (ktype.isMarkedNullable) {
    jsonAdapter.nullSafe()
  } else {
    jsonAdapter.nonNull()
  }
}
