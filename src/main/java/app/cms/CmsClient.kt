/*
 * Turns the CMS trending-leagues response into CmsLeague entries made of each item's competition
 * id and text.
 */
package app.cms

import app.response.requireBody
import cms.CmsLeague

/**
 * Only the first content item is read, and an empty item list makes first() throw
 * NoSuchElementException to the caller.
 */
class CmsClient(
    private val cmsServices: CmsServices
) {

    // Leagues without a navigation id are left out.
    suspend fun fetchCmsLeagues(): List<CmsLeague> = cmsServices
        .fetchCmsTrendingLeagues()
        .requireBody()
        .data
        .cmsContent
        .items
        .first()
        .data
        .items
        .map { CmsLeague(id = it.navigation.competitionId.orEmpty(), name = it.text) }
        .filter { it.id.isNotEmpty() }
}
