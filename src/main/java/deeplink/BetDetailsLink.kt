/*
 * Adds the bet-details path and fromPlaceBet flag. For bet 42 it appends
 * tickets/details/42?fromPlaceBet=true.
 */
package deeplink

import android.net.Uri

internal class BetDetailsLink(
    private val betId: String,
    private val fromPlaceBet: Boolean,
) : UriPart {

    override fun appendTo(builder: Uri.Builder) {
        builder
            .appendPath("tickets")
            .appendPath("details")
            .appendPath(betId)
            .appendQueryParameter("fromPlaceBet", fromPlaceBet.toString())
    }
}
