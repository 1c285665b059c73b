/*
 * Pairs each login method with its string value, such as BIOMETRY with fingerprint.
 */
package app.analytics3

enum class LoginMethod(val value: String) {
    PASSWORD("emailPassword"),
    PIN("pin"),
    BIOMETRY("fingerprint"),
}
