/*
 * Maps each TokenRedirectInfo to a RedirectState carrying its token and secret, then emits that
 * state downstream.
 */
package cz.garrimex.sazkabet.user.widget

import hs.TokenRedirectInfo
import kotlinx.coroutines.flow.FlowCollector

internal class MappedPageCollector(
    private val downstream: FlowCollector<RedirectState>,
    private val model: WidgetViewModel
) : FlowCollector<TokenRedirectInfo> {
    override suspend fun emit(value: TokenRedirectInfo) {
        downstream.emit(
            RedirectState(
                flowType = model.flowType,
                token = value.token,
                secret = value.secret
            )
        )
    }
}
