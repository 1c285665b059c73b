/*
 * Accessibility enum with one constant, ONLINE, carrying the string "online".
 */
package app.model

public enum class  GameAccessibility(val value: String) {
    ONLINE("online"),
}
