/*
 * Singleton trigger event sent on app resume; toString returns AppOnResume.
 */
package app.bet

data object AppOnResumeEvent : TriggerEvent() {
    override fun toString(): String = "AppOnResume"
}
