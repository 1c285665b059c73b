/*
 * Moshi adapter that passes the wire string to GroupCode.fromCode on read and writes the
 * constant's code property back.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.GroupCode

internal object GroupCodeAdapter {

    @FromJson
    fun fromJson(value: String): GroupCode = GroupCode.fromCode(value)

    @ToJson
    fun toJson(value: GroupCode): String = value.code
}
