/*
 * Moshi adapter that carries BigDecimal as a JSON string, parsed with toBigDecimal and written
 * with toString.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

object BigDecimalAdapter {

  @FromJson
  fun fromJson(value: String): BigDecimal = value.toBigDecimal()

  @ToJson
  fun toJson(value: BigDecimal): String = value.toString()
}
