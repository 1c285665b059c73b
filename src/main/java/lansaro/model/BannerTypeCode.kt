/*
 * Banner categories serialized under a fixed serial name; on the wire each uses the PascalCase
 * string in its annotation.
 */
package lansaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.lansaro.model.BannerTypeCode")
enum class BannerTypeCode {
    /**
     * For example, PLAYER_LOBBY_BANNERS is read and written as "PlayerLobbyBanners".
     */
    @SerialName("PlayerLobbyBanners")
    PLAYER_LOBBY_BANNERS,

    @SerialName("PlayerSpecialEvents")
    PLAYER_SPECIAL_EVENTS,

    @SerialName("PlayerPopups")
    PLAYER_POPUPS
}
