/*
 * Singleton trigger event for a maintenance timer; toString returns MaintenanceTimer.
 */
package app.bet

data object MaintenanceTimerEvent : TriggerEvent() {
    override fun toString(): String = "MaintenanceTimer"
}
