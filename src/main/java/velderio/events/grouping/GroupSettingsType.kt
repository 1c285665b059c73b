/*
 * Selects how grouped events are ordered and whether market selection is shown.
 */
package velderio.events.grouping

enum class GroupSettingsType {
    DEFAULT,
    DEFAULT_WITH_CUSTOM_MARKETS,
    BY_EVENT_INDEX
}
