/*
 * Search row of view type 2 for one league, matched by league id, whose icon name is its slugged
 * breadcrumb path.
 */
package search2

import app.image2.IconRequest
import app.text.toSlug
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

data class SearchLeagueItem(
    val leagueId: String,
    val leagueName: LeagueName,
    val breadcrumbs: List<String>,
) : SearchItem, IconRequest {
    private val VIEW_TYPE: Int = 2
    /**
     * Built once at construction: breadcrumbs [x, y] give slug(x)/slug(y), one breadcrumb gives
     * its slug with no slash, and an empty list gives an empty path.
     */
    private val drilldownPath: String = breadcrumbs.joinToString(separator = "/") { it.normalizeDrilldownName() }

    override fun isSameItem(other: SearchItem): Boolean {
        return this == other
    }

    override fun isSameType(other: SearchItem): Boolean {
        return other is SearchLeagueItem && other.leagueId == leagueId
    }

    override val viewType: Int
        get() = VIEW_TYPE

    override val iconName: String
        get() = drilldownPath

    private fun String.normalizeDrilldownName() = this.toSlug()
}
