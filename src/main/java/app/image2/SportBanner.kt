/*
 * Banner data for a sport, whose name is sportName passed through toSlug.
 */
package app.image2

import app.text.toSlug

data class SportBanner(
    val sportName: String
) : BannerData {

    override val name: String = sportName.toSlug()
}
