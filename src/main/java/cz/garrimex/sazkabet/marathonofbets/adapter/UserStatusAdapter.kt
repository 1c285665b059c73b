/*
 * Converts user status strings to UserStatus for Moshi and back. A null string stays null,
 * "running" gives RUNNING and any other string gives UNKNOWN, which writes back as null.
 */
package cz.garrimex.sazkabet.marathonofbets.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import status.UserStatus

internal object UserStatusAdapter {

    private val statusesByName = mapOf("running" to UserStatus.RUNNING)

    @FromJson
    fun fromJson(value: String?): UserStatus? = value?.let { statusesByName.getOrDefault(value, UserStatus.UNKNOWN) }

    @ToJson
    fun toJson(value: UserStatus): String? = statusesByName.entries.firstOrNull { it.value == value }?.key
}
