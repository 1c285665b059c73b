/*
 * Records a navigation click, keeping the given label unchanged.
 */
package app.analytics3

class NavigationEvent(label: String) : AnalyticsEvent {
    override val category = "navigation"
    override val action = "click"
    override val label: String = label
}
