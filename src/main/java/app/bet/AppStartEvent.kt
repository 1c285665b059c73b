/*
 * Singleton trigger event sent when start runs; toString returns AppStart.
 */
package app.bet

data object AppStartEvent : TriggerEvent() {
    override fun toString(): String = "AppStart"
}
