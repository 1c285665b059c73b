/*
 * Moshi adapter that turns the CollectionId subtypes into a plain JSON string, using UNASSIGNED as
 * the sentinel for the unassigned case.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import app.betting3.CollectionId

object CollectionIdAdapter {

  @FromJson
  fun fromJson(value: String): CollectionId {
    return if (value == "UNASSIGNED") CollectionId.Unassigned else CollectionId.Assigned(value)
  }

  @ToJson
  fun toJson(value: CollectionId): String {
    // An Assigned whose id is "UNASSIGNED" writes the sentinel and reads back as Unassigned.
    return when (value) {
      is CollectionId.Assigned -> value.id
      is CollectionId.Unassigned -> "UNASSIGNED"
    }
  }
}
