/*
 * Lists text styles: one heading and primary, secondary and tertiary body levels.
 */
package app.stats

enum class TextStyle {
    HEADING,
    BODY_PRIMARY,
    BODY_SECONDARY,
    BODY_TERTIARY,
}
