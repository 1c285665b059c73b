/*
 * Records a menu click whose label is lowercased and then passed through removeAccents.
 */
package app.analytics3

import app.text.removeAccents

class MenuClickEvent(
    label: String
) : AnalyticsEvent {
    override val category = "menu"
    override val action = "click"
    override val label = label.lowercase().removeAccents()
}
