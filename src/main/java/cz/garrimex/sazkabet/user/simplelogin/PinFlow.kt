/*
 * Wraps a string flow so collectors receive only four-character values.
 */
package cz.garrimex.sazkabet.user.simplelogin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinFlow(
    private val flow: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection wraps the caller's collector in a new filter, so nothing is shared
        // between collections.
        flow.collect(PinLengthFilter(collector))
    }
}
