/*
 * Screen snapshot: outright items to list plus a scroll-to-top flag.
 */
package cz.garrimex.sazkabet.velderio.outrights

import app.outright.OutrightEventItem

data class OutrightsState(
    val outrights: List<OutrightEventItem> = emptyList(),
    val shouldScrollToTop: Boolean = false
)
