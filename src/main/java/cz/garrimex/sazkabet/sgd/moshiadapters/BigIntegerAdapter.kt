/*
 * Moshi adapter that carries BigInteger as a JSON string, parsed with toBigInteger and written
 * with toString.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigInteger

object BigIntegerAdapter {

  @FromJson
  fun fromJson(value: String): BigInteger = value.toBigInteger()

  @ToJson
  fun toJson(value: BigInteger): String = value.toString()
}
