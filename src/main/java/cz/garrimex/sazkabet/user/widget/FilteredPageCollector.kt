/*
 * Passes on only TokenRedirectInfo values, acting as a type filter inside a flow.
 */
package cz.garrimex.sazkabet.user.widget

import hs.RedirectInfo
import hs.TokenRedirectInfo
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredPageCollector(
    private val downstream: FlowCollector<TokenRedirectInfo>
) : FlowCollector<RedirectInfo> {
    override suspend fun emit(value: RedirectInfo) {
        // Any other RedirectInfo subtype is dropped without signal.
        if (value is TokenRedirectInfo) downstream.emit(value)
    }
}
