/*
 * Moshi adapter that converts CombiBetTypeRef to and from string codes: SGL, DBL and TBL for
 * counts 1 to 3, and ACCUMULATOR plus the count above that.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import betting.CombiBetTypeRef

object CombiBetTypeRefAdapter {

  @FromJson
  fun fromJson(value: String): CombiBetTypeRef {
    // For example, "ACCUMULATOR5" loses its prefix to give "5" and then 5. Text without the prefix
    // is parsed whole, and non-numeric text throws NumberFormatException.
    return when (value) {
      "SGL" -> 1
      "DBL" -> 2
      "TBL" -> 3
      else -> value.removePrefix("ACCUMULATOR").toInt()
    }.let {
      CombiBetTypeRef(it)
    }
  }

  @ToJson
  fun toJson(value: CombiBetTypeRef): String {
    // Inverse mapping: a count of 5 gives "ACCUMULATOR5".
    return when (value.count) {
      1 -> "SGL"
      2 -> "DBL"
      3 -> "TBL"
      else -> "ACCUMULATOR" + value.count
    }
  }
}
