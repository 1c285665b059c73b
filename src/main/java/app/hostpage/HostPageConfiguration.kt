/*
 * Holds the settings a host page controller reads: the base URL it loads and compares child-window
 * origins against, the look of the page, error hiding and whether framework preferences get
 * injected. It is a plain class rather than a data class, so toString, equals and hashCode are
 * written by hand, and each lists all eight constructor properties in the same order. A new
 * property must be added to all three, or two configurations that differ only in it would compare
 * equal and hash alike.
 */
package app.hostpage

import app.betting.gametype.GameType

class HostPageConfiguration constructor(
    val baseUrl: String,
    val customQueries: Map<String, String> = emptyMap(),
    val backgroundColor: String = "#ffe745",
    val spinnerUrl: String = "https://assets.example/media/system/img/HPAppLoader.gif",
    val gameVerticalIds: List<GameType> = emptyList(),
    val hideWebViewInCaseOfError: Boolean = true,
    val isGameStandaloneMode: Boolean = false,
    val injectFrameworkPreferences: Boolean = true
) {
    override fun toString(): String {
        return "HostPageConfiguration(" +
                "baseUrl=$baseUrl, " +
                "customQueries=$customQueries, " +
                "backgroundColor=$backgroundColor, " +
                "spinnerUrl=$spinnerUrl, " +
                "gameVerticalIds=$gameVerticalIds, " +
                "hideWebViewInCaseOfError=$hideWebViewInCaseOfError, " +
                "isGameStandaloneMode=$isGameStandaloneMode, " +
                "injectFrameworkPreferences=$injectFrameworkPreferences" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostPageConfiguration) return false

        // Compares the properties in declaration order and stops at the first difference; the map
        // and list compare by content, so two instances built from separate but equal collections
        // are equal.
        if (baseUrl != other.baseUrl) return false
        if (customQueries != other.customQueries) return false
        if (backgroundColor != other.backgroundColor) return false
        if (spinnerUrl != other.spinnerUrl) return false
        if (gameVerticalIds != other.gameVerticalIds) return false
        if (hideWebViewInCaseOfError != other.hideWebViewInCaseOfError) return false
        if (isGameStandaloneMode != other.isGameStandaloneMode) return false
        return injectFrameworkPreferences == other.injectFrameworkPreferences
    }

    override fun hashCode(): Int {
        // Folds each property in with the usual 31 multiplier, so instances that are equal by
        // equals give equal hashes; order matters, e.g. swapping the values of the two first
        // Boolean flags changes the result because 31*1231+1237 differs from 31*1237+1231.
        var result = baseUrl.hashCode()
        result = 31 * result + customQueries.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + spinnerUrl.hashCode()
        result = 31 * result + gameVerticalIds.hashCode()
        result = 31 * result + hideWebViewInCaseOfError.hashCode()
        result = 31 * result + isGameStandaloneMode.hashCode()
        result = 31 * result + injectFrameworkPreferences.hashCode()
        return result
    }
}
