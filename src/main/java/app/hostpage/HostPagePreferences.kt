/*
 * Holds host page settings that serialize to JSON under fixed key names, plus a mutable builder
 * that collects them. The builder gathers URL query parameters in a map and game types in a list.
 * build() then joins the map into an ampersand-separated query string and the list into a
 * comma-separated id string. Brand, language, currency, platform and native platform are never
 * passed by build(), so they always keep their defaults.
 */
package app.hostpage

import app.betting.gametype.GameType
import cz.garrimex.hostpage.widget.Widget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * urlParams and gameVerticalId have no default, so they must be supplied when constructing or
 * decoding.
 */
@Serializable
@SerialName("cz.garrimex.hostpage.HostPagePreferences")
data class HostPagePreferences(
    @SerialName("BrandID")
    val brandId: String = "120",
    @SerialName("Language")
    val language: String = "CZE",
    @SerialName("Currency")
    val currency: String = "CZK",
    @SerialName("Platform")
    val platform: String = "A",
    @SerialName("BackgroundColor")
    val backgroundColor: String = "#ffe745",
    @SerialName("BackgroundProcessingSpinnerUrl")
    val spinnerUrl: String = "https://www.lottery.example/web/media/system/img/HPAppLoader.gif",
    @SerialName("IsGameStandaloneMode")
    val isGameStandaloneMode: Boolean = false,
    @SerialName("NativePlatform")
    val nativePlatform: String = "android",
    @SerialName("URLParams")
    val urlParams: String,
    @SerialName("GameVerticalID")
    val gameVerticalId: String
) {
    /**
     * Every setter and adder returns this builder, so calls chain. The map is a mutableMapOf, so
     * query parameters keep the order in which each key was first inserted. Game types are
     * appended, and duplicates are kept.
     */
    class Builder(
        private var backgroundColor: String = "#ffe745",
        private var spinnerUrl: String = "https://www.lottery.example/web/media/system/img/HPAppLoader.gif",
        private val urlParamsMap: MutableMap<String, String?> = mutableMapOf(),
        private val gameVerticalIds: MutableList<GameType> = mutableListOf(),
        private var isGameStandaloneMode: Boolean = false
    ) {
        fun setBackgroundColor(color: String) = apply { backgroundColor = color }

        // Params without a value are left out of the query string
        fun build() = HostPagePreferences(
            urlParams = urlParamsMap.asSequence()
                .filter { it.value != null }
                .map { "${it.key}=${it.value}" }
                .joinToString(separator = "&"),
            gameVerticalId = gameVerticalIds.asSequence()
                .map { it.id.toString() }
                .joinToString(separator = ","),
            backgroundColor = backgroundColor,
            spinnerUrl = spinnerUrl,
            isGameStandaloneMode = isGameStandaloneMode
        )

        /**
         * Entries whose key already exists overwrite the earlier value, including neodl, playerid
         * or sessiontoken.
         */
        fun addUrlParams(mapOfQueries: Map<String, String>) = apply {
            urlParamsMap.putAll(mapOfQueries)
        }

        fun addGameVerticalIds(verticalIds: List<GameType>) = apply {
            gameVerticalIds.addAll(verticalIds)
        }

        /**
         * Seeds neodl from the widget value first, so a later addUrlParams with the same key
         * replaces it.
         */
        constructor(widget: Widget) : this() {
            urlParamsMap[NEODL_KEY_NAME] = widget.value
        }

        /**
         * Nulls are stored but dropped by build(). For example, putPlayerSession("7", null) yields
         * only playerid=7 and removes an earlier sessiontoken.
         */
        fun putPlayerSession(playerId: String?, sessionToken: String?) = apply {
            urlParamsMap[PLAYER_ID_KEY_NAME] = playerId
            urlParamsMap[SESSION_TOKEN_KEY_NAME] = sessionToken
        }

        fun setSpinnerUrl(url: String) = apply {
            spinnerUrl = url
        }

        fun setGameStandaloneMode(isGameStandaloneMode: Boolean) = apply {
            this.isGameStandaloneMode = isGameStandaloneMode
        }
    }

    companion object {
        private const val NEODL_KEY_NAME = "neodl"
        private const val PLAYER_ID_KEY_NAME = "playerid"
        private const val SESSION_TOKEN_KEY_NAME = "sessiontoken"
    }
}
