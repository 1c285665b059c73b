/*
 * Suspend lookup and save of seen popup banners, keyed by banner id.
 */
package app.banner.seen

interface SeenPopupBannerStore {

    suspend fun findSeenPopupBanner(bannerId: String): SeenPopupBanner?

    suspend fun saveSeenPopupBanner(seenPopupBanner: SeenPopupBanner)
}
