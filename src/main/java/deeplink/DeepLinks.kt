/*
 * Builds each app deep link by listing UriPart pieces and applying them, in list order, to one
 * Uri.Builder. Every link here starts with SchemeLink and HomeLink, which set the scheme and
 * authority. The remaining part only adds path segments and query parameters. Inline UriPart
 * lambdas cover links that need just one fixed segment.
 */
package deeplink

import android.net.Uri

object DeepLinks {

    /** The home screen: exampleapp://home. */
    fun home(): Uri =
        listOf(
            SchemeLink,
            HomeLink,
        ).toUri()

    fun betDetails(betId: String, fromPlaceBet: Boolean): Uri =
        listOf(
            SchemeLink,
            HomeLink,
            BetDetailsLink(
                betId = betId,
                fromPlaceBet = fromPlaceBet,
            ),
        ).toUri()

    fun jalvedor(): Uri =
        listOf(
            SchemeLink,
            HomeLink,
            UriPart { it.appendPath("jalvedor") },
        ).toUri()

    fun event(eventId: String): Uri =
        listOf(
            SchemeLink,
            HomeLink,
            EventLink(eventId = eventId),
        ).toUri()

    fun favourites(): Uri =
        listOf(
            SchemeLink,
            HomeLink,
            FavouritesLink,
        ).toUri()

    fun login(): Uri =
        listOf(
            SchemeLink,
            HomeLink,
            UriPart { it.appendPath("login") },
        ).toUri()

    fun registration(): Uri =
        listOf(
            SchemeLink,
            HomeLink,
            UriPart { it.appendPath("registrace") },
        ).toUri()

    fun webview(
        url: String,
        title: String?,
    ): Uri =
        listOf(
            SchemeLink,
            HomeLink,
            WebViewLink(
                url = url,
                title = title,
            ),
        ).toUri()

    fun sport(
        sportId: String,
        sportName: String,
        filterValue: String? = null,
    ): Uri =
        listOf(
            SchemeLink,
            HomeLink,
            SportLink(
                sportId = sportId,
                sportName = sportName,
                filterValue = filterValue,
            ),
        ).toUri()

    /**
     * Path segments and query parameters build up in the order the parts appear, so reordering the
     * list changes the resulting path. An empty list yields a Uri with no scheme or authority.
     */
    private fun List<UriPart>.toUri(): Uri {
        val builder = Uri.Builder()
        for (part in this) {
            part.appendTo(builder)
        }
        return builder.build()
    }
}
