/*
 * Sits between an upstream string flow and a downstream collector, forwarding some values and
 * dropping the rest.
 */
package cz.garrimex.sazkabet.user.simplelogin

import kotlinx.coroutines.flow.FlowCollector

class PinLengthFilter(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {

    // Passes on only complete four-digit PINs.
    override suspend fun emit(value: String) {
        // Only length is checked: "12a4" passes, while "123" and "12345" are dropped.
        if (value.length == 4) {
            collector.emit(value)
        }
    }
}
