/*
 * Lists the container's tabs in page order, each with its pager position and the string resource
 * used as its title.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container

import androidx.annotation.Keep
import androidx.annotation.StringRes
import res.EventTypes

@Keep
enum class SportsContainerTab(
    val position: Int,
    @StringRes val titleResId: Int
) {
    SPORTS(0, EventTypes.tabTitleSports),
    TRENDING(1, EventTypes.tabTitleTrending)
}
