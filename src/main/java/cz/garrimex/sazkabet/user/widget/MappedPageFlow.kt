/*
 * Presents a TokenRedirectInfo flow as a RedirectState flow, mapping values through
 * MappedPageCollector with the given view model.
 */
package cz.garrimex.sazkabet.user.widget

import hs.TokenRedirectInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedPageFlow(
    private val upstream: Flow<TokenRedirectInfo>,
    private val model: WidgetViewModel
) : Flow<RedirectState> {
    override suspend fun collect(collector: FlowCollector<RedirectState>) {
        // Upstream emissions are mapped one at a time, in order.
        upstream.collect(MappedPageCollector(collector, model))
    }
}
