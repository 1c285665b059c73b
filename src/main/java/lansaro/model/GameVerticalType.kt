/*
 * Game verticals read and written by their annotated wire names, for example DRAW_BASED as
 * "DrawBased" and E_SCRATCH as "eScratch".
 */
package lansaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.lansaro.model.GameVerticalType")
enum class GameVerticalType {
    @SerialName("Bingo")
    BINGO,

    @SerialName("eScratch")
    E_SCRATCH,

    @SerialName("Instant")
    INSTANT,

    @SerialName("DrawBased")
    DRAW_BASED,

    @SerialName("SportsBetting")
    SPORTS_BETTING
}
