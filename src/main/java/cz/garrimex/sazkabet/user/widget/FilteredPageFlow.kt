/*
 * Exposes an upstream redirect flow as a flow of TokenRedirectInfo only, with the filtering done
 * by FilteredPageCollector.
 */
package cz.garrimex.sazkabet.user.widget

import hs.RedirectInfo
import hs.TokenRedirectInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredPageFlow(
    private val upstream: Flow<RedirectInfo>
) : Flow<TokenRedirectInfo> {
    override suspend fun collect(collector: FlowCollector<TokenRedirectInfo>) {
        // Each collect call re-collects upstream with a new filter.
        upstream.collect(FilteredPageCollector(collector))
    }
}
