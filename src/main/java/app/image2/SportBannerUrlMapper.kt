/*
 * Coil mapper turning banner data into baseUrl/name?format=webp, or an empty string when the name
 * is empty.
 */
package app.image2

import coil.map.Mapper
import coil.request.Options

class SportBannerUrlMapper(
    private val baseUrl: String
) : Mapper<BannerData, String> {
    override fun map(data: BannerData, options: Options): String {
        with(data) {
            return ("$baseUrl/$name" + "?format=webp")
                .takeIf { name.isNotEmpty() } ?: ""
        }
    }
}
