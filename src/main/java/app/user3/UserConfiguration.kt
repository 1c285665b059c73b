/*
 * Holds the host page API URL, app identity, game verticals and web-view debugging switch.
 */
package app.user3

import app.betting.gametype.GameType

data class UserConfiguration(
    val hostpageApiUrl: String,
    val appId: String,
    val appVersionName: String,
    val gameVerticalIds: List<GameType>,
    val isWebViewDebuggable: Boolean
)
