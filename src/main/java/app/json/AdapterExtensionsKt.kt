package app.json

import G9.a_2
import G9.b_2
import app.json.JsonAdapter
import app.json.Moshi
import kotlin.reflect.KType
import kotlin.reflect.javaType

@OptIn(ExperimentalStdlibApi::class)
public inline fun <T: Any> Moshi.adapter(ktype: KType): JsonAdapter<T> {
  val jsonAdapter = adapter<T>(ktype.javaType)
  // Adapters that already decide their own null handling are returned unchanged
  if (jsonAdapter is b_2<*> || jsonAdapter is a_2<*>) {
    return jsonAdapter
  }
  // Nullable types get an adapter that passes null through; non-null types get one that rejects
  // null input.
  return if (ktype.isMarkedNullable) {
    jsonAdapter.nullSafe()
  } else {
    jsonAdapter.nonNull()
  }
}
