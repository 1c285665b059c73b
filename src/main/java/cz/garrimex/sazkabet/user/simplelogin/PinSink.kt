/*
 * Final collector that hands each emitted string to the view model's authentication call, with
 * null as the second argument.
 */
package cz.garrimex.sazkabet.user.simplelogin

import kotlinx.coroutines.flow.FlowCollector

class PinSink(
    private val viewModel: SimpleLoginViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.onAuthenticated(value, null)
    }
}
