package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.GroupCode

/**
 * A round-trip holds only if GroupCode.parse accepts what code returns.
 */
object GroupCodeAdapter {
    @FromJson
    fun fromJson(value: String): GroupCode = GroupCode.parse(value)

    @ToJson
    fun toJson(value: GroupCode): String = value.code
}
