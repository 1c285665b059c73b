/*
 * Encodes CollectionId as one JSON string for Moshi: an Id becomes its raw value, and Unassigned
 * becomes the marker "UNASSIGNED".
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.CollectionId

internal object CollectionIdAdapter {
    @ToJson
    fun toJson(value: CollectionId): String {
        // The when has no else branch, so any added subtype must be handled here before this
        // compiles.
        return when (value) {
            is CollectionId.Id -> value.value
            is CollectionId.Unassigned -> "UNASSIGNED"
        }
    }

    @FromJson
    fun fromJson(value: String): CollectionId {
        // Every string except the marker becomes an Id, so "42" gives Id("42").
        return if (value == "UNASSIGNED") CollectionId.Unassigned
        else CollectionId.Id(value)
    }
}
