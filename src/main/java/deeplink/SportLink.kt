package deeplink

import android.net.Uri

internal class SportLink(
    private val sportId: String,
    private val sportName: String,
    private val filterValue: String?,
) : UriPart {

    override fun appendTo(builder: Uri.Builder) {
        builder
            .appendPath("sport")
            .appendPath(sportId)
            .appendQueryParameter("name", sportName)
            .apply {
                // filter is added only for a non-null filterValue, after name, e.g.
                // /sport/5?name=X&filter=Y.
                filterValue?.let {
                    appendQueryParameter("filter", it)
                }
            }
            .build()
    }
}
