/*
 * Stateless singleton EventState whose toString always returns the fixed text Live.
 */
package app.event.state

data object LiveState : EventState {
    override fun toString(): String {
        return "Live"
    }
}
