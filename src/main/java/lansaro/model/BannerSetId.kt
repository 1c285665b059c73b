/*
 * Six banner set identifiers, serialized by their constant names.
 */
package lansaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.lansaro.model.BannerSetId")
enum class BannerSetId {
    A, B, C, D, E, F
}
