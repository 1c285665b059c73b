/*
 * Pairs each bet cell kind with a short raw code; codes repeat, e.g. "H" for HOME, HIGH and
 * HANDICAP_HOME.
 */
package app.betting3

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CellType(val rawValue: String) {
    HOME("H"),
    AWAY("A"),
    DRAW("D"),
    HOME_AWAY("3"),
    HOME_DRAW("1"),
    DRAW_AWAY("2"),
    HIGH("H"),
    LOW("L"),
    HANDICAP_HOME("H"),
    HANDICAP_AWAY("A"),
    HANDICAP_TIE("L"),

    // Unknown
    UNKNOWN("?");
}
