/*
 * Maps a GroupSettingsType to its settings object. The two default types differ only in whether
 * custom markets are shown.
 */
package velderio.events.grouping

import app.groupstate.GroupsBySportAndLeagueState
import app.model.event.EventPreview

object GroupSettingsFactory {
    fun createSettings(
        groupSettingsType: GroupSettingsType,
        state: GroupsBySportAndLeagueState,
        events: List<EventPreview>,
    ): GroupSettings {
        return when (groupSettingsType) {
            GroupSettingsType.DEFAULT -> GroupSettings.DefaultGroupSettings(state, false)
            GroupSettingsType.DEFAULT_WITH_CUSTOM_MARKETS -> GroupSettings.DefaultGroupSettings(state, true)
            // Only this branch needs the events, to build its index map.
            GroupSettingsType.BY_EVENT_INDEX -> GroupSettings.EventIndexGroupSettings(state, events)
        }
    }
}
