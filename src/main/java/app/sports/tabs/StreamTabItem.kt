/*
 * Stream tab with the fixed id -2, no end divider, and its icon from the slug of Stream.
 */
package app.sports.tabs

import app.image2.IconRequest
import app.text.toSlug

data class StreamTabItem(
    override val numberOfEvents: Int
) : app.sports.tabs.TabItem(-2, numberOfEvents, false), IconRequest {

    override val iconName: String = "Stream".toSlug()

    private companion object
}
