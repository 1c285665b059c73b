package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.GroupCode

/**
 * A round-trip holds only if GroupCode.fromRawValue accepts what rawValue returns.
 */
object GroupCodeAdapter {
    @FromJson
    fun fromJson(value: String): GroupCode = GroupCode.fromRawValue(value)

    @ToJson
    fun toJson(value: GroupCode): String = value.rawValue
}
