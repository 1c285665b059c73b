package cz.garrimex.playerinfo.model.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import playerinfo.adapter.LocalDateTimeSerializer
import playerinfo.adapter.StatusJsonSerializer

/**
 * One player's record from the player-info API; a missing date means the step is not done.
 */
@Serializable
data class PlayerInfo(
    val id: String,
    @Serializable(with = StatusJsonSerializer::class)
    val status: Status,
    val statusVerification: StatusVerification,
    val uid: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val idVerification: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    val emailVerificationDate: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    val paymentVerificationDate: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    val personalVerificationDate: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    val posVerificationDate: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeSerializer::class)
    val registrationDate: LocalDateTime? = null,
)
