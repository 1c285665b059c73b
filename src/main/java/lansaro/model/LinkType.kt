/*
 * Link kinds encoded as one-character codes; the private code field holds the same character as
 * each serial name.
 */
package lansaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.lansaro.model.LinkType")
enum class LinkType(
    private val code: String
) {

    /**
     * NONE is encoded as a single space character.
     */
    @SerialName(" ")
    NONE(" "),

    @SerialName("E")
    EXTERNAL("E"),

    @SerialName("C")
    CASHIER("C"),

    @SerialName("M")
    MONEY_REGISTRATION("M"),

    @SerialName("G")
    GAME("G")
    ;

}
