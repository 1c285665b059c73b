package app.image2

import coil.map.Mapper
import coil.request.Options

/**
 * Maps an [IconRequest] to a URL string.
 *
 * @param baseUrl The base URL to which the icon request will be appended.
 */
class IconUrlMapper(
    private val baseUrl: String
) : Mapper<IconRequest, String> {
    /**
     * For example, name "home" with OUTLINED gives "$baseUrl/home?format=webp&type=outlined". An
     * empty name returns "".
     */
    override fun map(data: IconRequest, options: Options): String {
        with(data) {
            return ("$baseUrl/$iconName" +
                    "?format=webp" +
                    "&type=${iconType.toTypeString()}")
                .takeIf { iconName.isNotEmpty() } ?: ""
        }
    }
}
